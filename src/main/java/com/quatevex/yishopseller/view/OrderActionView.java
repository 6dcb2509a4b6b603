/*
 * Screen contract for acting on one order. Most methods render one part of the order, mostly
 * taking the whole OrderInfoModel rather than single fields. showButtons receives the action
 * buttons together with their order, the same pair bindButtonWithState takes. Other methods report
 * progress and outcome (onActionStart, hideDialog, onOrderUpdated, finishScreen), open another
 * screen by class with a Bundle or a data object, or show dialogs for a message, a payment prompt
 * tagged with an id and ViewType, or shipping details.
 */
package com.quatevex.yishopseller.view;

import android.os.Bundle;

import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.ButtonModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderScheduleModel;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.List;

@SuppressWarnings("unused")
public interface OrderActionView extends BaseView {
    void onActionStart();
    void finishScreen();
    void hideDialog();
    void showOrderStatus(int status);
    void showOrderStatusText(OrderInfoModel order, String label);
    void showOrderNo(String orderNo);
    void showOrderSummary(OrderInfoModel order);
    void showButtons(List<ButtonModel> opButtonList, OrderInfoModel order);
    void showReceiverName(String receiverName);
    void showAddress(OrderInfoModel order);
    void showTrackingInfo(String title, String value);
    void showGoods(List<GoodsInfoModel> goodsList);
    void showAmount(OrderInfoModel order);
    void showPrice(OrderInfoModel order);
    void showPayment(OrderInfoModel order);
    void showSchedules(List<OrderScheduleModel> scheduleList);
    void showInvoice(OrderInfoModel order);
    void showBuyer(OrderInfoModel order);
    void showOrderDetail(DataModelOrderDetail data);
    void showOrderInfo(OrderInfoModel order);
    void showAttachments(String label, List<String> images);
    void showGoodsImages(String label, List<String> images);
    void showRemark(String label);
    void showDeliveryInfo(String label);
    void openPage(Class<?> targetClass, Bundle args);
    void openPageWithData(Class<?> targetClass, Object data);
    void showDialogMessage(String title, String content);
    void showPaymentDialog(int dialogId, String tips, ViewType viewType);
    /**
     * Takes a shipping method string, where showShippingDialog takes the whole order in its place.
     */
    void showShippingInfo(String name, String id, String tel, String address, String fee, String method);
    void showShippingDialog(String name, String id, String tel, String address, String fee, OrderInfoModel order);
    void onOrderUpdated();
}
