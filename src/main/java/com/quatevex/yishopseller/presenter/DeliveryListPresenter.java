/*
 * Backs the delivery list. It builds three status tabs from the counts and adds handling of
 * invoice-cancel replies on top of what OrderPresenter does in handleResponse. A successful cancel
 * only shows a message; the screen stays open.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Order.CountsModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;

import java.util.ArrayList;
import java.util.List;

/**
 * 发货单列表Presenter
 */

public class DeliveryListPresenter extends OrderPresenter {

    /**
     * Parses a cancel reply through api.cancelDispatch. Success shows a fixed confirmation text
     * rather than the server message, and both paths skip the view when none is attached.
     */
    private void handleCancelDelivery(String response) {
        api.cancelDispatch(response, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String message) {
                if (!DeliveryListPresenter.this.isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(ResponseCommonModel result) {
                if (!DeliveryListPresenter.this.isViewAttached()) {
                    return;
                }
                getView().showMessage("取消发货单成功");
            }
        });
    }

    @Override
    public void handleResponse(int httpType, String response) {
        // super runs first so the parent's handling of every reply type still happens before the
        // cancel case is added.
        super.handleResponse(httpType, response);
        if (HttpType.fromOrdinal(httpType) == HttpType.HTTP_INVOICE_CANCEL) {
            handleCancelDelivery(response);
        }
    }


    @Override
    protected void showCounts(CountsModel model) {
        // An empty model leaves the view untouched. Otherwise there are three tabs, in the order
        // all, awaiting shipment, shipped: unshipped = 4 gives 待发货(4).
        if (AppUtils.isEmptyObject(model)) {
            return;
        }
        List<String> tabs = new ArrayList<>();

        tabs.add("全部(" + AppUtils.nullToEmpty(model.all) + ")");
        tabs.add("待发货(" + AppUtils.nullToEmpty(model.unshipped) + ")");
        tabs.add("已发货(" + AppUtils.nullToEmpty(model.shipped) + ")");

        getView().showStatusTabs(tabs);
    }
}
