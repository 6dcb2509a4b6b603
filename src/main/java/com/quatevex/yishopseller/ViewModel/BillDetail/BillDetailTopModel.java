/*
 * Holds bill summary values: the money, count and time start as "0", and the three names start
 * null.
 */
package com.quatevex.yishopseller.ViewModel.BillDetail;

public class BillDetailTopModel {
    public String stageMoney="0";
    public String orderCount="0";
    public String orderTime="0";
    public String storeName;
    public String shopName;
    public String siteName;
}
