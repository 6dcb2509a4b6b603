package com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

/**
 * Attributes of a category (the required ones among them) under data.
 */
public class ModelGoodsAttribute extends ResponseCommonModel {
    public List<GoodsAttributeInfoModel> data;
}
