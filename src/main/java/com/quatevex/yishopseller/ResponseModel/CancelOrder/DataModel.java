package com.quatevex.yishopseller.ResponseModel.CancelOrder;

/**
 * Reasons the seller can pick from to close the order.
 */
public class DataModel {
    public String order_id;
    public String[] close_reason_array;
}
