/*
 * Delivery screen for one order that offers three ways to ship it: a group of chosen couriers,
 * crowd delivery, or a named express company with a tracking number. It loads the order through
 * fetchOrderDetailSetD. Before handling its own actions it runs the base class's handling.
 * Cancelling a crowd or assigned delivery takes two steps: onMoreAction shows a confirm dialog,
 * and onOrderAction sends cancelDeliveryType once that index comes back. The courier-location
 * lookup reads the delivery serial from the loaded orderDetail.
 */
package com.quatevex.yishopseller.Fragment;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.presenter.OrderDeliveryPresenter;

import app.resource.common.util.StringUtils;

import java.util.Map;

public class CourierDeliveryFragment extends OrderDeliveryFragment {

    @Override
    protected OrderDeliveryPresenter createPresenter() {
        return new OrderDeliveryPresenter();
    }

    @Override
    protected void loadOrderDetail(String orderKey) {
        loadRequest(presenter.getDataManager().fetchOrderDetailSetD(orderKey));
    }

    @Override
    protected void bindPresenter() {
        presenter.setView(this);
    }

    @Override
    protected void unbindPresenter() {
        presenter.detachView();
    }

    @Override
    public void showTrackingInfo(String trackingTitle, String trackingContent) {
        detailHelper.setLogisticsStatus(trackingTitle, trackingContent);
    }

    @Override
    protected void onMoreAction(ViewType viewState) {
        // The base class handles the action first; the switch below only adds the courier-specific
        // cases.
        super.onMoreAction(viewState);

        switch (viewState) {
            case VIEW_TYPE_CANCEL_CROWD:
            case VIEW_TYPE_CANCEL_ASSIGNED:
                // Both cancel kinds share one prompt and pass their own index. onOrderAction below
                // matches on that same index.
                showConfirmDialog(R.string.confirmCancelTip, viewState.getIndex());
                break;

            case VIEW_TYPE_COURIER_LOCATION:
                // orderDetail and its delivery_info must already be loaded when this button is
                // pressed.
                loadRequest(presenter.getDataManager().getDeliveryLocation(orderDetail.delivery_info.delivery_sn));
                break;
        }
    }

    @Override
    protected void submitDeliveryRequest(String name, Map<String, String> map) {
        // The shippingId value picks the branch: "-1" sends a courier group, "-2" sends crowd
        // delivery, and any other value uses the express fields in map.
        if (shippingId.equals("-1")) {

            // comma-separated user ids of the chosen couriers
            String deliveryman = "";

            // For couriers with user ids 7 and 9 the loop builds "7,9,", and the substring below
            // trims this to "7,9".
            for (int i = 0; i < courierList.size(); i++) {
                deliveryman = deliveryman + courierList.get(i).user_id + ",";
            }

            // With an empty courierList the string stays "", so no request is sent at all.
            if (!StringUtils.isEmpty(deliveryman)) {
                deliveryman = deliveryman.substring(0, deliveryman.length() - 1);
                loadRequest(presenter.getDataManager().confirmDeliveryGroup(orderKey, deliveryman, freight));
            }
        } else if (shippingId.equals("-2")) {
            loadRequest(presenter.getDataManager().confirmCrowdDelivery(orderKey, freight, taskType));
        } else {
            // The express branch uses only these two keys from map, together with the name
            // argument.
            String expressSN = map.get("express_sn");
            String shipping_id = map.get("shipping_id");

            loadRequest(presenter.getDataManager().confirmDeliverySaid(orderKey, name, expressSN, shipping_id));
        }
    }

    @Override
    public void onOrderAction(int viewState, int payMethod, int deliveryType) {
        super.onOrderAction(viewState, payMethod, deliveryType);

        switch (ViewType.fromOrdinal(viewState)) {
            case VIEW_TYPE_CANCEL_ASSIGNED:
            case VIEW_TYPE_CANCEL_CROWD:
                loadRequest(presenter.getDataManager().cancelDeliveryType(orderKey));
                break;
        }
    }
    @Override
    public void showReceiverName(String receiver) {
        detailHelper.setOrderStatus(receiver);
    }
    @Override
    public void showPaymentDialog(int payMethod, String authCode, ViewType viewState) {

        // The confirm button shows authCode and is tagged with viewState, so the shared onClick
        // can route the press.
        detailHelper.showConfirmButton(authCode);
        confirmTextView.setOnClickListener(this);
        AppUtils.setViewState(confirmTextView, viewState);
    }
}
