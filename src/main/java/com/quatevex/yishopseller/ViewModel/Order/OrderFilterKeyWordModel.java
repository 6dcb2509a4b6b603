/*
 * Wraps the order keyword filter's spinner data map and stores the caller's map reference as
 * given.
 */
package com.quatevex.yishopseller.ViewModel.Order;

import java.util.HashMap;

public class OrderFilterKeyWordModel {
    public HashMap<String, String> spinner_data;

    public OrderFilterKeyWordModel(HashMap<String, String> spinner_data) {
        this.spinner_data = spinner_data;
    }
}
