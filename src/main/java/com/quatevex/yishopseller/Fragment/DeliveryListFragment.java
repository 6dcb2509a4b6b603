/*
 * Filterable, tabbed list of delivery records in which each row is identified by its delivery_id.
 * Pages are requested through listOrdersByFilterSet. initViews sets the shared
 * OrderNavigator.orderType to 4. A row click is routed by the view's action: open the detail
 * screen, start a courier delivery, view logistics, edit shipping, or cancel an invoice.
 * Cancelling an invoice takes two steps: confirmInvoiceCancel shows a dialog that carries the row
 * position, and onOrderAction receives the confirmation and sends cancelInvoice for that row.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.OrderStatusAdapter;
import com.quatevex.yishopseller.ResponseModel.Order.OrderFilterData;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.button.OrderNavigator;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.callback.ListCallback;
import com.quatevex.yishopseller.presenter.DeliveryListPresenter;

public class DeliveryListFragment extends OrderListFragment3 {


    public static DeliveryListFragment newInstance(String status, boolean alarm, ListCallback tabTitleListener) {
        DeliveryListFragment listFragment = new DeliveryListFragment();
        // The tab title listener is stored on the instance, not in the arguments bundle with the
        // status and alarm flag.
        listFragment.setTabTitleListener(tabTitleListener);
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_STATUS.getKeyName(), status);
        bundle.putBoolean(ParamKey.KEY_ALARM.getKeyName(), alarm);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected OrderStatusAdapter createAdapter() {
        return new OrderStatusAdapter();
    }

    @Override
    protected DeliveryListPresenter createPresenter() {
        return new DeliveryListPresenter();
    }

    @Override
    protected void requestOrderList(int page, String keyword, String state, boolean isPending, OrderFilterData orderFilter) {
        // Of the inputs, only the page, keyword, filter and pending flag are sent; state is not
        // passed on.
        addRequest(presenter.getSession().listOrdersByFilterSet(page, keyword, orderFilter, isPending));
    }

    @Override
    protected void initViews() {
        // orderType is a static field, so each list screen whose initViews runs overwrites the
        // value for everyone else.
        OrderNavigator.orderType = 4;
    }

    @Override
    protected void onItemClick(ViewType viewState, int position) {

        // There is no default branch, so any action not listed here is ignored.
        switch (viewState) {
            
            case VIEW_TYPE_ITEM:
                openDeliveryDetail(position);
                break;

            case VIEW_TYPE_TO_DELIVERY:
                toDelivery(position);
                break;

            case VIEW_TYPE_VIEW_LOGISTICS:
                viewLogistics(position);
                break;

            case VIEW_TYPE_EDIT_SHIPPING:
                editShipping(position);
                break;

            case VIEW_TYPE_INVOICE_CANCEL:
                confirmInvoiceCancel(position);
                break;
        }
    }

    @Override
    public void onOrderAction(int viewType, int position, int subPosition) {
        // The base class handles the action first. The bounds check below drops a confirmation
        // whose row is no longer in the list.
        super.onOrderAction(viewType, position, subPosition);
        ViewType viewState = ViewType.fromOrdinal(viewType);
        if (viewState == ViewType.VIEW_TYPE_INVOICE_CANCEL) {

            if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
                return;
            }

            OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
            // The invoice is cancelled by the row's delivery_id.
            addRequest(presenter.getSession().cancelInvoice(orderInfoModel.delivery_id));
        }
    }
    
    @Override
    protected void toDelivery(int position) {
        
        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }
        
        Class<CourierDeliveryFragment> deliveryClass = CourierDeliveryFragment.class;
        
        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(position);
        // The courier screen is keyed by the row's delivery_id.
        OrderNavigator.openDelivery(deliveryClass, getActivity(), orderInfoModel.delivery_id);
    }

    private void openDeliveryDetail(int adapterPosition) {
        if (AppUtils.isIndexOutOfBounds(adapterPosition, adapter.getItems())) {
            return;
        }

        OrderInfoModel orderInfoModel = (OrderInfoModel) adapter.getItems().get(adapterPosition);

        Bundle bundle = new Bundle();
        // The detail screen receives the delivery id under KEY_ID, with a fixed title.
        bundle.putString(ParamKey.KEY_ID.getKeyName(), orderInfoModel.delivery_id);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "发货单详情");
        Navigator.startShellActivityWithBundle(getActivity(), DeliveryDetailFragment.class, bundle);
    }

    private void confirmInvoiceCancel(int position) {

        if (AppUtils.isIndexOutOfBounds(position, adapter.getItems())) {
            return;
        }

        // The position travels with the dialog, so the confirmation in onOrderAction can find the
        // row again.
        showConfirmDialog(R.string.invoiceCancelTip, ViewType.VIEW_TYPE_INVOICE_CANCEL.getIndex(), position);
    }
}
