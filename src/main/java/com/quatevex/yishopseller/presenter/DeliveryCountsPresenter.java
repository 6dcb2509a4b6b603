/*
 * Turns a CountsModel of delivery-order totals into six labelled status tabs and passes them to
 * the view; only showCounts of OrderPresenter is overridden here.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Order.CountsModel;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发货单列表数量Presenter
 */

public class DeliveryCountsPresenter extends OrderPresenter {

    @Override
    public void showCounts(CountsModel model) {
        // An empty model returns before any tab is built, so the view's current tabs are not
        // touched.
        if (AppUtils.isEmptyObject(model)) {
            return;
        }
        List<String> tabs = new ArrayList<>();

        // The order of the adds sets the tab positions, and each label is a name followed by its
        // count in parentheses: all = 12 gives 全部(12).
        tabs.add("全部(" + AppUtils.nullToEmpty(model.all) + ")");
        tabs.add("待发货未指派(" + AppUtils.nullToEmpty(model.unshipped) + ")");
        tabs.add("待发货已指派(" + AppUtils.nullToEmpty(model.assign) + ")");
        tabs.add("发货中(" + AppUtils.nullToEmpty(model.shipped_part) + ")");
        tabs.add("已发货(" + AppUtils.nullToEmpty(model.shipped) + ")");
        tabs.add("已完成(" + AppUtils.nullToEmpty(model.finished) + ")");

        getView().showStatusTabs(tabs);
    }
}
