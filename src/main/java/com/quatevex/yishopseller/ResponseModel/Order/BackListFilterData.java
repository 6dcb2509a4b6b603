/*
 * Holds filter values for a return list as public fields; clearData resets them on the same object
 * rather than replacing it.
 */
package com.quatevex.yishopseller.ResponseModel.Order;

public class BackListFilterData {

    public String begin;
    public String end;
    public String order_sn;
    public String back_id;
    public String keywordType;
    public String keyword;
    public String back_sn;
    public int back_type;

    /**
     * Sets every String field to empty except keywordType, which becomes "0"; back_type is an int
     * and keeps its value.
     */
    public void clearData() {
        begin = "";
        end = "";
        order_sn = "";
        back_id = "";
        keywordType = "0";
        keyword = "";
        back_sn = "";
    }
}
