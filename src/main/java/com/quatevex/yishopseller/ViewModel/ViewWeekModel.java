/*
 * Holds one weekday option: a fixed value and title, plus a checked flag that starts false.
 */
package com.quatevex.yishopseller.ViewModel;

public class ViewWeekModel {
    public final String title;
    public boolean checked;
    public final int value;

    public ViewWeekModel(int value, String title) {
        this.title = title;
        this.checked = false;
        this.value = value;
    }
}
