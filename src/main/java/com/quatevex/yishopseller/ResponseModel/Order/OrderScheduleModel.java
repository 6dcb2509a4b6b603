/*
 * One timeline entry: a status string, a time and two lines of text.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

public class OrderScheduleModel {
    //状态:pass,point,reject
    public String status;
    //时间
    public String time;
    //第一行文字
    public String title;
    //第二行文字
    public String title_sub;
}
