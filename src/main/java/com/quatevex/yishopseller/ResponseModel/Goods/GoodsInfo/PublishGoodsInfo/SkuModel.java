/*
 * One SKU row for publishing: its spec choices keyed by string, stock count, price and a display
 * name, with stock and price as strings.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.PublishGoodsInfo;

import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationAttributeModel;

import java.util.Map;

public class SkuModel {
    public Map<String, SpecificationAttributeModel> specs;
    public String goods_number;
    public String goods_price;
    public String sku_name;
}
