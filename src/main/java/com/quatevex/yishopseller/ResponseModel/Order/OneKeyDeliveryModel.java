/*
 * Extends ResponseCommonModel with a nested data object whose delivery_info holds a delivery_id;
 * data and delivery_info stay null until assigned, so readers should check each level.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class OneKeyDeliveryModel extends ResponseCommonModel {
    public DataModel data;

    public static class DataModel {
        public DeliveryInfoModel delivery_info;

        public static class DeliveryInfoModel {
            public String delivery_id;
        }
    }
}
