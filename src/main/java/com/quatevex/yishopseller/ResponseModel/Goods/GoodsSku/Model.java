package com.quatevex.yishopseller.ResponseModel.Goods.GoodsSku;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * SKU list response; the payload sits in data.
 */
public class Model extends ResponseCommonModel {
    public DataModel data;
}
