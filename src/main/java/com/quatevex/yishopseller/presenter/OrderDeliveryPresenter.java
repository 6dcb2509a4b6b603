/*
 * Adds delivery-side actions to the order detail presenter: cancelling a dispatch and showing
 * where the courier is. It also redraws the detail screen from delivery_info instead of
 * order_info. handleResponse lets the parent handle each type first, then starts the delivery call
 * for its own two types. The request's returned string is used as the order argument.
 * onOrderDetailLoaded sets the order in which sections are drawn, and its final step, showButtons,
 * picks the action button and tracking text from delivery_status and shipping_type.
 */
package com.quatevex.yishopseller.presenter;

import android.os.Bundle;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Fragment.CourierLocationFragmentGD;
import com.quatevex.yishopseller.ResponseModel.Deliveryman.DeliveryModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;

public class OrderDeliveryPresenter extends OrderDetailGoodsPresenter {

    /**
     * Other types are left to the parent only. The two cases here each start one orderApi request.
     */
    @Override
    public void handleResponse(int type, String response) {
        super.handleResponse(type, response);
        switch (HttpType.fromOrdinal(type)) {
            // 取消配送
            case HTTP_CANCEL_DELIVERY_TYPE:
                cancelDelivery(response);
                break;
            // 配送员位置
            case HTTP_DELIVERY_LOCATION:
                loadDeliveryLocation(response);
                break;
        }
    }

    /**
     * Cancels the dispatch. Whatever the outcome, an attached view shows a message and then
     * closes.
     */
    private void cancelDelivery(String orderId) {
        orderApi.cancelDispatch(orderId, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
                // Error and success end the same way with finishScreen; only the message text
                // differs.
                getView().finishScreen();
            }

            @Override
            public void onSuccess(ResponseCommonModel response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(response.message);
                getView().finishScreen();
            }
        });
    }

    /**
     * The shop address section shows the delivery_info contact name, phone, address and region,
     * with an empty string as the last argument.
     */
    @Override
    protected void showShopAddress(ModelOrderDetail response) {
        getView().showShippingInfo(response.data.delivery_info.name, response.data.delivery_info.tel, response.data.delivery_info.address,
                response.data.delivery_info.region_code, response.data.delivery_info.region_name, "");
    }

    /**
     * Fetches the courier's location and opens CourierLocationFragmentGD with it.
     */
    private void loadDeliveryLocation(String orderId) {
        orderApi.loadDeliverymanLocation(orderId, new ResultCallback<DeliveryModel>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(DeliveryModel response) {
                if (!isViewAttached()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // deliver_point travels in the Bundle under KEY_DELIVERY_ADDRESS, so the opened
                // page must read that key.
                bundle.putString(ParamKey.KEY_DELIVERY_ADDRESS.getKeyName(), response.data.deliver_point);
                getView().openPage(CourierLocationFragmentGD.class, bundle);
            }
        });
    }

    /**
     * refreshView runs after the delivery status and before the other sections. The goods list
     * comes from delivery_info, while invoice and pay info still come from order_info.
     */
    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail response) {
        // 配送状态
        showDeliveryStatus(response);
        // 刷新页面
        refreshView();
        // 收货人信息
        showReceiver(response);
        // 商品列表
        showGoodsList(response.data.delivery_info);
        // 店铺地址
        showShopAddress(response);
        showStatus(response);
        // 发票信息
        showInvoice(response.data.order_info);
        // 付款信息
        showPayInfo(response.data.order_info);
        // 显示按钮
        showButtons(response.data);
    }

    // 显示该页面的各种按钮
    @Override
    protected void showButtons(DataModelOrderDetail model) {
        // Nothing is drawn when no view is attached.
        if (!isViewAttached()) {
            return;
        }
        OrderInfoModel orderInfoModel = model.delivery_info;
        // Status 3 and 4 each get one action button plus tracking text. Any other status only
        // calls showOrderStatus(0).
        switch (orderInfoModel.delivery_status) {
            case 3:
                // shipping_type "1" offers the cancel-assignment button, and "2" offers the
                // cancel-crowd button. Any other value leaves status 3 with no button and no
                // tracking text.
                if (orderInfoModel.shipping_type.equals("1")) {
                    getView().showPaymentDialog(0, "取消指派", ViewType.VIEW_TYPE_CANCEL_ASSIGNED);
                    getView().showTrackingInfo("指派配送", "订单已指派，等待派送员接单中！");
                } else if (model.delivery_info.shipping_type.equals("2")) {
                    getView().showPaymentDialog(0, "取消众包", ViewType.VIEW_TYPE_CANCEL_CROWD);
                    getView().showTrackingInfo("众包抢单", "订单已众包，等待派送员抢单中！");
                }
                break;
            case 4:
                String name = "";
                String shippingName = "";
                String mobile = "";
                if (orderInfoModel.shipping_type.equals("1")) {
                    name = "指派配送";
                } else if (model.delivery_info.shipping_type.equals("2")) {
                    name = "众包抢单";
                }

                // The courier's name and phone come from the crowd entry only when app_default is
                // "crowd". Any other value reads the assign entry.
                if (model.shipping_list.app_default.equals("crowd")) {
                    shippingName = model.shipping_list.list.crowd.deliver_name;
                    mobile = model.shipping_list.list.crowd.deliver_mobile;
                } else {
                    shippingName = model.shipping_list.list.assign.deliver_name;
                    mobile = model.shipping_list.list.assign.deliver_mobile;
                }
                getView().showPaymentDialog(0, "查看派送员位置", ViewType.VIEW_TYPE_COURIER_LOCATION);
                // For a courier named X with mobile Y, the text reads "订单已被X(Y)成功接单…". name stays
                // empty if shipping_type is neither "1" nor "2".
                getView().showTrackingInfo(name, "订单已被" + shippingName + "(" + mobile + ")成功接单，等待派送员取货中！");
                break;
            default:
                getView().showOrderStatus(0);
                break;
        }
    }


}
