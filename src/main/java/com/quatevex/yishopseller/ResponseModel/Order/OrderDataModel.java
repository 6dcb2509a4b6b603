/*
 * Groups deposit, balance and paid amounts, each kept twice: once as a formatted String and once
 * as a bare amount String. Int codes for step, mode and delivery-time type sit beside them.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

//预售订单
public class OrderDataModel {
    public String activity_end_time;
    //定金
    public String earnest_money;
    //定金(不加符号)
    public String earnest_money_amount;
    //补足尾款
    public String tail_money;
    //补足尾款(不加符号)
    public String tail_money_amount;
    //订单实付款
    public String act_price;
    //订单实付款(不加符号)
    public String act_price_amount;
    public int step;
    public int pre_sale_mode;
    //配送时间:显示分前还是时后
    public int deliver_time_type;
    //配送时间
    public String deliver_time;
}
