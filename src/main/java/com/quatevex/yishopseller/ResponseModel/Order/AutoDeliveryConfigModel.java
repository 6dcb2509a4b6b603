/*
 * Holds public fields only, with no methods: a code and message, text data, two int flags and a
 * list of strings.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

import java.util.List;

public class AutoDeliveryConfigModel {
    public int code;
    public String message;
    public String no_use;
    public String data;
    public int type;
    public int is_update_price;// 1价格不变
    public List<String> maps;
}
