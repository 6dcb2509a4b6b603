/*
 * Response for the points recharge screen: the common response fields plus data holding paging
 * information, the user's balance and the available points packages.
 */
package com.quatevex.yishopseller.ResponseModel.Custom;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;

public class CustomIntegralRechargeListModel extends ResponseCommonModel{

    public DataBean data;

    public static class DataBean {

        public PageModel page;

        public UserInfoBean user_info;

        /**
         * Each entry gives a package's price, unit, points granted and whether it is enabled.
         */
        public List<ListBean> integral_package_list;

        public static class UserInfoBean {
            /**
             * Balance kept as a string, so callers parse it before any arithmetic.
             */
            public String user_money;
        }

        public static class ListBean {

            public String id;
            public String amount;
            public String unit;
            public String integral_number;
            public String is_enable;

        }
    }
}
