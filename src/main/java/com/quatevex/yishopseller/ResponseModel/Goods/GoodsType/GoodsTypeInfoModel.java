/*
 * Pairs a goods type id with its display name, both as strings.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsType;

public class GoodsTypeInfoModel {
    public String type_id;

    public String type_name;
}
