/*
 * Shows the details of one delivery record and the actions available on it. The presenter delivers
 * the loaded data through the show* callbacks, and each one hands its part to a matching
 * detailHelper setter. The helper setter's name does not always match the callback's name; for
 * example, showOrderNo fills setBillType and showBuyer starts the countdown. onMoreAction sends
 * panel buttons to the courier screen, the shipping editor, an invoice-cancel confirmation or a
 * logistics lookup. A confirmed invoice cancel arrives in onOrderAction, which sends cancelInvoice
 * for orderKey. onDestroy stops the countdown.
 */
package com.quatevex.yishopseller.Fragment;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.ButtonModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderScheduleModel;
import com.quatevex.yishopseller.button.OrderDetailPanel;
import com.quatevex.yishopseller.button.OrderNavigator;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.DeliveryDetailPresenter;

import java.util.List;

public class DeliveryDetailFragment extends BaseOrderDetailFragment<DeliveryDetailPresenter> {

    private void loadDeliveryDetail() {
        // The logistics list is requested with orderKey, the same key used to load the detail.
        loadRequest(presenter.getDataManager().getLogisticsListByDid(orderKey));
    }

    @Override
    protected DeliveryDetailPresenter createPresenter() {
        return new DeliveryDetailPresenter();
    }

    @Override
    public void showButtons(List<ButtonModel> buttonModels, OrderInfoModel orderInfoModel) {
        // Passing this as the listener makes the bottom buttons report their presses back to this
        // fragment.
        detailHelper.setBottomButtons(buttonModels, orderInfoModel, this);
    }

    @Override
    public void showDeliveryInfo(String deliveryInfo) {
        detailHelper.setPayMethod(deliveryInfo);
    }

    @Override
    public void showOrderNo(String orderNo) {
        detailHelper.setBillType(orderNo);
    }

    @Override
    public void showBuyer(OrderInfoModel orderInfoModel) {
        // This countdown is the one onDestroy cancels.
        detailHelper.showCountdown(orderInfoModel);
    }

    @Override
    public void showAddress(OrderInfoModel orderInfoModel) {
        detailHelper.setDeliveryInfo(orderInfoModel);
    }

    @Override
    public void showPayment(OrderInfoModel orderInfoModel) {
        detailHelper.setPersonalInvoice(orderInfoModel);
    }

    @Override
    public void showOrderSummary(OrderInfoModel orderInfoModel) {
        detailHelper.setOrderNumber(orderInfoModel);
    }

    @Override
    public void showPrice(OrderInfoModel orderInfoModel) {
        detailHelper.setPreSaleInfo(orderInfoModel);
    }

    @Override
    public void showAmount(OrderInfoModel orderInfoModel) {
        detailHelper.setUserInformation(orderInfoModel);
    }

    @Override
    public void showGoods(List<GoodsInfoModel> goodsInfoModels) {
        super.showGoods(goodsInfoModels);

    }

    @Override
    public void showRemark(String buyerRemark) {
        detailHelper.setLeaveMessage(buyerRemark);
    }

    @Override
    public void showInvoice(OrderInfoModel orderInfoModel) {
        detailHelper.setCompanyInvoice(orderInfoModel);
    }

    @Override
    public void showSchedules(List<OrderScheduleModel> scheduleModels) {
        detailHelper.setOrderSchedule(scheduleModels);
    }

    @Override
    public void showOrderInfo(OrderInfoModel orderInfoModel) {
        detailHelper.setVatInvoice(orderInfoModel);
    }

    @Override
    public void showOrderStatusText(OrderInfoModel orderInfoModel, String orderStatusText) {
        // The amount panel is built into the two inherited containers, ll_wraper and
        // ll_pay_wraper.
        OrderDetailPanel.setOrderAmountInfo(getActivity(), orderInfoModel, ll_wraper, ll_pay_wraper);

    }

    @Override
    public void showShippingDialog(String delivery_name, String delivery_sn, String shipping_id, String shipping_code, String shipping_name, OrderInfoModel orderInfoModel) {
        // The base class handles the dialog first; the helper then writes the same five values
        // into the consignee section.
        super.showShippingDialog(delivery_name, delivery_sn, shipping_id, shipping_code, shipping_name, orderInfoModel);
        detailHelper.setConsigneeInfo(delivery_name, delivery_sn, shipping_id, shipping_code, shipping_name);
        // The consignee row is made not clickable here, so it cannot be tapped to change the
        // consignee on this screen.
        consigneeRelativeLayout.setClickable(false);
    }

    @Override
    public void showReceiverName(String receiver) {
        detailHelper.setShipmentStatus(receiver);
    }

    @Override
    public void onOrderUpdated() {
        // After an update the screen opens the logistics list for orderKey with "invoice" as the
        // mode argument.
        OrderNavigator.openLogisticsList(getActivity(), orderKey, "invoice");
    }

    @Override
    public void showDialogMessage(String title, String message) {

    }

    @Override
    public void openPageWithData(Class<?> cls, Object object) {

    }

    @Override
    protected void loadOrderDetail(String orderKey) {
        // Uses the same fetchOrderDetailSetD call as the courier delivery screen.
        loadRequest(presenter.getDataManager().fetchOrderDetailSetD(orderKey));
    }

    @Override
    protected void onMoreAction(ViewType viewState) {
        switch (viewState) {
            case VIEW_TYPE_TO_DELIVERY:
                openCourierLocation();
                break;
            case VIEW_TYPE_EDIT_SHIPPING:
                // The shipping editor is keyed by the delivery id from the loaded orderDetail, not
                // by orderKey.
                OrderNavigator.openEditShippingByDelivery(getActivity(), orderDetail.delivery_info.delivery_id);
                break;
            case VIEW_TYPE_INVOICE_CANCEL:
                // The prompt carries the invoice-cancel index; only that index sends a request in
                // onOrderAction.
                showConfirmDialog(R.string.invoiceCancelTip, ViewType.VIEW_TYPE_INVOICE_CANCEL.getIndex());
                break;
            case VIEW_TYPE_VIEW_LOGISTICS:
                loadDeliveryDetail();
                break;
        }
    }

    @Override
    public void onOrderAction(int viewState, int payMethod, int deliveryType) {
        // The base class handles the action first; only a confirmed invoice cancel adds a request
        // here.
        super.onOrderAction(viewState, payMethod, deliveryType);

        ViewType viewType = ViewType.fromOrdinal(viewState);

        if (viewType == ViewType.VIEW_TYPE_INVOICE_CANCEL) {

            loadRequest(presenter.getDataManager().cancelInvoice(orderKey));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown stops a timer that would otherwise keep updating this fragment
        // after it is gone.
        detailHelper.cancelCountdown();
    }

    protected void openCourierLocation() {
        // Opens the courier delivery screen with orderKey as its key.
        OrderNavigator.openDelivery(CourierDeliveryFragment.class,  getActivity(), orderKey);
    }
}
