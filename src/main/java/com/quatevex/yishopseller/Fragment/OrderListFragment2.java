/*
 * Tabbed order list whose delivery action opens the integral delivery screen, with each row
 * identified by its order_id. Pages are requested through listOrdersSetC, and initViews sets
 * OrderNavigator.orderType to 5. Row actions cover delete, detail, delivery, pickup confirmation,
 * shipping edit, printing and remarks; anything else goes to the base class. Delete and pickup
 * take two steps: a confirm dialog carries the action index and row position, and onOrderAction
 * then sends deleteRecord or confirmDeliveryOrder for that row. Remarks are saved through
 * updateOrderRemarkAlt.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.OrderAdapter;
import com.quatevex.yishopseller.Dialog.InputDialog;
import com.quatevex.yishopseller.ResponseModel.Order.OrderFilterData;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ThermalPrinter;
import com.quatevex.yishopseller.button.OrderNavigator;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.callback.ListCallback;
import com.quatevex.yishopseller.presenter.OrderListPresenter2;

public class OrderListFragment2 extends OrderListFragment3 {

    public static OrderListFragment2 newInstance(String status, boolean alarm, ListCallback tabTitleListener) {
        OrderListFragment2 listFragment = new OrderListFragment2();
        listFragment.setTabTitleListener(tabTitleListener);
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_STATUS.getKeyName(), status);
        bundle.putBoolean(ParamKey.KEY_ALARM.getKeyName(), alarm);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected OrderAdapter createAdapter() {
        return new OrderAdapter();
    }

    @Override
    protected OrderListPresenter2 createPresenter() {
        return new OrderListPresenter2();
    }


    @Override
    protected InputDialog.OnInputConfirmListener createRemarkListener() {
        // The listener forwards the entered text to setRemark; the dialog's view argument is
        // passed along but not used.
        return (view, data) -> setRemark(view, data);
    }

    private void setRemark(View view, String data) {
        // The new text is stored in the inherited remark field before the request is sent. The
        // request targets the inherited orderId.
        remark = data;
        addRequest(presenter.getSession().updateOrderRemarkAlt(orderId, data));
    }

    @Override
    protected void requestOrderList(int page, String keyword, String state, boolean isPending, OrderFilterData orderFilter) {
        addRequest(presenter.getSession().listOrdersSetC(page, keyword, orderFilter, isPending));
    }

    @Override
    protected void initViews() {
        OrderNavigator.orderType = 5;
    }

    @Override
    protected void onItemClick(ViewType viewState, int position) {
        switch (viewState){
            case VIEW_TYPE_DELETE:
                confirmDelete(position);

                break;
            case VIEW_TYPE_ITEM:

                // Opens the order detail with OrderActionFragment as the screen class.
                openOrderDetail(position, OrderActionFragment.class);
                break;
            case VIEW_TYPE_TO_DELIVERY:
                toDelivery(position);
                break;
            case VIEW_TYPE_TO_REVISION:
                // The pickup prompt carries the TO_DELIVERY index. Confirming it therefore sends
                // confirmDeliveryOrder in onOrderAction rather than opening the delivery screen.
                showConfirmDialog(R.string.pickUpIntegralOrderDeliveryTip, ViewType.VIEW_TYPE_TO_DELIVERY.getIndex(), position);
                break;
            case VIEW_TYPE_EDIT_SHIPPING:
                editShipping(position);
                break;
            case VIEW_TYPE_PRINT:
                printOrder(position);
                break;
                case VIEW_TYPE_ORDER_REMARK:
                showRemarkDialog(position);
                break;
            default:
                // Actions not listed here fall back to the base class's row handling.
                super.onItemClick(viewState, position);
                break;
        }
    }

    protected void confirmDelete(int position) {

        // An out-of-range position shows no dialog.
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }

        showConfirmDialog(R.string.confirmDeleteOrderTip, ViewType.VIEW_TYPE_DELETE.getIndex(), position);
    }
    
    @Override
    protected void toDelivery(int position) {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }
        Class<IntegralDeliveryFragment> deliveryClass;
        deliveryClass = IntegralDeliveryFragment.class;
        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
        // The integral delivery screen is keyed by order_id, not by delivery_id.
        OrderNavigator.openDelivery(deliveryClass, getActivity(), orderInfoModel.order_id);
    }

    @Override
    public void printOrder(int position) {
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }
        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
        // Printing uses the row's order model and the hosting activity.
        ThermalPrinter.printOrderCopies(orderInfoModel, getActivity());
    }
    @Override
    public void onOrderAction(int viewState, int position, int sub) {
        // The bounds check runs before the action is read, so a stale position drops every action,
        // not only some.
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }

        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
        ViewType viewType = ViewType.fromOrdinal(viewState);

        switch (viewType) {

            case VIEW_TYPE_DELETE:
                // A confirmed delete removes the row's order by order_id.
                addRequest(presenter.getSession().deleteRecord(orderInfoModel.order_id));
                break;
            case VIEW_TYPE_TO_DELIVERY:

                // This case is reached from the pickup prompt, which confirms delivery of the
                // order directly.
                addRequest(presenter.getSession().confirmDeliveryOrder(orderInfoModel.order_id));
                break;
        }
    }
}
