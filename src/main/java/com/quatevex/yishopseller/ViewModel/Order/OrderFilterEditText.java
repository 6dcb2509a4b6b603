/*
 * Holds a keyword field's title and its current keyword. Both are set by the constructor but stay
 * public and mutable.
 */
package com.quatevex.yishopseller.ViewModel.Order;

public class OrderFilterEditText {
    public String keyword_title;
    public String keyword;

    public OrderFilterEditText(String keyword_title, String keyword) {
        this.keyword_title = keyword_title;
        this.keyword = keyword;
    }
}
