/*
 * Pairs a fixed CrowdModel with a cost string that, unlike value, can still be changed after
 * construction.
 */
package com.quatevex.yishopseller.ViewModel.LogisticsService;

import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.CrowdModel;

public class ViewLogisticsServiceCompetitionModel {
    public final CrowdModel value;
    public String cost;

    public ViewLogisticsServiceCompetitionModel(CrowdModel value, String cost) {
        this.value = value;
        this.cost = cost;
    }
}
