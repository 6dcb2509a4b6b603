/*
 * Models the response for a live page: a common response with one data object that groups a host
 * and websocket address, a push stream string, shop info, region, the shop owner's account record,
 * a cart goods count, the live session and its goods. Each nested type is a static nested class
 * with only public fields, so each can be built without an outer instance, and there is no
 * behaviour or validation to keep in step. Fields typed Object take whatever value is assigned,
 * and int fields read 0 when never set.
 */
package com.quatevex.yishopseller.ResponseModel.Live;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;

import java.util.List;

public class LiveIndexModel extends ResponseCommonModel {
    /**
     * Nothing here has a default, so this stays null until assigned, and callers must check each
     * nested level before reading it.
     */
    public DataBean data;

    /**
     * This class is static, so it can be created on its own without a LiveIndexModel instance.
     */
    public static class DataBean {

        public String host;
        /**
         * This is kept as a plain string, and nothing in these models parses or checks it.
         */
        public String websocket_url;
        public String pushsteam;
        public ShopInfoBean shop_info;
        public RegionBean region;
        public ShopMasterBean shop_master;
        /**
         * This is a primitive int, so an absent value reads as 0 rather than null, unlike the
         * String and object fields beside it.
         */
        public int cart_goods_count;
        /**
         * This is the same LiveModel type used in the live list response, so its status defaults
         * to "0" when it is not set.
         */
        public LiveModel live;
        /**
         * This stays null when never assigned, and callers must treat an empty list and a null one
         * as separate cases.
         */
        public List<GoodsListBean> goods_list;

        /**
         * Every shop value here, including scores, rates, prices, fees and times, is a string, so
         * any arithmetic needs parsing first and must handle null.
         */
        public static class ShopInfoBean {

            public String add_time;
            public String address;
            public String button_content;
            /**
             * Unlike the String fields around it, this is declared Object, so callers must check
             * its runtime type before use.
             */
            public Object button_url;
            public String cat_id;
            public String clearing_cycle;
            public String close_info;
            public String collect_allow_number;
            public String collected_number;
            public String comment_allow_number;
            public String comment_number;
            public String control_price;
            public String credit;
            public String desc_score;
            public String detail_introduce;
            public String duration;
            public String end_time;
            public String fail_info;
            public String goods_is_show;
            public String goods_status;
            public String insure_fee;
            public String is_supply;
            public String login_status;
            public String logistics_score;
            public String nickname;
            public String open_time;
            public String opening_hour;
            public String pass_time;
            public String qrcode_take_rate;
            public String region_code;
            public String send_score;
            public String service_hours;
            public String service_score;
            public String service_tel;
            public String shop_audit;
            public String shop_description;
            public String shop_id;
            public String shop_image;
            public String shop_keywords;
            public String shop_lat;
            public String shop_lng;
            public String shop_logo;
            public String shop_name;
            public String shop_poster;
            public String shop_sign;
            public String shop_sign_m;
            public String shop_sn;
            public String shop_sort;
            public String shop_status;
            public String shop_type;
            public String show_content;
            public String show_credit;
            public String show_in_street;
            public String show_price;
            public String simply_introduce;
            public String site_id;
            public String start_price;
            public String store_allow_number;
            public String store_number;
            public String system_fee;
            public String take_rate;
            public String unit;
            public String user_id;
        }

        /**
         * Flags, level, id and sort are ints that read 0 when unset, while the codes and names are
         * strings or Object.
         */
        public static class RegionBean {

            /**
             * This is Object-typed like city_code and short_name, so no value type is fixed here
             * for these three.
             */
            public Object center;
            public Object city_code;
            public int is_enable;
            public int is_scope;
            public int level;
            public String parent_code;
            public String region_code;
            public int region_id;
            public String region_name;
            public String region_type;
            public Object short_name;
            public int sort;
        }

        /**
         * In this record, ids, flags and times are ints, while money and point amounts are
         * strings.
         */
        public static class ShopMasterBean {

            public int address_id;
            public String address_now;
            public String auth_codes;
            public String auth_key;
            /**
             * This is stored as int, like last_time, reg_time and the rank times, whereas the time
             * fields in ShopInfoBean and LiveModel are strings.
             */
            public int birthday;
            public int comment_status;
            /**
             * The company, contact and referral fields are Object, so their runtime type is
             * whatever value was assigned.
             */
            public Object company_address;
            public Object company_name;
            public Object company_region_code;
            public Object company_tel;
            public Object contact_name;
            public Object department;
            public String detail_address;
            public String email;
            public int email_validated;
            public Object employees;
            /**
             * This money value is a string, as are user_money, user_money_limit and pay_point.
             * Comparing these values as text gives wrong numeric order, for example "10.00" sorts
             * before "9.00".
             */
            public String frozen_money;
            public String headimg;
            public Object industry;
            public Object invitation_code;
            public String invite_code;
            public int is_real;
            public int is_recommend;
            public int is_seller;
            public String last_ip;
            public int last_time;
            public String mobile;
            public String mobile_city;
            public String mobile_province;
            public String mobile_supplier;
            public int mobile_validated;
            public Object nature;
            public String nickname;
            public int parent_id;
            public String password;
            public String password_reset_token;
            public String pay_point;
            public Object purpose_type;
            public String qq_key;
            public int rank_end_time;
            public int rank_id;
            public int rank_point;
            public int rank_start_time;
            public Object referral_mobile;
            public String reg_from;
            public String reg_ip;
            public int reg_time;
            public int role_id;
            public Object salt;
            public int sex;
            /**
             * This is an int, while ShopInfoBean.shop_id and LiveModel.shop_id are strings, so
             * matching them needs a conversion.
             */
            public int shop_id;
            public int shopping_status;
            public int status;
            public int store_id;
            public Object surplus_password;
            public int type;
            /**
             * This is a String, though user_id in the live list response's UserInfoBean is an int.
             */
            public String user_id;
            public String user_money;
            public String user_money_limit;
            public String user_name;
            public Object user_remark;
            public int visit_count;
            public String weibo_key;
            public String weixin_key;
        }

        /**
         * Holds one goods entry of the live page. Prices and stock, including the activity price
         * and activity stock, are all strings.
         */
        public static class GoodsListBean {

            public String goods_id;
            public String goods_image;
            public String goods_name;
            public String goods_price;
            public String act_price;
            public String act_stock;


        }
    }
}
