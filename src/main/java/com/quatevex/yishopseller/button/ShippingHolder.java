/*
 * Holds the selected shipping option in one static field shared process-wide, which stays null
 * until something assigns it.
 */
package com.quatevex.yishopseller.button;

import com.quatevex.yishopseller.ResponseModel.Order.ShippingListModel;

/**
 * 共通选择中的快递信息
 */
public class ShippingHolder {

    public static ShippingListModel shippingInfo;

}
