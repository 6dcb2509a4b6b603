package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;

/**
 * Order action detail presenter. The order last loaded is kept in the static order_info, where the
 * edit-shipping action reads it.
 */
public class OrderDetailActionPresenter extends OrderActionPresenter {

    public static OrderInfoModel order_info;

    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail response) {
        order_info = response.data.order_info;
        super.onOrderDetailLoaded(response);
    }
}
