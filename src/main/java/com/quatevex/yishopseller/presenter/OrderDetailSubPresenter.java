package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;

/**
 * Binds a loaded order detail in a fixed sequence. The status shown comes from getOrderStatus on
 * the order info.
 */
public class OrderDetailSubPresenter extends OrderActionPresenter {

    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail data) {
        bindOrderDetail(data);
        bindGoodsInfo(data.data.order_info);
        bindOrderInfo(data.data.order_info);
        // This call resolves to the override below, so the status text is taken from
        // data.data.order_info.
        showStatus(data);
        bindOrderSummary(data.data.order_info);
        bindDetailData(data.data);
    }

    @Override
    protected void showStatus(ModelOrderDetail data) {
        getView().showOrderStatus(getOrderStatus(data.data.order_info));
    }
}
