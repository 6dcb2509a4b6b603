/*
 * Uses the OrderActionPresenter flow, but once an order detail loads it shows only the delivery
 * status, countdown, goods list, status, payment detail and buttons. The status step is overridden
 * to show the payment name from getPayName as delivery info.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;

public class OrderDetailInfoPresenter extends OrderActionPresenter {

    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail responseModelBase) {
        showDeliveryStatus(responseModelBase);
        showCountdown(responseModelBase.data.order_info);
        showGoodsList(responseModelBase.data.order_info);

        showStatus(responseModelBase);
        showPayDetail(responseModelBase.data.order_info);

        showButtons(responseModelBase.data);
    }

    @Override
    protected void showStatus(ModelOrderDetail responseModelBase) {
        getView().showDeliveryInfo(getPayName(responseModelBase.data.order_info));
    }
}
