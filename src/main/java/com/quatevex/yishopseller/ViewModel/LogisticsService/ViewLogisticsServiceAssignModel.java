/*
 * Carries the state of assigning couriers: a fixed value, the chosen courier list, whether the
 * cost can be edited, and the cost string.
 */
package com.quatevex.yishopseller.ViewModel.LogisticsService;

import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;

import java.util.ArrayList;

public class ViewLogisticsServiceAssignModel {
    public final String value;
    public ArrayList<CourierInfoModel> mChoiceCourierList;
    public boolean is_edit_cost_enable;
    public String cost;

    public ViewLogisticsServiceAssignModel(String value, ArrayList<CourierInfoModel> mChoiceCourierList, boolean is_edit_cost_enable, String cost) {
        this.value = value;
        // Stores the caller's list reference, so changes made through either reference are seen by
        // both.
        this.mChoiceCourierList = mChoiceCourierList;
        this.is_edit_cost_enable = is_edit_cost_enable;
        this.cost = cost;
    }
}
