/*
 * Wraps a DelayOrderModel as data on top of the common response fields.
 */
package com.quatevex.yishopseller.ResponseModel.DelayOrder;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ResponseDelayOrderModel extends ResponseCommonModel {

    public DelayOrderModel data;
}
