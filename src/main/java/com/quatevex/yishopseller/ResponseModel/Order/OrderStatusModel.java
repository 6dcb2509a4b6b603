/*
 * The only constructor takes name first, then code; isSelected starts false.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

public class OrderStatusModel {

    public String code;
    public String name;
    public boolean isSelected = false;

    public OrderStatusModel(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
