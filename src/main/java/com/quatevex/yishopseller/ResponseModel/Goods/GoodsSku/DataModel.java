package com.quatevex.yishopseller.ResponseModel.Goods.GoodsSku;

import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

/**
 * SKU list payload, one page of it.
 */
public class DataModel {
    public List<GoodsSkuModel> sku_list;
    public PageModel page;
}
