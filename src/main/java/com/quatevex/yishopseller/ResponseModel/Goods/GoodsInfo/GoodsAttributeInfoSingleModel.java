package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

/**
 * 单选属性: one chosen value id per attribute.
 */
public class GoodsAttributeInfoSingleModel {
    public String attr_id;
    public String attr_vid;
}
