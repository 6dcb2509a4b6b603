/*
 * Extends the common response model with a list of goods type id and name pairs as its data.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsType;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class ModelGoodsType extends ResponseCommonModel {

    public List<GoodsTypeInfoModel> data;
}
