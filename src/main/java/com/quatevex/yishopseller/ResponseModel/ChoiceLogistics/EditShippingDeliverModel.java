/*
 * Response for editing delivery. data holds the current delivery info (express number, shipping
 * type, id, code and name), a use_zxps flag and the selectable shipping options, each with its own
 * is_checked flag.
 */
package com.quatevex.yishopseller.ResponseModel.ChoiceLogistics;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class EditShippingDeliverModel extends ResponseCommonModel {
    public DataModel data;

    public static class DataModel {

        public DeliveryInfoModel delivery_info;
        public boolean use_zxps;
        public List<ShippingListItem> shipping_list;

        public static class DeliveryInfoModel {

            public String express_sn;
            public String shipping_type;
            public String shipping_id;
            public String shipping_code;
            public String shipping_name;

        }


        public static class ShippingListItem {
            public String shipping_name;
            public String shipping_code;
            public boolean is_checked;
        }
    }
}
