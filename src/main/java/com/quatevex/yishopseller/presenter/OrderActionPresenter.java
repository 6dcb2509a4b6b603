/*
 * Turns each finished order request into its follow-up step for the order detail screen: another
 * order call, a refresh broadcast, a toast or a page change. handleResponse receives a request
 * type and the returned string, and passes that string as the order argument to a private helper.
 * Most helpers call orderApi, then report back through getView() only while a view is attached.
 * Several cases first post EVENT_REFRESH_INDEX on the default EventBus so list screens reload.
 * onOrderDetailLoaded sets the order in which the inherited show* steps fill the screen.
 */
package com.quatevex.yishopseller.presenter;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Fragment.CourierDeliveryFragment;
import com.quatevex.yishopseller.ResponseModel.CancelOrder.Model;
import com.quatevex.yishopseller.ResponseModel.DelayOrder.ResponseDelayOrderModel;
import com.quatevex.yishopseller.ResponseModel.Order.AutoDeliveryConfigModel;
import com.quatevex.yishopseller.ResponseModel.Order.OneKeyDeliveryModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.Util.SpeechManager;
import com.quatevex.yishopseller.Util.ToastHelper;
import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderActionPresenter extends OrderDetailPresenter {

    /**
     * The parent's handling runs first for every type, so types it owns still work and the switch
     * below only adds to them.
     */
    @Override
    public void handleResponse(int type, String response) {
        super.handleResponse(type, response);
        // Types with no case here do nothing more in this class. The refresh events in some cases
        // are posted before the follow-up request starts, so they go out even if that request
        // later fails.
        switch (HttpType.fromOrdinal(type)) {
            case HTTP_CANCEL_ASSIGN:
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
                submitAndRefresh(response);
                break;
            // 延长收货时间
            case HTTP_DELAY_ORDER:
                loadDelayOptions(response);
                break;
            // 确认付款
            case HTTP_GET_PAY:
                submitAndRefresh(response);
                break;
            // 同意取消
            case HTTP_AUDIT_CANCEL_ORDER:
                //刷新列表
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
                submitAndRefresh(response);
                break;
            // 延长收货时间
            case HTTP_DELAY_ORDER_PUBLISH:
                submitAndRefresh(response);
                break;
            // 取消理由
            case HTTP_ORDER_CANCEL_REASON:
                loadCloseReasons(response);
                break;
            // 发布取消
            case HTTP_ORDER_CANCEL_REASON_PUBLISH:
                //刷新列表
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
                submitAndRefresh(response);
                break;
            // 物流信息
            case HTTP_LOGISTICS_LIST:
                loadLogistics(response);
                break;
            //订单抢单或接单
            case HTTP_ORDER_TAKE:
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
                takeOrder(response);
                break;
            // 接单并派送
            case HTTP_ORDER_ONE_KEY_DELIVERY:
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
                oneKeyDelivery(response);
                break;
            // 运费
            case HTTP_FREIGHT_PRICE:
                loadFreightPrice(response);
                break;
            //删除
            case HTTP_DELETE:
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
                submitAndRefresh(response);
                break;
            case HTTP_NOTICE:
                notifyArrival(response);
                break;
            case HTTP_ORDER_REMARK:
                submitRemark(response);
                break;
            // Arrival uses the remark handler, so it only shows the message and does not call
            // finishScreen.
            case HTTP_ORDER_ARRIVAL:
                submitRemark(response);
                break;
        }
    }

    /**
     * Loads close reasons for the order and hands them, with the returned order_id, to
     * showGoodsImages.
     */
    private void loadCloseReasons(String orderId) {
        orderApi.loadCloseReason(orderId, new ResultCallback<Model>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(Model response) {
                if (!isViewAttached()) {
                    return;
                }
                // An empty reason array ends the call silently, with no message and no view call.
                if (StringUtils.isEmpty(response.data.close_reason_array)) {
                    return;
                }
                int len = response.data.close_reason_array.length;
                // subList(0, len) covers the whole array, so the new ArrayList holds every reason
                // in server order.
                ArrayList<String> reasons = new ArrayList<String>(Arrays.asList(response.data.close_reason_array).subList(0, len));
                getView().showGoodsImages(response.data.order_id, reasons);
            }
        });
    }

    /**
     * Loads the allowed delay lengths and shows them as choices through showAttachments, together
     * with the returned order_id.
     */
    private void loadDelayOptions(String orderId) {
        orderApi.loadDelayReceiveTime(orderId, new ResultCallback<ResponseDelayOrderModel>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(ResponseDelayOrderModel response) {
                if (!isViewAttached()) {
                    return;
                }
                // An empty array ends the call with nothing shown.
                if (StringUtils.isEmpty(response.data.delay_days_array)) {
                    return;
                }
                int len = response.data.delay_days_array.length;
                List<String> options = new ArrayList<String>();
                for (int i = 0; i < len; i++) {
                    // Each value gets the 天 suffix, so an array of 3 and 7 becomes the options
                    // "3天" and "7天".
                    options.add(response.data.delay_days_array[i] + "天");
                }
                getView().showAttachments(response.data.order_id, options);
            }
        });
    }

    /**
     * Loads the auto delivery config and passes both its data and its no_use field to
     * showDialogMessage.
     */
    private void loadFreightPrice(String orderId) {
        orderApi.loadAutoDeliveryConfig(orderId, new ResultCallback<AutoDeliveryConfigModel>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(AutoDeliveryConfigModel response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showDialogMessage(response.data, response.no_use);
            }
        });
    }

    private void loadLogistics(String orderId) {
        orderApi.loadLogistics(orderId, new ResultCallback<com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model response) {
                if (!isViewAttached()) {
                    return;
                }
                // A non-null, non-empty data list only triggers onOrderUpdated. A null or empty
                // list shows the fixed "no logistics" text instead.
                if (!StringUtils.isNull(response.data) && response.data.size() > 0) {
                    getView().onOrderUpdated();
                } else {
                    getView().showMessage("暂无物流信息");
                }

            }
        });
    }

    /**
     * The string is parsed by ResponseDispatcher rather than sent through orderApi. Only a success
     * callback is given, and it makes no attached-view check before using getView().
     */
    private void oneKeyDelivery(String orderId) {
        ResponseDispatcher.parse(orderId, OneKeyDeliveryModel.class, new ResponseDispatcher.ResultCallback<OneKeyDeliveryModel>() {
            @Override
            public void onSuccess(OneKeyDeliveryModel response) {
                ToastHelper.forceShowToast(response.message);
                // Opens CourierDeliveryFragment with the new delivery_id, then posts refreshes for
                // both the order list and the order detail.
                getView().openPageWithData(CourierDeliveryFragment.class, response.data.delivery_info.delivery_id);
                EventPoster.postRefreshOrderList();
                EventPoster.postRefreshOrderDetail();
            }
        });
    }

    /**
     * Runs operateOrder and shows only the result message. Unlike submitAndRefresh, it leaves the
     * screen open on success.
     */
    private void submitRemark(String orderId) {
        orderApi.operateOrder(orderId, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(ResponseCommonModel response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(response.message);
            }
        });
    }

    /**
     * On success the message is followed by finishScreen; on error only the message is shown.
     */
    private void submitAndRefresh(String orderId) {
        orderApi.operateOrder(orderId, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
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
     * Uses operateOrderAndRefresh and reports through toasts instead of the view. Neither callback
     * checks isViewAttached, so the result is shown even after the screen is gone.
     */
    private void notifyArrival(String orderId) {

        orderApi.operateOrderAndRefresh(orderId, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String message) {
                ToastHelper.forceShowToast(message);
            }

            @Override
            public void onSuccess(ResponseCommonModel response) {
                ToastHelper.showLongToastResource(R.string.arrivalNoticeSuccess);
            }
        });
    }

    /**
     * Accepts the order. On success the message is shown and the sentence is spoken three times
     * before finishScreen closes the page. On error only the message appears.
     */
    private void takeOrder(String orderId) {
        orderApi.acceptOrder(orderId, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(ResponseCommonModel response) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(response.message);
                //声音提醒
                SpeechManager.getInstance().speak("接单成功，请及时处理。接单成功，请及时处理。接单成功，请及时处理。");
                getView().finishScreen();
            }
        });
    }

    /**
     * Fills the detail screen step by step: delivery status first, then the order_info sections,
     * then status, invoice, and finally the buttons built from the whole data model.
     */
    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail response) {
        showDeliveryStatus(response);
        // 预售信息
        showPreSaleInfo(response);
        // 显示下单时间
        showCountdown(response.data.order_info);
        // 显示收货人信息
        showReceiverAddress(response.data.order_info);
        // 显示商品列表
        showGoodsList(response.data.order_info);
        // 显示店铺备注
        showShopRemark(response.data.order_info);
        // 显示支付信息
        showPayInfo(response.data.order_info);

        // 显示订单状态
        showStatus(response);
        // 显示发票信息
        showInvoice(response.data.order_info);
        // 显示按钮
        showButtons(response.data);

    }

}
