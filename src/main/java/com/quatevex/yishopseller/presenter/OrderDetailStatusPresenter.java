/*
 * Fills the order detail screen section by section from the loaded order_info, adds invoice
 * details after the status, and uses the inherited showButtons for the actions.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;

public class OrderDetailStatusPresenter extends OrderActionPresenter {

    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail mod) {
        showDeliveryStatus(mod);
        showCountdown(mod.data.order_info);
        showReceiverAddress(mod.data.order_info);
        showGoodsList(mod.data.order_info);

        showStatus(mod);
        showInvoice(mod.data.order_info);

        showButtons(mod.data);
    }

}
