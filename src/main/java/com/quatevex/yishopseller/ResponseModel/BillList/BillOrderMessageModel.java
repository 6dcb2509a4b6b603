package com.quatevex.yishopseller.ResponseModel.BillList;

/**
 * Bill header figures: settled money, order count and the bill date, all strings.
 */
public class BillOrderMessageModel {
    public String stage_money;
    public String order_count;
    public String date;
}
