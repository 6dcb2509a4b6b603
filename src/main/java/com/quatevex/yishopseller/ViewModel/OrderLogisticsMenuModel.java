package com.quatevex.yishopseller.ViewModel;

/**
 * One parcel tab of the logistics page, e.g. "包裹(1)"; at most one tab is selected.
 */
public class OrderLogisticsMenuModel {
    public String menu;
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
