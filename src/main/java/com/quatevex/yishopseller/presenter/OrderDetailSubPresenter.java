/*
 * Overrides OrderActionPresenter's handling of a loaded order detail with a fixed display
 * sequence, and shows the status through an overridable lookup.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;

public class OrderDetailSubPresenter extends OrderActionPresenter {

    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail data) {
        // Delivery status comes first and the buttons come last; each step reads from the same
        // loaded detail.
        showDeliveryStatus(data);
        showGoodsList(data.data.order_info);
        showCountdown(data.data.order_info);
        showStatus(data);
        showPayDetail(data.data.order_info);
        showButtons(data.data);
    }

    @Override
    protected void showStatus(ModelOrderDetail data) {
        // The status goes through the protected getOrderStatus, so a subclass can change which
        // code is shown.
        getView().showOrderStatus(getOrderStatus(data.data.order_info));
    }

    /**
     * The order status code the server gives the order.
     */
    protected int getOrderStatus(OrderInfoModel order_info) {
        return order_info.order_status;
    }
}
