package com.quatevex.yishopseller.ResponseModel.Order.OrderList;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

/**
 * Order list response; the page of orders and the counts sit in data.
 */
public class ModelOrderList extends ResponseCommonModel {
    public DataModelOrderList data;
}
