/*
 * Holds a start and end time filter; clearSelect resets both to empty strings.
 */
package com.quatevex.yishopseller.ResponseModel;

public class FilterModel {

    // 开始时间
    public String start_time;
    // 结束时间
    public String end_time;

    public void clearSelect() {
        start_time = "";
        end_time = "";
    }
}
