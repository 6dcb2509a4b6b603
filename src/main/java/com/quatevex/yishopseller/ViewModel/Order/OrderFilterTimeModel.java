/*
 * Holds a time filter's title and its from and to bounds as strings. Nothing here checks that from
 * comes before to.
 */
package com.quatevex.yishopseller.ViewModel.Order;

public class OrderFilterTimeModel {
    public String time_title;
    public String time_from;
    public String time_to;

    public OrderFilterTimeModel(String time_title, String time_from, String time_to) {
        this.time_title = time_title;
        this.time_from = time_from;
        this.time_to = time_to;
    }
}
