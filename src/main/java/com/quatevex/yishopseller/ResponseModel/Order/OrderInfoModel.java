/*
 * Carries one order's data as public members: identity, status codes, buyer and consignee details,
 * money amounts, times, invoice and pickup data, plus attached buttons, goods and remarks. Money
 * values are Strings and most times are longs, so callers parse amounts before arithmetic. Some
 * fields get initial values, so they are not null even when never assigned.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsExtInfo.UserInformationModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;

import java.util.List;

public class OrderInfoModel {
    /**
     * Starts as an empty string, so comparing it needs no null check unless null is assigned
     * later.
     */
    public String order_status_code = "";
    public int is_assign;
    public String order_id;
    public String sub_order_id;
    public String order_sn;
    public String virtual_code;
    public String shop_id;
    public String shop_name;
    public String user_name;
    public String user_mobile;
    public String nickname;
    public String name;
    public String card_no;
    public String user_id;
    /**
     * order_status, pay_status, shipping_status and delivery_status are int codes;
     * order_status_format and delivery_status_format hold their text.
     */
    public int order_status;
    public String order_status_format;
    public String delivery_status_format;
    public String groupon_status;
    public int pay_status;
    public int shipping_status;
    public int delivery_status;
    public String postscript;
    public String shipping_id;
    /**
     * Starts empty rather than null.
     */
    public String shipping_name = "";
    public String shipping_type;
    public int order_type;
    public String pay_id;
    public String pay_name;
    public int order_cancel;
    public String address;
    public String consignee;
    public String tel;
    public String mobile;
    public String best_time;
    public String goods_amount;
    public String shipping_fee;
    /**
     * The three *_input fee fields start at "-1", unlike the amounts below, which start at "0.00";
     * code reading them must treat "-1" and "0.00" as different values.
     */
    public String shipping_fee_input = "-1";
    public String other_shipping_fee_input = "-1";
    public String packing_fee_input = "-1";
    /**
     * These amounts default to "0.00", so they read as zero when never assigned, while
     * order_amount, money_paid and surplus stay null.
     */
    public String change_amount = "0.00";
    public String discount_fee = "0.00";
    public String store_card_price = "0.00";
    public String order_amount;
    public String money_paid;
    public String surplus;
    public String integral_money="0.00";
    public String bonus;
    public String order_points;
    /**
     * add_time, send_time and pay_time are longs, but shipping_time is a String.
     */
    public long add_time;
    public long send_time;
    public long pay_time;
    public String shipping_time;
    public String inv_content;
    public String region_name;
    public String region_code;
    public String pay_code;
    public int delay_days;
    public String shop_bonus;
    public String goods_number;
    public String delivery_id;
    public String delivery_sn;
    public String cash_more;
    /**
     * cash_back_amount defaults to "0.00" and express_sn to an empty string.
     */
    public String cash_back_amount = "0.00";
    public String express_sn = "";
    public String multi_store_name;
    public String store_name;

    public int buy_type;
    public String reachbuy_code;
    public String other_shipping_fee;
    public String packing_fee;
    public String inv_type;
    public String inv_type_format;
    public String inv_title;
    public String inv_account;
    public String inv_company;
    public String inv_taxpayers;
    public String inv_address;
    public String inv_tel;
    public String inv_bank;
    public String self_shipping_name_alias;
    public String shipping_name_alias;

    public String pickup_tel;
    public String pickup_time;
    public int pickup_id;
    public String pickup_name;
    public String pickup_address;
    public String pickup_user_name;
    public String pickup_user_mobile;

    /**
     * Three booleans declared in one statement, each false by default, for the shipping, other
     * shipping and packing fees.
     */
    public boolean is_shipping_fee_free,is_other_shipping_fee_free,is_packing_fee_free;


    public List<UserInformationModel> user_information;

    public String inv_id;//发票Id
    public String countdown;//剩余自动完成时间
    public String end_time;
    public String end_time_format;

    //预售订单
    public OrderDataModel order_data;

    /**
     * Both lists hold ButtonModel entries and stay null until assigned.
     */
    public List<ButtonModel> button_list;
    public List<ButtonModel> moreButtons;
    public List<GoodsInfoModel> goods_list;

    public List<RemarkModel> shop_remark_array;
    /**
     * Separate from the pre_sale_mode inside order_data; nothing here keeps the two equal.
     */
    public int pre_sale_mode;
    /**
     * A float, unlike the String money fields above.
     */
    public float pre_money_paid;
}
