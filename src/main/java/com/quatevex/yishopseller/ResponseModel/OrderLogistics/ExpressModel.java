package com.quatevex.yishopseller.ResponseModel.OrderLogistics;

/**
 * 物流跟踪: one step of the route, its text and its time.
 */
public class ExpressModel {
    public String msg;
    public String time;
}
