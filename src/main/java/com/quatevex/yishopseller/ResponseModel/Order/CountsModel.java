/*
 * Keeps one String count per order state, plus a total in all; nothing here converts or checks
 * them, so callers parse before doing arithmetic.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

public class CountsModel {

    public String shipped_part;

    public String all;
    public String unpayed;
    public String cancel;
    //退款中
    public String backing;
    //已关闭
    public String closed;
    //已完成
    public String finished;
    //无效
    public String pending;
    //待发货
    public String unshipped;
    //已发货
    public String shipped;
    //待评价
    public String unevaluate;
    //审核中
    public String uncancel;
    public String assign;
    public String uncancel_assign;

}
