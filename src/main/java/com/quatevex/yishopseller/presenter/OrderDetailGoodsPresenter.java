/*
 * Specialises the OrderDetailPresenter flow. When an order detail loads, it fills the view in a
 * fixed sequence and adds the goods list only when there are goods. It also overrides showButtons,
 * so the status passed to the view is the same for every order.
 */
package com.quatevex.yishopseller.presenter;

import app.resource.common.util.StringUtils;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.view.OrderActionView;

public class OrderDetailGoodsPresenter extends OrderDetailPresenter {

    private void showOrderGoods(DataModelOrderDetail info) {
        // A null or empty goods list leaves the goods section untouched.
        if (StringUtils.isNull(info.order_goods) || info.order_goods.size() <= 0) {
            return;
        }

        OrderActionView view = getView();
        view.showGoods(info.order_goods);
    }

    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail responseModelBase) {
        showDeliveryStatus(responseModelBase);
        refreshView();

        showReceiverAddress(responseModelBase.data.order_info);
        showOrderGoods(responseModelBase.data);

        showShopAddress(responseModelBase);
        showStatus(responseModelBase);

        showInvoice(responseModelBase.data.order_invoice);
        showPayInfo(responseModelBase.data.order_info);
        showButtons(responseModelBase.data);
    }

    @Override
    protected void showButtons(DataModelOrderDetail orderDetailModel) {
        getView().showOrderStatus(0);
    }
}
