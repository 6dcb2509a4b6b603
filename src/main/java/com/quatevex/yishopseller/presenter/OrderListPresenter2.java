/*
 * Builds five status tabs for an order list from the counts, in the order all, awaiting shipment,
 * awaiting verification, shipped and completed.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Order.CountsModel;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenter2 extends OrderPresenter {

    @Override
    public void showCounts(CountsModel model) {
        if (AppUtils.isEmptyObject(model)) {
            return;
        }
        List<String> tabs = new ArrayList<>();

        tabs.add("全部(" + AppUtils.nullToEmpty(model.all) + ")");
        tabs.add("待发货(" + AppUtils.nullToEmpty(model.unshipped) + ")");
        // Here the verification tab reads uncancel while unshipped feeds 待发货: uncancel = 5 gives
        // 待核销(5).
        tabs.add("待核销(" + AppUtils.nullToEmpty(model.uncancel) + ")");
        tabs.add("已发货(" + AppUtils.nullToEmpty(model.shipped) + ")");
        tabs.add("交易成功(" + AppUtils.nullToEmpty(model.finished) + ")");

        getView().showStatusTabs(tabs);
    }
}
