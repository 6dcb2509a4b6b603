package com.quatevex.yishopseller.ResponseModel.Goods.GoodsList;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * Goods list response; the page of goods sits in data.
 */
public class ModelGoodsList extends ResponseCommonModel {
    public DataModelGoodsList data;
}
