package com.quatevex.yishopseller.ResponseModel.Goods.GoodsSku;

import java.util.List;

/**
 * SKU list payload.
 */
public class DataModel {
    public List<GoodsSkuModel> sku_list;
}
