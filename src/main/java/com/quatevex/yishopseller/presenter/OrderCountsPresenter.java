/*
 * Replaces OrderPresenter's count display with a single status tab titled by the pending count.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Order.CountsModel;
import com.quatevex.yishopseller.Util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderCountsPresenter extends OrderPresenter {

    @Override
    public void showCounts(CountsModel counts) {
        // An empty counts object returns early and leaves the tabs unchanged.
        if (AppUtils.isEmptyObject(counts)) {
            return;
        }
        final List<String> titles = new ArrayList<>();
        titles.add(AppUtils.nullToEmpty(counts.pending));
        getView().showStatusTabs(titles);
    }
}
