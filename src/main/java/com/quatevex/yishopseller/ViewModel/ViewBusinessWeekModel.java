/*
 * Holds business hours as begin and end strings; nothing here checks or parses them.
 */
package com.quatevex.yishopseller.ViewModel;

public class ViewBusinessWeekModel {
    public String begin;
    public String end;
}
