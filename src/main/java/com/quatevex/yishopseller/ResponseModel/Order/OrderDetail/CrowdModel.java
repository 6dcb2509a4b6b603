package com.quatevex.yishopseller.ResponseModel.Order.OrderDetail;

import java.util.List;

/**
 * 众包配送: the ranges offered and the courier who took the order.
 */
public class CrowdModel {
    public List<String> ranges;
    public String deliver_name;
    public String deliver_mobile;
}
