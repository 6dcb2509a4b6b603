/*
 * Supplies OrderPresenter with five status tabs: all, awaiting payment, awaiting verification,
 * finished and closed.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Order.CountsModel;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class FilterPresenter extends OrderPresenter {


    @Override
    public void showCounts(CountsModel model) {
        if (AppUtils.isEmptyObject(model)) {
            return;
        }
        List<String> tabs = new ArrayList<>();

        tabs.add("全部(" + AppUtils.nullToEmpty(model.all) + ")");
        tabs.add("待付款(" + AppUtils.nullToEmpty(model.unpayed) + ")");
        // The verification tab reads the unshipped count, so unshipped = 3 gives 待核销(3); an empty
        // model returns before any tab is built.
        tabs.add("待核销(" + AppUtils.nullToEmpty(model.unshipped) + ")");
        tabs.add("已完成(" + AppUtils.nullToEmpty(model.finished) + ")");
        tabs.add("已关闭(" + AppUtils.nullToEmpty(model.closed) + ")");

        getView().showStatusTabs(tabs);
    }
}
