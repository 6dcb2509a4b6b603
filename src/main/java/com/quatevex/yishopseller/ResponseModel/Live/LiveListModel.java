/*
 * Models the live list response: a common response whose data holds a context, one page of
 * LiveModel entries, a category map and paging data. The context carries site config strings, a
 * current time as int, a shop supply flag and basic user info. Every nested type is static with
 * public fields only.
 */
package com.quatevex.yishopseller.ResponseModel.Live;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.List;
import java.util.Map;

public class LiveListModel extends ResponseCommonModel {

    public DataBean data;

    public static class DataBean {

        public ContextBean context;
        public List<LiveModel> list;
        /**
         * Categories come as a map keyed by string, not as the CatModel list used in the goods
         * responses, so they are looked up by key.
         */
        public Map<String, String> cat_list;
        public PageModel page;

        public static class ContextBean {

            public ConfigBean config;
            /**
             * This is an int, unlike the string start_time and end_time in LiveModel.
             */
            public int current_time;
            public ShopBean shop;
            public UserInfoBean user_info;

            public static class ConfigBean {

                public String favicon;
                public String mall_email;
                public String mall_logo;
                public String mall_phone;
                public String mall_qq;
                public String mall_wangwang;
                public String mall_wx_qrcode;
                public String seller_center_logo;
                public String site_copyright;
                public String site_icp;
                public String site_name;
                public String site_powered_by;
            }

            public static class ShopBean {

                /**
                 * This flag is an int here, while ShopInfoBean in the live page response keeps
                 * is_supply as a string.
                 */
                public int is_supply;
            }

            public static class UserInfoBean {

                public String email;
                public int email_validated;
                public String headimg;
                public int is_seller;
                public String last_ip;
                public int last_time;
                public String mobile;
                public int mobile_validated;
                public String nickname;
                public int shop_id;
                /**
                 * Here user_id and shop_id are ints, but other models keep them as strings, for
                 * example LiveModel.shop_id, so matching across responses needs a conversion.
                 */
                public int user_id;
                public String user_name;
            }
        }
    }
}
