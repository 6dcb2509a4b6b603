/*
 * Holds a trade-settings response: the common response fields from the parent class plus a data
 * object whose model carries shipping, pickup, refund-freight and trade-mode settings. A caller
 * reaches any setting through data.model, so both levels can be null.
 */
package com.quatevex.yishopseller.ResponseModel.Config;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class TradeConfigModel extends ResponseCommonModel {

    public TradeConfigData data;

    /**
     * Non-static inner classes, so each instance belongs to an enclosing instance of the class
     * around it.
     */
    public class TradeConfigData {
        public TradeConfigDataModel model;

        public class TradeConfigDataModel {
            public String default_shipping_type;
            public String self_pickup_rule;
            public String order_crowd_setting;
            /**
             * Numeric unit paired with the string in order_crowd_setting;
             * address_and_pickup_time_setting_time pairs with its unit the same way.
             */
            public int order_crowd_setting_unit;
            public String address_and_pickup_time_setting_time;
            public int address_and_pickup_time_setting_unit;
            public boolean trade_enable;
            public String trade_mode;
            public String take_enable;
            public String back_shipping_type;
            public List<String> refund_freight_when_shipping_part;
            public List<String> refund_freight_when_shipped;
            public List<String> refund_freight_when_finished;
            public List<String> support_shipping_type;
            public List<String> address_and_pickup_time_setting;
            public List<String> address_and_pickup_time_setting_type;
            public List<String> trade_enable_order_type;
        }
    }
}
