package com.quatevex.yishopseller.ResponseModel.DelayOrder;

/**
 * Numbers of days the receipt of the order can be delayed by.
 */
public class DelayOrderModel {
    public String order_id;
    public String[] delay_days_array;
}
