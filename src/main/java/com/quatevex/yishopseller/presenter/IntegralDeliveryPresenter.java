/*
 * Fills a detail screen from a loaded order detail: it refreshes the view, then shows the
 * receiver, the goods from goods_list, the status and the buttons, in that order.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;

public class IntegralDeliveryPresenter extends OrderDetailGoodsPresenter {


    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail mod) {
        refreshView();
        showReceiver(mod);
        showGoods(mod.data.goods_list);
        showStatus(mod);
        showButtons(mod.data);
    }

}
