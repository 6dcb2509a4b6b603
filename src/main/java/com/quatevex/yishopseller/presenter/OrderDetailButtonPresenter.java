/*
 * Fills the order detail screen from order_info. Its action buttons come straight from the
 * server's button_list rather than being built from status fields.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import app.resource.common.util.StringUtils;

/**
 * 订单详情按钮Presenter
 */

public class OrderDetailButtonPresenter extends OrderActionPresenter {

    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail mod) {
        showDeliveryStatus(mod);
        showCountdown(mod.data.order_info);
        showReceiverAddress(mod.data.order_info);
        showGoodsList(mod.data.order_info);

        showStatus(mod);

        showButtons(mod.data);
    }

    @Override
    protected void showButtons(DataModelOrderDetail data) {
        // A detached view means nothing is shown and onActionStart is not called.
        if (!this.isViewAttached()) {
            return;
        }
        // A null or empty button_list calls onActionStart instead of showing buttons. A non-empty
        // list is passed as is, with null as the second argument.
        if(StringUtils.isNull(data.order_info.button_list) || data.order_info.button_list.size() <=0) {
            getView().onActionStart();
            return;
        }
        getView().showButtons(data.order_info.button_list,null);
    }
}
