package com.quatevex.yishopseller.ViewModel;

/**
 * New price and stock of one SKU, sent in the sku_list of a goods edit.
 */
public class EditPriceGoodsModel {
    public String sku_id;
    public String goods_price;
    public String goods_number;
}
