/*
 * Wraps a DeliveryData as data beside the common response fields.
 */
package com.quatevex.yishopseller.ResponseModel.Deliveryman;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class DeliveryModel extends ResponseCommonModel {

    public DeliveryData data;
}
