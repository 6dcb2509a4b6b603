/*
 * Turns order counts into the status tabs of the order list; this class sets only the tab labels
 * and overrides nothing else.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Order.CountsModel;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表Presenter
 */

public class OrderListPresenter extends OrderPresenter {

    /**
     * Builds seven status tabs in a fixed order, ending with cancelled orders. For example,
     * backing = 2 gives 退款中(2).
     */
    @Override
    public void showCounts(CountsModel model) {
        // An empty model returns before any tab is built, so the view keeps whatever tabs it had.
        if (AppUtils.isEmptyObject(model)) {
            return;
        }
        List<String> tabs = new ArrayList<>();

        tabs.add("全部(" + AppUtils.nullToEmpty(model.all) + ")");
        tabs.add("等待买家付款(" + AppUtils.nullToEmpty(model.unpayed) + ")");
        // The verification tab reads unshipped, as it has no field of its own. closed and cancel
        // are separate tabs, each with its own count.
        tabs.add("待核销(" + AppUtils.nullToEmpty(model.unshipped) + ")");
        tabs.add("已完成(" + AppUtils.nullToEmpty(model.finished) + ")");
        tabs.add("已关闭(" + AppUtils.nullToEmpty(model.closed) + ")");
        tabs.add("退款中(" + AppUtils.nullToEmpty(model.backing) + ")");
        tabs.add("已取消(" + AppUtils.nullToEmpty(model.cancel) + ")");

        getView().showStatusTabs(tabs);

    }

}
