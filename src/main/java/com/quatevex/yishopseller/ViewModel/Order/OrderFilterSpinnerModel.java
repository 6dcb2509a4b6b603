/*
 * Holds a spinner's title with its options given either as a map or as a list. Each constructor
 * fills only one of the two and leaves the other null, so readers must check which one is
 * non-null.
 */
package com.quatevex.yishopseller.ViewModel.Order;

import java.util.HashMap;
import java.util.List;

public class OrderFilterSpinnerModel {
    public String spinner_title;
    public HashMap<String, String> spinner_map_data;
    public List<String> spinner_list_data;

    public OrderFilterSpinnerModel(String title, HashMap<String, String> data) {
        this.spinner_title = title;
        this.spinner_map_data = data;
    }

    public OrderFilterSpinnerModel(String title, List<String> list_data) {
        this.spinner_title = title;
        this.spinner_list_data = list_data;
    }
}
