package com.quatevex.yishopseller.ResponseModel.Goods.GoodsSku;

/**
 * One SKU of a goods; spec_names separates the values with "</br>".
 */
public class GoodsSkuModel {
    public String sku_id;
    public String spec_names;
    public String goods_price;
    public String goods_number;
}
