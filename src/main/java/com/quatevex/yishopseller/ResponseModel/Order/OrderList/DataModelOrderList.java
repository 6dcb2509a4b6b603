/*
 * Holds one page of orders with its PageModel and two sets of per-state counts. It also holds
 * option maps for filters, keyed and valued by String.
 */
package com.quatevex.yishopseller.ResponseModel.Order.OrderList;

import com.quatevex.yishopseller.ResponseModel.Order.CountsModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.PageModel;

import java.util.HashMap;
import java.util.List;

public class DataModelOrderList {
    public List<OrderInfoModel> list;
    public PageModel page;
    public String add_time_begin;
    public CountsModel delivery_counts;
    public CountsModel order_counts;
    /**
     * Each option map is a HashMap, so its iteration order is not the insertion order.
     */
    public HashMap<String, String> store_list;
    public HashMap<String, String> multi_store_list;
    public HashMap<String, String> pay_type_list;
    public HashMap<String, String> order_type_list;
    public HashMap<String, String> shipping_type_list;
    /**
     * pickup is a list while pickup_list is a map; both exist side by side.
     */
    public List<String> pickup;
    public HashMap<String, String> pickup_list;
}
