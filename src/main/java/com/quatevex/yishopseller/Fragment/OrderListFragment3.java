/*
 * Runs the seller's order list, turning each button tap on an order into navigation, a
 * confirmation dialog, or a request through the presenter's session. onItemClick dispatches on
 * ViewType, and every handler first checks that the tapped index is inside the adapter's items.
 * Confirmed dialogs come back through onOrderAction, which sends the matching request. Several
 * flows share the fields orderId, position, remark and buyType: one handler stores them and a
 * later callback reads them, so the storing handler must run first. Close and delay reasons are
 * fetched from the server first, and the list dialogs are built when they arrive in
 * showGoodsImages and showAttachments.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.OrderListActivityNew;
import com.quatevex.yishopseller.Dialog.CancelReasonDialog;
import com.quatevex.yishopseller.Dialog.FreightPriceDialog;
import com.quatevex.yishopseller.Dialog.InputDialog;
import com.quatevex.yishopseller.Dialog.ListSelectDialog;
import com.quatevex.yishopseller.ResponseModel.Order.OrderFilterData;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderList.DataModelOrderList;
import com.quatevex.yishopseller.ResponseModel.Order.RemarkModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.Util.ThermalPrinter;
import com.quatevex.yishopseller.View.MoreButtonPopupWindow;
import com.quatevex.yishopseller.button.OrderNavigator;
import com.quatevex.yishopseller.callback.ListCallback;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.presenter.OrderPresenter;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment3 extends BaseOrderListFragment implements CancelReasonDialog.Listener {

    /**
     * The fragment is this dialog's listener; onReasonSubmitted and onAgree act on the orderId
     * stored by showWaybillDialog.
     */
    protected CancelReasonDialog waybillDialog;

    /**
     * Holds the last remark submitted, so onRefreshOrders can append it to the order locally
     * instead of reloading.
     */
    protected String remark;
    /**
     * Written by showWaybillDialog, toDelivery, partDelivery, showRemarkDialog and quickRevision.
     * Read later by the waybill callbacks, showDialogMessage, setShippingFee and onRefreshOrders.
     */
    protected String orderId;
    /**
     * Assigned only in showRemarkDialog; onRefreshOrders uses it to find the order that received
     * the remark.
     */
    protected int position;
    /**
     * Set by viewLogistics and read by openPageWithData when it opens the logistics list.
     */
    protected int buyType;
    /**
     * Created on first use and reused; every item or more click dismisses it before acting.
     */
    public MoreButtonPopupWindow moreMenu;
    /**
     * Assigned only when showGoodsImages builds it; closeOrder and onCloseCancel dereference it.
     */
    private ListSelectDialog closeDialog;
    /**
     * Assigned only in showAttachments; delayOrder and onDelayCancel dereference it.
     */
    private ListSelectDialog delayDialog;

    /**
     * Status and alarm go into the arguments bundle, while the tab-title callback is set directly
     * on the new instance.
     */
    public static OrderListFragment3 newInstance(String status, boolean alarm, ListCallback callback) {
        OrderListFragment3 fragment = new OrderListFragment3();
        fragment.setTabTitleListener(callback);
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_STATUS.getKeyName(), status);
        bundle.putBoolean(ParamKey.KEY_ALARM.getKeyName(), alarm);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData2() {
        // The waybill dialog must exist before any apply-for-cancel tap, because showWaybillDialog
        // calls show on it without a null check.
        waybillDialog = new CancelReasonDialog(getContext(), this);
        initViews();
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void onItemClick(ViewType viewType, int viewTypeOrdinal) {
        // An open more menu is closed first, so a tap on one of its entries also hides it.
        if (moreMenu != null) {
            moreMenu.dismiss();
        }
        switch (viewType) {

            case VIEW_TYPE_ITEM:
                openOrderDetail(viewTypeOrdinal,OrderDetailOperationFragment.class);
                break;
            case VIEW_TYPE_ORDER_REMARK:
                showRemarkDialog(viewTypeOrdinal);
                break;
            case VIEW_TYPE_PRINT:
                printOrder(viewTypeOrdinal);
                break;
            case VIEW_TYPE_TO_DELIVERY:
                toDelivery(viewTypeOrdinal);
                break;
            case VIEW_TYPE_QUICK_REVISION:
                quickRevision(viewTypeOrdinal);
                break;
            case VIEW_TYPE_PART_TO_SHIP:
                partDelivery(viewTypeOrdinal);
                break;
            case VIEW_TYPE_CHANGE_ORDER:
                changePrice(viewTypeOrdinal);
                break;
            case VIEW_TYPE_VIEW_LOGISTICS:
                viewLogistics(viewTypeOrdinal);
                break;
            case VIEW_TYPE_DELAY_ORDER:
                delayOrderItem(viewTypeOrdinal);
                break;
            case VIEW_TYPE_CANCEL_ASSIGNED:
                cancelAssign(viewTypeOrdinal);
                break;
            case VIEW_TYPE_CLOSE_ORDER:
                closeOrderItem(viewTypeOrdinal);
                break;
            case VIEW_TYPE_ASSIGN_ORDER:
                assignOrder(viewTypeOrdinal);
                break;
            case VIEW_TYPE_GET_PAY:
                getPay(viewTypeOrdinal);
                break;
            case VIEW_TYPE_APPLY_FOR_CANCEL_ORDER:
                showWaybillDialog(viewTypeOrdinal);
                break;
            case VIEW_TYPE_GROUPING_CANT_DELIVERY:
                showToastMessage(this.getString(R.string.grouping_cant_delivery));
                break;
            case VIEW_TYPE_GROUP_FAILED_CANT_DELIVERY:
                showToastMessage(this.getString(R.string.group_failed_cant_delivery));
                break;
            case VIEW_TYPE_GROUPING_CANT_ASSIGN_ORDER:
                showToastMessage(this.getString(R.string.grouping_cant_assign));
                break;
            case VIEW_TYPE_GROUP_FAILED_CANT_ASSIGN_ORDER:
                showToastMessage(this.getString(R.string.group_failed_cant_assign));
                break;
            case VIEW_TYPE_NOTICE:
                showNotice(viewTypeOrdinal);
                break;
            case VIEW_TYPE_ARRIVAL_REMINDER:
                // The reminder is not sent here; confirming the dialog reaches onOrderAction,
                // which calls arrivalOrder.
                showConfirmDialog(R.string.confirmReminderTip,ViewType.VIEW_TYPE_ARRIVAL_REMINDER.getIndex(),viewTypeOrdinal);
                break;
            case VIEW_TYPE_EDIT_SHIPPING:
                editShipping(viewTypeOrdinal);
                break;
            case VIEW_TYPE_BATCH_REFUND:
                batchRefund(viewTypeOrdinal);
                break;
            case VIEW_TYPE_AFTER_SALE:
                // After-sale taps take the same path as batch refund and open the batch refund
                // screen.
                batchRefund(viewTypeOrdinal);
                break;
        }
    }

    private void getPay(int position) {
        // An out-of-range index, for example after the list reloads under the tap, makes the
        // handler return silently.
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        // Confirming leads to onOrderAction, which requests getPayInfo for the order at this
        // position.
        showConfirmDialog(R.string.getPayConfirm,ViewType.VIEW_TYPE_GET_PAY.getIndex(),position);
    }

    @Override
    protected void onMoreClick(ViewType viewType, View v, int viewTypeOrdinal) {
        if (moreMenu != null) {
            moreMenu.dismiss();
        }
        // Only the more button opens the popup; other view types just close any open menu.
        if (viewType == ViewType.VIEW_TYPE_MORE) {
            showMoreMenu(v, viewTypeOrdinal);
        }
    }

    private void showMoreMenu(View view, int position) {
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);

        // the more menu only lists the buttons after the first four
        if (item.moreButtons.size() == 0) {
            // A fresh list is used, so the removals below never touch button_list.
            item.moreButtons = new ArrayList<>();
            item.moreButtons.addAll(item.button_list);
            if (item.moreButtons.size() > 4) {
                for (int i = 0; i < 4; i++) {
                    item.moreButtons.remove(0);
                }
            }
        }

        if (moreMenu == null) {
            moreMenu = new MoreButtonPopupWindow(getActivity(), this);
        }
        // One popup serves all rows, so the order is set again before each show.
        moreMenu.setOrderInfo(item);
        moreMenu.showMoreMenu(view, position);
    }

    private void setRemark(View view, String remark) {
        // Kept for onRefreshOrders; the request itself uses the orderId stored by
        // showRemarkDialog.
        this.remark = remark;
        addRequest(presenter.getSession().updateOrderRemark(orderId, remark));
    }

    private void closeOrder(String orderId, String text) {
        // If the selected text is empty, a toast appears and the dialog stays open. Otherwise the
        // reason is sent and the dialog is dismissed.
        if (closeDialog.getSelectedText().equals("")) {
            showToastMessage("请选择关闭原因");
        } else {
            addRequest(presenter.getSession().publishCancelReason(orderId, text));
            closeDialog.dismiss();
        }
    }

    private void onCloseCancel(String text) {
        closeDialog.dismiss();
    }

    private void delayOrder(String orderId, String share) {
        // A null or empty value is sent unchanged. Otherwise carriage returns and the day
        // character are stripped, so "3天\r" is sent as "3".
        if (!StringUtils.isEmpty(share)) {
            if (share.contains("\r")) {
                share = share.replaceAll("\r", "");
            }
            share = share.replaceAll("天", "");//过滤中文
        }
        addRequest(presenter.getSession().publishDelayOrder(orderId, share));
        // The dialog closes right after the request is queued, whatever the outcome.
        delayDialog.dismiss();
        }

    private void onDelayCancel(String text) {
        delayDialog.dismiss();
    }

    @Override
    protected void initViews() {
        // Resets a static field on OrderNavigator, which every other user of that class sees.
        OrderNavigator.orderType = 0;
    }

    protected void showWaybillDialog(int position) {
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        // Stored because the dialog's callbacks carry no order and read this field.
        orderId = item.order_id;
        waybillDialog.show();
    }

    @Override
    public void onReasonSubmitted() {
        // Both audit callbacks send the same call for the stored order, with different status
        // codes. Only this one passes the text entered in the dialog.
        addRequest(presenter.getSession().auditCancelOrder(orderId, "3", waybillDialog.getReason()));
    }

    @Override
    public void onAgree() {
        addRequest(presenter.getSession().auditCancelOrder(orderId, "2", ""));
    }

    public void batchRefund(int position){
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        OrderNavigator.openBatchRefund(getActivity(), item.order_id);
    }

    public void editShipping(int position){
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        // A buy_type of 3 is edited by order id; every other type is edited by the item's
        // delivery_id.
        if (item.buy_type == 3) {
            OrderNavigator.openEditShipping(getActivity(), item.order_id);
        } else {
            OrderNavigator.openEditShippingByDelivery(getActivity(),item.delivery_id);
        }

    }

    public void openOrderDetail(int position ,Class<?> classF){
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);

        OrderNavigator.openOrderDetail(getActivity(),classF, item.order_id);
    }

    protected void toDelivery(int position) {
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        orderId = item.order_id;
        Log.d("XXX",""+ PrinterConfig.getInstance().printerIndex);
        // The printer index picks the delivery path. 0 opens the delivery screen, 1 sends a
        // one-key delivery with no price, and any other value first requests the freight price.
        // orderId is stored above because showDialogMessage and setShippingFee deliver using the
        // field.
        if (PrinterConfig.getInstance().printerIndex == 0) {
            OrderNavigator.openDelivery(OrderDeliveryFragment.class, getActivity(), item.order_id);
        } else if (PrinterConfig.getInstance().printerIndex == 1) {
            addRequest(presenter.getSession().oneKeyDelivery(item.order_id, null));
        }else {
            addRequest(presenter.getSession().getFreightPrice(item.order_id));
            }
        }



    protected void partDelivery(int position) {
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        // An order_cancel value of 1 blocks partial delivery with a toast, before any state is
        // stored.
        if (item.order_cancel == 1) {
            showToastMessage("买家已申请取消订单，请优先处理买家的\"取消订单\"申请");
            return;
        }
        orderId = item.order_id;
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ORDER_ID.getKeyName(), orderId);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "去发货");
        Navigator.startShellActivityWithBundle(getActivity(), OrderPartDeliveryFragment.class, bundle);
    }

    public void printOrder(int position) {
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        ThermalPrinter.printOrderCopies(item, getActivity());
    }

    public void showRemarkDialog(int position) {
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        // Together with orderId, this lets onRefreshOrders check that the row still holds the same
        // order when the remark comes back.
        this.position = position;
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        orderId = item.order_id;

        InputDialog.InputDialogBuilder inputDialogBuilder = new InputDialog.InputDialogBuilder(getContext());
        inputDialogBuilder.setTitle("备注");
        inputDialogBuilder.setMessage("备注不能为空");
        inputDialogBuilder.setHint("请输入备注信息");
        inputDialogBuilder.setConfirmButton("确定", createRemarkListener());
        inputDialogBuilder.build().show();
    }

    protected InputDialog.OnInputConfirmListener createRemarkListener() {
        return (v, text) -> {
            setRemark(v, text);
        };
    }

    @Override
    public void showGoodsImages(String orderId, List items) {
        ListSelectDialog.Builder builder = new ListSelectDialog.Builder(getContext());
        builder.setTitle("请选择关闭的理由");
        builder.setConfirm("确定", text -> {
            closeOrder(orderId, text);
        });
        builder.setCancel("取消", text -> {
            onCloseCancel(text);
        });
        builder.setItemsWithSelection(items, -1);
        closeDialog = builder.create();
        closeDialog.show();
    }


    @Override
    public void refresh() {
        // Before the base refresh, auto-cut is turned off, the activity's static filter popup is
        // reset, and its shared filter data is cleared unless it is empty.
        PrinterConfig.getInstance().autoCut = false;
        if (OrderListActivityNew.filterPopup != null){
            //清空过滤器
            OrderListActivityNew.filterPopup.resetFilters();
            if(!AppUtils.isEmptyObject(OrderListActivityNew.filterData)){
                OrderListActivityNew.filterData.clearData();
            }
        }
       super.refresh();
    }

    @Override
    public void showAttachments(String orderId, List items) {
        ListSelectDialog.Builder builder = new ListSelectDialog.Builder(getContext());
        builder.setTitle("请选择延长的天数");
        builder.setConfirm("确定", text -> {
            delayOrder(orderId, text);
        });
        builder.setCancel("取消", text -> {
            onDelayCancel(text);
        });
        builder.setItems(items);
        delayDialog = builder.create();
        delayDialog.show();
    }

    @Override
    protected void afterLoad() {
        // After every list load, the shop config is requested again.
        addRequest(presenter.getSession().getShopConfig());
    }

    protected void assignOrder(int position) {
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        OrderNavigator.openAssignOrder(getActivity(),item.order_id);
    }

    protected void closeOrderItem(int position) {
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        addRequest(presenter.getSession().getCancelReason(item.order_id));
    }

    protected void delayOrderItem(int position) {
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        addRequest(presenter.getSession().delayReceipt(item.order_id));
    }

    @Override
    protected void requestOrderList(int page, String kw, String sort, boolean refresh, OrderFilterData data) {
        // The sort argument is not forwarded; the request uses page, keyword, filter data and the
        // refresh flag.
        addRequest(presenter.getSession().listOrdersSetA(page, kw, data, refresh));
    }

    protected void cancelAssign(int position) {
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        showConfirmDialog(R.string.assignCancelTip,ViewType.VIEW_TYPE_CANCEL_ASSIGNED.getIndex(),position);
    }

    @Override
    public void showEmptyMessage(String message) {
    }

    @Override
    public void openPageWithData(Class<?> classF, Object data) {
        // A null class opens the logistics list, with data as the order id and buyType turned into
        // a string. Any non-null class opens the courier delivery page. In both cases data must be
        // a String, or the cast fails.
        if(classF == null){
            OrderNavigator.openLogisticsList(getActivity(),(String )data,buyType+"");
        }else {
            OrderNavigator.openDelivery(CourierDeliveryFragment.class,getActivity(),(String) data);
        }
    }

    protected void viewLogistics(int position) {
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        buyType = item.buy_type;
        // Same split as editShipping: buy_type 3 uses the by-id logistics request, and other types
        // use the plain one.
        if (buyType == 3){
            addRequest(presenter.getSession().getLogisticsListById(item.order_id));
        }else {
            addRequest(presenter.getSession().getLogisticsList(item.order_id));
        }
    }

    protected void changePrice(int position) {
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        // A null order_data skips the check; a pre_sale_mode of 1 stops the edit with a toast.
        if (!AppUtils.isEmptyObject(item.order_data)) {
            if(item.order_data.pre_sale_mode == 1){
                showToastMessage("定金模式不支持修改价格");
                return;
            }
        }
        OrderNavigator.openEditPrice(getActivity(),item.order_id);
    }

    @Override
    public void showDialogMessage(String  logisticsInfo , String isCode  ){
        // When isCode is "1", the stored order is delivered at once with no price. Any other value
        // opens a fee dialog prefilled with logisticsInfo, and its confirm sends the entered
        // amount through setShippingFee.
        if("1".equals(isCode)){
            addRequest(presenter.getSession().oneKeyDelivery(orderId, null));
        }else {
            FreightPriceDialog.Builder build = new FreightPriceDialog.Builder(getActivity());
            build.setTitle("物流配送费");
            build.setContent("请确认好物流费用后再进行发货");
            build.setHint("请输入正确的运费");
            build.setInitialValue(logisticsInfo);
            build.setConfirmButton("确定",(view, s) -> {
                setShippingFee(view, s);
            });
            build.create().show();
        }

    }

    private void setShippingFee(View v, String price) {
        addRequest(presenter.getSession().oneKeyDelivery(orderId, price));
    }

    protected void quickRevision(int position) {
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        orderId = item.order_id;
        Log.d("XXX",""+ PrinterConfig.getInstance().printerIndex);
        // Quick revision takes two confirmations. This first dialog returns to onOrderAction as
        // QUICK_REVISION, which opens a second dialog tagged TO_DELIVERY. Confirming that one
        // calls deliverOrder.
        showConfirmDialog(R.string.confirmVerifyTipOne,ViewType.VIEW_TYPE_QUICK_REVISION.getIndex(),position);
    }

    @Override
    public void onOrderAction(int viewTypeOrdinal, int position, int sectionId) {
        // The base class handles the action first; this override then re-checks the index, because
        // the list may have changed while the dialog was open.
        super.onOrderAction(viewTypeOrdinal, position, sectionId);
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        switch (ViewType.fromOrdinal(viewTypeOrdinal)) {
            case VIEW_TYPE_TO_DELIVERY:
                addRequest(presenter.getSession().deliverOrder(item.order_id));
                break;
            case VIEW_TYPE_QUICK_REVISION:
                showConfirmDialog(R.string.confirmVerifyTip,ViewType.VIEW_TYPE_TO_DELIVERY.getIndex(),position);
                break;
            case VIEW_TYPE_CANCEL_ASSIGNED:
                addRequest(presenter.getSession().cancelAssign(item.order_id));
                break;
            case VIEW_TYPE_GET_PAY:
                addRequest(presenter.getSession().getPayInfo(item.order_id));
                break;
            case VIEW_TYPE_ARRIVAL_REMINDER:
                addRequest(presenter.getSession().arrivalOrder(item.order_id));
                break;
        }
    }
    @Override
    public void onRefreshOrders() {
        // Returns without changes if position is out of range, or if the row there no longer holds
        // the stored orderId. Either way the remark is never attached to the wrong order.
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel currentOrder = (OrderInfoModel) adapter.getItems().get(position);
        if (orderId == null || !orderId.equals(currentOrder.order_id)) {
            return;
        }

        // Only the remark text is set on the new entry. It is appended to the order and the whole
        // list is redrawn.
        RemarkModel remarkModel = new RemarkModel();
        remarkModel.remark = remark;

        currentOrder.shop_remark_array.add(remarkModel);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void showOrderList(DataModelOrderList dataModel) {
        // The list data goes to the activity's static filter popup; unlike refresh, there is no
        // null check here.
        OrderListActivityNew.filterPopup.setOrderList(dataModel);
    }

    protected void showNotice(int position) {
        if(AppUtils.isIndexOutOfBounds(position, adapter.getItems())){
            return;
        }
        OrderInfoModel item = (OrderInfoModel) adapter.getItems().get(position);
        // The notice request goes out straight away, without a confirmation dialog.
        addRequest(presenter.getSession().noticeOrder(item.order_id));
    }
}
