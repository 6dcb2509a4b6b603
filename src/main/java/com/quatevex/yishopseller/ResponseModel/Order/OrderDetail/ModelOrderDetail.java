package com.quatevex.yishopseller.ResponseModel.Order.OrderDetail;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * Order detail response; the order sits in data.
 */
public class ModelOrderDetail extends ResponseCommonModel {
    public DataModelOrderDetail data;
}
