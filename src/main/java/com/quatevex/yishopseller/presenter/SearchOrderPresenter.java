/*
 * Fills the order screen for a search result. Besides the usual sections it adds the shop remark
 * and payment info. It shows the pay name in place of the usual status. Buttons are hidden when
 * viewing logistics is the only action.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import app.resource.common.util.StringUtils;

public class SearchOrderPresenter extends OrderActionPresenter {

    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail mod) {
        showDeliveryStatus(mod);
        showCountdown(mod.data.order_info);
        showGoodsList(mod.data.order_info);

        showShopRemark(mod.data.order_info);
        showStatus(mod);
        showInvoice(mod.data.order_info);
        showPayInfo(mod.data.order_info);

        showButtons(mod.data);
    }

    @Override
    protected void showButtons(DataModelOrderDetail data) {
        if (!this.isViewAttached()) {
            return;
        }
        if (StringUtils.isNull(data.order_info.button_list) || data.order_info.button_list.size() <= 0) {
            getView().onActionStart();
            return;
        }
        //只有一个按钮,为查看物流时,按钮不显示
        if (data.order_info.button_list.size() == 1 && data.order_info.button_list.get(0).equals("view_logistics")) {
            // Returning here also skips onActionStart, unlike the empty-list case above.
            return;
        }
        getView().showButtons(data.order_info.button_list, null);
    }

    @Override
    protected void showStatus(ModelOrderDetail mod) {
        getView().showDeliveryInfo(getPayName(mod.data.order_info));
    }


}
