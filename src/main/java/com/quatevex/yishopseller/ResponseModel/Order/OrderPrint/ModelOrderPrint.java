/*
 * Extends ResponseCommonModel with a DataModelOrderPrint payload in data, null until assigned.
 */
package com.quatevex.yishopseller.ResponseModel.Order.OrderPrint;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ModelOrderPrint extends ResponseCommonModel {
    public DataModelOrderPrint data;
}
