/*
 * Extra goods settings: effect and validity-period rules, use limits, auto-refund on expiry, a buy
 * limit, and the buyer-information fields to collect.
 */
package com.quatevex.yishopseller.ResponseModel.Goods.GoodsExtInfo;

import java.util.List;

public class ExtInfoModel {

    /**
     * expired_refund : 0
     * buy_limit : 0
     * user_information : []
     */

    public int effective_type;
    public List<String> use_limit;
    public int valid_period_type;
    public String valid_period_start_time;
    public String valid_period_end_time;

    public String valid_period_hour;
    public String valid_period_day;
    public String effective_hour;


    /**
     * 订单过期是否自动退款
     */
    public boolean is_expired_refund;
    /**
     * A string here although the sample shows a number; fastjson converts the number to text.
     */
    public String buy_limit;
    /**
     * Each entry is one buyer-information field; see UserInformationModel.
     */
    public List<UserInformationModel> user_information;

}
