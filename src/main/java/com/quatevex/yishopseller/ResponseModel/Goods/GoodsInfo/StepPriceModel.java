package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

/**
 * 阶梯价格: from step_number pieces on, one piece costs step_price.
 */
public class StepPriceModel {
    public String step_number;
    public String step_price;
}
