package com.quatevex.yishopseller.ResponseModel.BillList;

public class BillListModel  {
    public String year;//账单年月
    /**
     * Some amounts default to "0.00", while others default to null. Check for null before
     * formatting.
     */
    public String site_money = "0.00";//平台收益
    public String site_name;//平台名称
    public String shop_money = "0.00";//商家收益
    public String shop_status_format;//商家账单状态描述
    public String shop_status;//商家账单状态
    public String shop_id;//商家ID
    public String shop_name;//商家名称
    public String store_money;//提货点结算总金额
    public String store_status_format;//提货点结算单状态描述
    public String store_status;//提货点结算单状态
    public String store_id;//提货点ID
    public String store_name;//提货点名称

    public String group_time;//账单统计起始时间
    public String order_count;//账单统计订单数
    public String order_amount = "0.00";//账单统计订单金额
    public String shipping_fee = "0.00";//账单统计快递费
    /**
     * Zero means not issued; a non-zero timestamp means issued.
     */
    public long send_bill;//单据发放时间(有时间戳为已发放)
    public String finish_money;//实际结算金额

    public String alipay;//支付宝实际结算金额
    public String weixin;//微信实际结算金额
    public String union;//银联实际结算金额
    public String surplus;//余额实际结算金额
    public String money_paid;//优惠券实际结算金额
    public String integral_amount;//抵扣积分
    public String take_rate; //费率
    public String packing_fee;//包装费
    public String other_shipping_fee;//其他配送费
    public String activity_money = "0.00";//活动扣费
    public String store_card_money = "0.00";//门店卡包扣费

    public String store_take_rate;//平台提货点提成费率

    public String is_cod;
    public String order_id;//订单ID
    public String integral_money;
    public String system_money = "0.00";

    /**
     * start_date and end_date are longs, while group_time is a string.
     */
    public long start_date;//起始时间
    public long end_date;
}
