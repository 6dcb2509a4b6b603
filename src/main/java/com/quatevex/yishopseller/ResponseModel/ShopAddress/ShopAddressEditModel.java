/*
 * Describes the response for editing one address: data holds the address record in model, plus a
 * region_name at the data level.
 */
package com.quatevex.yishopseller.ResponseModel.ShopAddress;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

public class ShopAddressEditModel extends ResponseCommonModel {
    public ShopAddressEditDataModel data;

    public static class ShopAddressEditDataModel {
        public ShopAddressEditInfo model;
        /**
         * ShopAddressEditInfo also has its own region_name, so the same name can appear in two
         * places.
         */
        public String region_name;

        public static class ShopAddressEditInfo {
            public String address_id;
            public String address_detail;
            public String consignee;
            public String email;
            /**
             * Here is_default is a String, while ShopAddressItemModel stores it as a boolean.
             */
            public String is_default;
            public String mobile;
            public String region_code;
            public String region_name;
            public String shop_id;
            /**
             * Latitude and longitude are strings, so they need parsing before use as numbers.
             */
            public String shop_lat;
            public String shop_lng;
            public String tel;
        }
    }
}
