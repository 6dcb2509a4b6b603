/*
 * Holds the home page counters, all stored as strings.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndexGetData;

public class ResponseSellerIndexGetDataDataModel {

    /**
     * Each value here is text, so sums or comparisons need parsing, and a null value has to be
     * handled.
     */
    public String today_gains;
    public String today_order_count;
    public String today_users_count;
    public String pending;
    public String unpayed_order_count;
    public String unshipping_order_count;
    public String backing_order_count;
    public String unevaluate_order_count;
}
