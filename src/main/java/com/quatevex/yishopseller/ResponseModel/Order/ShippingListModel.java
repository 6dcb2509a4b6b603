package com.quatevex.yishopseller.ResponseModel.Order;

import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.CrowdModel;

/**
 * Delivery ways of an order; app_default names the default one (e.g. "crowd").
 */
public class ShippingListModel {
    public String app_default;
    public ListModel list;

    public static class ListModel {
        /**
         * 自行配送; non-empty when it can be used
         */
        public String zxps;
        public AssignModel assign;
        public CrowdModel crowd;
    }

    /**
     * 指派配送: state is empty when it can't be used.
     */
    public static class AssignModel {
        public String state;
        public String deliver_name;
        public String deliver_mobile;
    }
}
