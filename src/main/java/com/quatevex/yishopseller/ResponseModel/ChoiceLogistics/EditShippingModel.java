/*
 * Response for editing shipping. shipping_list is a string-to-string map rather than a list of
 * items, and it comes with the order info and a zxps_open flag.
 */
package com.quatevex.yishopseller.ResponseModel.ChoiceLogistics;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;

import java.util.HashMap;

public class EditShippingModel extends ResponseCommonModel {

    public DataModel data;

    public static class DataModel {
        public HashMap<String, String> shipping_list;
        public OrderInfoModel order_info;
        public boolean zxps_open;
    }
}
