/*
 * Flat fields of one after-sale request: ids, status, shipping and refund details, reason and
 * description texts, and three fixed image slots, back_img1 to back_img3, instead of a list.
 * last_time and disabled_time are longs, while back_type, back_status and refund_type are ints.
 */
package com.quatevex.yishopseller.ResponseModel.Back.BackDetail;

public class BackInfoModel {

    public String back_id;
    public String back_sn;
    public String back_status_format;
    public String shipping_name;
    public String shipping_sn;
    public boolean is_after_sale;
    public int reminder_times;
    public int refund_type;
    public String back_desc;

    public String back_img1;
    public String back_img2;
    public String back_img3;
    public String repair_desc;
    public String refund_money;
    public String exchange_desc;
    public int back_type;
    public String back_reason_format;
    public String back_number;
    public long last_time;
    public long disabled_time;
    public int back_shipping_type;
    public int back_status; // 3退款申请，11表示可申请提货信息

}
