/*
 * Holds one long end_time, which reads 0 when unset.
 */
package com.quatevex.yishopseller.ResponseModel.SellerIndex;

public class ResponseSellerIndexPayInfoModel {
    public long end_time;
}
