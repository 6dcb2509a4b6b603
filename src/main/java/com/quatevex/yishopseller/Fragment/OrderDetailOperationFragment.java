/*
 * Runs the seller's order detail screen: it turns bottom-bar and overflow button taps into order
 * requests, confirmation dialogs or page navigation, and hands each piece of loaded order data to
 * detailHelper for display. Taps arrive in onMoreButtonAction and onMoreAction. Steps that need a
 * confirmation call showConfirmDialog with a ViewType index, and the matching cases in
 * onOrderAction send the request. orderKey and orderDetail come from the base class and are read
 * by almost every action. The popup and list dialogs are kept in fields so their callbacks can
 * dismiss them, and initData must run before the cancel-order dialog can be shown.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Dialog.CancelReasonDialog;
import com.quatevex.yishopseller.Dialog.FreightPriceDialog;
import com.quatevex.yishopseller.Dialog.InputDialog;
import com.quatevex.yishopseller.Dialog.ListSelectDialog;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.ButtonModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderScheduleModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.Util.ThermalPrinter;
import com.quatevex.yishopseller.View.MoreButtonPopupWindow;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.button.OrderDetailPanel;
import com.quatevex.yishopseller.button.OrderNavigator;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.OrderActionPresenter;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CancelReasonDialog.Listener so the cancel-order dialog can report back through
 * onAgree and onReasonSubmitted.
 */
public class OrderDetailOperationFragment extends BaseOrderDetailFragment<OrderActionPresenter> implements CancelReasonDialog.Listener {
    /**
     * Created on first use in showMoreButtons and reused after that; every action handler
     * dismisses it first so the popup never stays open behind a dialog or new page.
     */
    public MoreButtonPopupWindow morePopup;
    /**
     * Stays null until initData runs, so the VIEW_TYPE_APPLY_FOR_CANCEL_ORDER action depends on
     * initData having been called.
     */
    protected CancelReasonDialog cancelOrderDialog;
    /**
     * Both list dialogs are rebuilt each time they are shown, and the field always holds the
     * latest one so its confirm and cancel callbacks can dismiss it.
     */
    private ListSelectDialog closeReasonDialog;
    private ListSelectDialog delayDialog;

    //region 视图初始化和数据初始化

    @Override
    protected void initViews() {
        // 查看物流监听
        logisticsInfoTipTextView.setOnClickListener(this);
        // Tags the logistics hint with VIEW_TYPE_VIEW_LOGISTICS, and the fragment itself is the
        // click listener.
        AppUtils.setViewState(logisticsInfoTipTextView, ViewType.VIEW_TYPE_VIEW_LOGISTICS);
    }

    @Override
    protected void initData() {
        //  取消订单dialog
        cancelOrderDialog = new CancelReasonDialog(getContext(), this);
    }

    //endregion

    //region 底部按钮事件

    @Override
    protected void onMoreButtonAction(ViewType viewType, View view) {
        // Any open popup is closed before the switch runs. Only VIEW_TYPE_MORE is handled here;
        // every other type is ignored.
        if (morePopup != null) {
            morePopup.dismiss();
        }
        switch (viewType) {
            case VIEW_TYPE_MORE:
                showMoreButtons(view);
                break;
        }

    }

    @Override
    protected void onMoreAction(ViewType viewType) {
        if (morePopup != null) {
            morePopup.dismiss();
        }
        // The base class handles the action first, then this switch adds the handling specific to
        // this screen.
        super.onMoreAction(viewType);
        switch (viewType) {
            case VIEW_TYPE_ORDER_REMARK:
                showRemarkDialog();
                break;
            case VIEW_TYPE_PRINT:
                printOrder(orderDetail.order_info);
                break;
            case VIEW_TYPE_TO_DELIVERY:
                requestDelivery();
                break;
            case VIEW_TYPE_QUICK_REVISION:
                showConfirmDialog(R.string.confirmVerifyTipOne, ViewType.VIEW_TYPE_QUICK_REVISION.getIndex());
                break;
            case VIEW_TYPE_CHANGE_ORDER:
                // Deposit-mode orders (pre_sale_mode 1) block price editing with a toast. This
                // only applies when order_data is present; otherwise the price editor opens.
                if (!AppUtils.isEmptyObject(orderDetail.order_info.order_data) && orderDetail.order_info.order_data.pre_sale_mode == 1) {
                    showToastMessage("定金模式不支持修改价格");
                } else {
                    OrderNavigator.openEditPrice(getActivity(), orderKey);
                }
                break;
            case VIEW_TYPE_VIEW_LOGISTICS:
                requestLogisticsInfo();
                break;
            case VIEW_TYPE_DELAY_ORDER:
                loadRequest(OrderRequestFactory.getInstance().delayReceipt(orderKey));
                break;
            case VIEW_TYPE_CANCEL_ASSIGNED:
                showConfirmDialog(R.string.assignCancelTip, ViewType.VIEW_TYPE_CANCEL_ASSIGNED.getIndex());
                break;
            case VIEW_TYPE_CLOSE_ORDER:
                // Closing does not happen right away. The cancel reasons are fetched first, and
                // the chosen reason is later submitted through submitCloseOrder.
                loadRequest(OrderRequestFactory.getInstance().getCancelReason(orderKey));
                break;
            case VIEW_TYPE_ASSIGN_ORDER:
                OrderNavigator.openAssignOrder(getActivity(), orderKey);
                break;
            case VIEW_TYPE_GET_PAY:
                showConfirmDialog(R.string.getPayConfirm, ViewType.VIEW_TYPE_GET_PAY.getIndex());
                break;
            case VIEW_TYPE_APPLY_FOR_CANCEL_ORDER:
                // Opens the buyer's cancel request dialog, which answers through onAgree or
                // onReasonSubmitted.
                cancelOrderDialog.show();
                break;
            // The four group-buy cases below only show a toast and send no request.
            case VIEW_TYPE_GROUPING_CANT_DELIVERY:
                showToastMessage(getString(R.string.grouping_cant_delivery));
                break;
            case VIEW_TYPE_GROUP_FAILED_CANT_DELIVERY:
                showToastMessage(getString(R.string.group_failed_cant_delivery));
                break;
            case VIEW_TYPE_GROUPING_CANT_ASSIGN_ORDER:
                showToastMessage(getString(R.string.grouping_cant_assign));
                break;
            case VIEW_TYPE_GROUP_FAILED_CANT_ASSIGN_ORDER:
                showToastMessage(getString(R.string.group_failed_cant_assign));
                break;
            case VIEW_TYPE_TAKE_ORDER:
                requestTakeOrder();
                break;
            case VIEW_TYPE_PART_TO_SHIP:
                requestPartDelivery();
                break;
            case VIEW_TYPE_NOTICE:
                requestNotice();
                break;
            case VIEW_TYPE_ARRIVAL_REMINDER:
                showConfirmDialog(R.string.confirmReminderTip, ViewType.VIEW_TYPE_ARRIVAL_REMINDER.getIndex());
                break;
            case VIEW_TYPE_EDIT_SHIPPING:
                editShipping(orderDetail.delivery_info);
                break;
            // Batch refund and after-sale both open the same batch refund page.
            case VIEW_TYPE_BATCH_REFUND:
                OrderNavigator.openBatchRefund(getActivity(), orderKey);
                break;
            case VIEW_TYPE_AFTER_SALE:
                OrderNavigator.openBatchRefund(getActivity(), orderKey);
                break;
        }
    }

    private void requestLogisticsInfo() {
        loadRequest(OrderRequestFactory.getInstance().getLogisticsList(orderKey));
    }

    private void showMoreButtons(View view) {
        OrderInfoModel order_info = orderDetail.order_info;
        // The overflow list is built once and cached on order_info, so later taps reuse it. For
        // example, six entries in button_list leave the last two in moreButtons.
        if (order_info.moreButtons.size() == 0) {
            order_info.moreButtons = new ArrayList<>();
            order_info.moreButtons.addAll(order_info.button_list);
            // the first four buttons are already shown in the bottom bar
            if (order_info.moreButtons.size() > 4) {
                // Removing index 0 four times drops the first four entries, which are the ones
                // already shown in the bottom bar.
                for (int i = 0; i < 4; i++)
                    order_info.moreButtons.remove(0);
            }
        }
        // The popup is created once and gets the current order_info on every show, so it always
        // lists the latest buttons.
        if (morePopup == null) {
            morePopup = new MoreButtonPopupWindow(getActivity(), this);
        }
        morePopup.setOrderInfo(order_info);
        morePopup.showMoreMenu(view, 0);
    }

    //endregion

    //region 请求/响应

    @Override
    public void onOrderUpdated() {
        // Opens the logistics list for this order and passes "order" as the source argument.
        OrderNavigator.openLogisticsList(getActivity(), orderKey, "order");
    }

    @Override
    public void onOrderAction(int tagInt1, int tagInt2, int tagInt3) {
        super.onOrderAction(tagInt1, tagInt2, tagInt3);
        // These cases match the indices that onMoreAction passes to showConfirmDialog.
        // VIEW_TYPE_QUICK_REVISION leads to a second confirmation tagged VIEW_TYPE_TO_DELIVERY,
        // and that case here sends deliverOrder, so quick revision takes two confirmations.
        switch (ViewType.fromOrdinal(tagInt1)) {
            case VIEW_TYPE_TO_DELIVERY:
                loadRequest(OrderRequestFactory.getInstance().deliverOrder(orderKey));
                break;
            case VIEW_TYPE_QUICK_REVISION:
                // tagInt2 is carried through to the second confirmation.
                showConfirmDialog(R.string.confirmVerifyTip, ViewType.VIEW_TYPE_TO_DELIVERY.getIndex(), tagInt2);
                break;
            case VIEW_TYPE_CANCEL_ASSIGNED:
                loadRequest(OrderRequestFactory.getInstance().cancelAssign(orderKey));
                break;
            case VIEW_TYPE_GET_PAY:
                loadRequest(OrderRequestFactory.getInstance().getPayInfo(orderKey));
                break;
            case VIEW_TYPE_ARRIVAL_REMINDER:
                loadRequest(OrderRequestFactory.getInstance().arrivalOrder(orderKey));
                break;
        }
    }

    protected void requestOrderOperation(String value) {
        loadRequest(OrderRequestFactory.getInstance().getOrderDetailDelivery(value));
    }

    @Override
    protected void loadOrderDetail(String orderId) {
        // Unlike the other requests, the detail load goes through the presenter's data manager
        // instead of OrderRequestFactory.
        loadRequest(presenter.getDataManager().getOrderById(orderId));
    }

    protected void requestNotice() {
        loadRequest(OrderRequestFactory.getInstance().noticeOrder(orderKey));
    }

    @Override
    public void onAgree() {
        // Agreeing sends audit code "2" with an empty reason. Rejecting sends "3" with the text
        // typed into cancelOrderDialog.
        loadRequest(OrderRequestFactory.getInstance().auditCancelOrder(orderKey, "2", ""));
    }

    @Override
    public void onReasonSubmitted() {
        loadRequest(OrderRequestFactory.getInstance().auditCancelOrder(orderKey, "3", cancelOrderDialog.getReason()));
    }

    protected InputDialog.OnInputConfirmListener createRemarkListener() {
        // Protected so a subclass can swap in its own handling. By default the typed remark goes
        // to submitRemark, and the view argument is ignored.
        return (view, remark) -> submitRemark(view, remark);
    }

    //endregion

    //region 副操作

    protected void editShipping(OrderInfoModel info) {
        // buy_type 3 opens the shipping editor by order_id; any other value opens it by
        // delivery_id. The caller passes orderDetail.delivery_info.
        if (info.buy_type == 3) {
            OrderNavigator.openEditShipping(getActivity(), info.order_id);
        } else {
            OrderNavigator.openEditShippingByDelivery(getActivity(), info.delivery_id);
        }
    }

    protected void requestPartDelivery() {
        // While the buyer has a pending cancel request (order_cancel 1), partial delivery is
        // refused with a toast so that request is handled first.
        if (orderDetail.order_info.order_cancel == 1) {
            showToastMessage("买家已申请取消订单，请优先处理买家的\"取消订单\"申请");
            return;
        }
        // Opens OrderPartDeliveryFragment in a shell activity, with the order key and page title
        // passed in the bundle.
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ORDER_ID.getKeyName(), orderKey);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "去发货");
        Navigator.startShellActivityWithBundle(getActivity(), OrderPartDeliveryFragment.class, bundle);
    }

    protected void requestTakeOrder() {
        loadRequest(OrderRequestFactory.getInstance().takeOrder(orderKey));
    }

    protected void requestDelivery() {
        // Delivery mode is chosen in order. First, orderType 3, 1 or 7 goes through the quick
        // revision confirmation. Otherwise printerIndex decides: 0 opens the delivery page, 1
        // delivers in one step, and any other value asks for the freight price first. For example,
        // orderType 2 with printerIndex 1 calls oneKeyDelivery(orderKey, null).
        if (OrderNavigator.orderType == 3 || OrderNavigator.orderType == 1 || OrderNavigator.orderType == 7) {
            showConfirmDialog(R.string.confirmVerifyTipOne, ViewType.VIEW_TYPE_QUICK_REVISION.getIndex());
        } else if (PrinterConfig.getInstance().printerIndex == 0) {
            OrderNavigator.openDelivery(OrderDeliveryFragment.class, getActivity(), orderKey);
        } else if (PrinterConfig.getInstance().printerIndex == 1) {
            // A null freight sends the one-key delivery without a freight amount. submitFreight
            // sends the same call with a typed amount.
            loadRequest(OrderRequestFactory.getInstance().oneKeyDelivery(orderKey, null));
        } else {
            loadRequest(OrderRequestFactory.getInstance().getFreightPrice(orderKey));
        }
    }

    //endregion

    //region 备注
    @Override
    protected OrderActionPresenter createPresenter() {
        return new OrderActionPresenter();
    }

    public void printOrder(OrderInfoModel order) {
        // Printing is handed entirely to ThermalPrinter, which is given the activity along with
        // the order.
        ThermalPrinter.printOrderCopies(order, getActivity());
    }

    public void showRemarkDialog() {
        // Builds a fresh input dialog each time. Its confirm button sends the typed remark through
        // createRemarkListener.
        InputDialog.InputDialogBuilder builder = new InputDialog.InputDialogBuilder(getContext());
        builder.setTitle("备注");
        builder.setMessage("备注不能为空");
        builder.setHint("请输入备注信息");
        builder.setConfirmButton("确定", createRemarkListener());
        builder.build().show();
    }

    //endregion

    //region 设置控件内容

    @Override
    public void showOrderInfo(OrderInfoModel orderInfo) {
        // Each show method below passes its data to a single detailHelper setter. The setter
        // called is the one written in the method, even where its name differs from the show
        // method's name, so check both before moving display logic.
        detailHelper.setOrderNumber(orderInfo);
    }

    @Override
    public void showReceiverName(String accept_name) {
        detailHelper.setOrderStatus(accept_name);
    }

    @Override
    public void showOrderNo(String order_no) {
        detailHelper.setBillType(order_no);
    }

    @Override
    public void showSchedules(List<OrderScheduleModel> schedules) {
        detailHelper.setOrderSchedule(schedules);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown that showBuyer starts through detailHelper.showCountdown, so it does
        // not keep running after the fragment is gone.
        detailHelper.cancelCountdown();
    }

    @Override
    public void showOrderSummary(OrderInfoModel orderInfo) {
        detailHelper.setVatInvoice(orderInfo);
    }

    @Override
    public void showRemark(String seller_note) {
        detailHelper.setLeaveMessage(seller_note);
    }

    @Override
    public void showInvoice(OrderInfoModel orderInfo) {
        detailHelper.setCompanyInvoice(orderInfo);
    }

    @Override
    public void showPayment(OrderInfoModel orderInfo) {
        detailHelper.setPersonalInvoice(orderInfo);
    }

    @Override
    public void showPrice(OrderInfoModel orderInfo) {
        detailHelper.setPreSaleInfo(orderInfo);
    }

    @Override
    public void showAmount(OrderInfoModel orderInfo) {
        detailHelper.setUserInformation(orderInfo);
    }

    @Override
    public void showGoods(List<GoodsInfoModel> goods) {
        super.showGoods(goods);
    }
    //endregion

    //region 物流

    @Override
    public void showBuyer(OrderInfoModel orderInfo) {
        // Starts the countdown that onDestroy later cancels.
        detailHelper.showCountdown(orderInfo);
    }

    @Override
    public void showAddress(OrderInfoModel orderInfo) {
        detailHelper.setDeliveryInfo(orderInfo);
    }

    //endregion

    @Override
    public void showShippingDialog(String order_id, String shipping_id, String shippingName, String invoice_no, String deliveryId, OrderInfoModel orderInfo) {
        super.showShippingDialog(order_id, shipping_id, shippingName, invoice_no, deliveryId, orderInfo);
        detailHelper.setConsigneeInfoWithPickup(order_id, shipping_id, shippingName, invoice_no, deliveryId, orderInfo);
        // Once the consignee block shows the pickup details, it is made unclickable so tapping it
        // does nothing.
        consigneeRelativeLayout.setClickable(false);
    }

    @Override
    public void showButtons(List<ButtonModel> buttonList, OrderInfoModel orderInfo) {
        detailHelper.setBottomButtons(buttonList, orderInfo, this);
    }

    @Override
    public void openPageWithData(Class className, Object data) {
        // className is ignored, and CourierDeliveryFragment is always opened. data must be a
        // String, because it is cast and used where other calls pass orderKey; any other type
        // throws ClassCastException.
        OrderNavigator.openDelivery(CourierDeliveryFragment.class, getActivity(), (String) data);
    }

    @Override
    public void showDeliveryInfo(String deliveryId) {
        detailHelper.setPayMethod(deliveryId);
    }

    @Override
    public void showDialogMessage(String message, String code) {
        // Code "1" delivers at once with no freight. Any other code, including null, opens the
        // freight dialog instead.
        if ("1".equals(code)) {
            loadRequest(OrderRequestFactory.getInstance().oneKeyDelivery(orderKey, null));
        } else {
            FreightPriceDialog.Builder builder = new FreightPriceDialog.Builder(getActivity());
            builder.setTitle("物流配送费");
            builder.setContent("请确认好物流费用后再进行发货");
            builder.setHint("请输入正确的运费");
            // The dialog starts with message as its value. The confirmed amount goes to
            // submitFreight, which sends one-key delivery with that freight.
            builder.setInitialValue(message);
            builder.setConfirmButton("确定", (view, content) -> submitFreight(view, content));
            builder.create().show();
        }
    }

    @Override
    public void showOrderStatusText(OrderInfoModel orderInfo, String status_text) {
        // status_text is not used. Only the amount and payment panels (ll_wraper, ll_pay_wraper)
        // are filled from orderInfo.
        OrderDetailPanel.setOrderAmountInfo(getActivity(), orderInfo, ll_wraper, ll_pay_wraper);
    }

    @Override
    public void showAttachments(String order_id, List<String> attachmentList) {
        ListSelectDialog.Builder dialogBuilder = new ListSelectDialog.Builder(getContext());
        dialogBuilder.setTitle("请选择延长的天数");
        // The strings in attachmentList are offered here as the choices for extending the delay,
        // and the picked one goes to submitDelay.
        dialogBuilder.setConfirm("确定", (item) -> submitDelay(order_id, item));
        dialogBuilder.setCancel("取消", (item) -> dismissDelayDialog(item));
        dialogBuilder.setItems(attachmentList);
        // Replaces any earlier delay dialog in the field, so dismissDelayDialog and submitDelay
        // always act on the one just shown.
        delayDialog = dialogBuilder.create();
        delayDialog.show();
    }

    private void dismissDelayDialog(String item) {
        delayDialog.dismiss();
    }

    private void submitDelay(String order_id, String number) {
        if (!StringUtils.isEmpty(number)) {
            // Strips carriage returns and the 天 unit so only the number is sent, for example
            // "3天\r" becomes "3". An empty or null choice skips the cleanup and is sent as it is.
            if (number.contains("\r")) {
                number = number.replaceAll("\r", "");
            }
            if (number.contains("天")) {
                number = number.replaceAll("天", "");
            }
        }
        // The dialog is dismissed only after the request has been handed to loadRequest.
        loadRequest(OrderRequestFactory.getInstance().publishDelayOrder(order_id, number));
        delayDialog.dismiss();
    }

    @Override
    public void showGoodsImages(String order_id, List<String> imageUrls) {
        ListSelectDialog.Builder dialogBuilder = new ListSelectDialog.Builder(getContext());
        dialogBuilder.setTitle("请选择关闭的理由");
        // The imageUrls list is shown as the close reasons, and the picked string is sent as the
        // reason.
        dialogBuilder.setConfirm("确定", (item) -> submitCloseOrder(order_id, item));
        dialogBuilder.setCancel("取消", (item) -> dismissCloseDialog(item));
        dialogBuilder.setItems(imageUrls);
        // Kept in the field so the cancel and confirm callbacks can dismiss this instance.
        closeReasonDialog = dialogBuilder.create();
        closeReasonDialog.show();
    }

    private void dismissCloseDialog(String item) {
        closeReasonDialog.dismiss();
    }

    private void submitCloseOrder(String order_id, String reason) {
        // The chosen reason is sent without changes, unlike the delay value, which is cleaned up
        // first.
        loadRequest(OrderRequestFactory.getInstance().publishCancelReason(order_id, reason));
        closeReasonDialog.dismiss();
    }

    private void submitRemark(View view, String remark) {
        // The remark is always saved against orderKey, and the view argument is unused.
        loadRequest(OrderRequestFactory.getInstance().updateOrderRemark(orderKey, remark));
    }

    private void submitFreight(View view, String freight) {
        // Sends the freight exactly as typed, with no parsing or range check in this method.
        loadRequest(OrderRequestFactory.getInstance().oneKeyDelivery(orderKey, freight));
    }
}
