/*
 * Goods-detail response: the common response fields plus the DataModelGoodsInfo payload.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ModelGoodsInfo extends ResponseCommonModel {

    public DataModelGoodsInfo data;

}
