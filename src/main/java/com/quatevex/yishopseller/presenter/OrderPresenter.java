/*
 * Receives raw HTTP response strings tagged with an HttpType ordinal in handleResponse and routes
 * each one to a private parse method. That method hands the string to the shared ResponseHandler
 * singleton, or to ResponseDispatcher for one-key delivery, together with a callback. The
 * callbacks then update the attached OrderListView, show toasts, or write to shared singletons
 * such as PrinterConfig and SpeechManager. Many order-changing responses also post an
 * EVENT_REFRESH_INDEX message on the default EventBus before parsing starts, so that refresh fires
 * whatever the parse outcome. Order-list responses also rebuild the status-tab labels from the
 * returned counts.
 */
package com.quatevex.yishopseller.presenter;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Fragment.CourierDeliveryFragment;
import com.quatevex.yishopseller.ResponseModel.CancelOrder.Model;
import com.quatevex.yishopseller.ResponseModel.DelayOrder.ResponseDelayOrderModel;
import com.quatevex.yishopseller.ResponseModel.Order.AutoDeliveryConfigModel;
import com.quatevex.yishopseller.ResponseModel.Order.CountsModel;
import com.quatevex.yishopseller.ResponseModel.Order.OneKeyDeliveryModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderList.ModelOrderList;
import com.quatevex.yishopseller.ResponseModel.PageModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.Util.SpeechManager;
import com.quatevex.yishopseller.Util.ToastHelper;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.OrderListView;
import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Turns raw order-related responses into view updates. Every parse callback that touches the view
 * first checks isViewAttached().
 */
public class OrderPresenter extends BasePresenter<OrderListView> {

    /**
     * Taken from the OrderRequestFactory singleton in the constructor; within this class it is
     * only handed out through getSession.
     */
    protected final OrderRequestFactory session;
    /**
     * Shared parser for most responses: each load or handle method passes it the raw string plus a
     * ResultCallback and reacts in onSuccess or onError.
     */
    protected final ResponseHandler api;

    public OrderPresenter() {
        this.session = OrderRequestFactory.getInstance();
        this.api = ResponseHandler.getInstance();
    }

    /**
     * Unpacks an order-list page: it pushes page numbers, status-tab counts and items to the view,
     * stops refreshing on the last page, and finally passes the whole data block on.
     */
    protected void loadOrderList(String response) {
        this.api.loadOrderList(response, new ResultCallback<ModelOrderList>() {
            @Override
            public void onSuccess(ModelOrderList responseModel) {
                if (isViewAttached()) {
                    // The page numbers are read before the item check because the last-page test
                    // further down compares them.
                    PageModel pageModel = responseModel.data.page;
                    int currentPage = pageModel.cur_page;
                    int pageCount = pageModel.page_count;
                    getView().showPageInfo(currentPage, pageCount);
                    // Picks which counts feed the tabs: order_counts when its all field is
                    // non-empty, otherwise delivery_counts when its all is non-empty, and
                    // otherwise order_counts again as the fallback.
                    if (!StringUtils.isEmpty(responseModel.data.order_counts.all)) {
                        OrderPresenter.this.showCounts(responseModel.data.order_counts);
                    } else if (!StringUtils.isEmpty(responseModel.data.delivery_counts.all)) {
                        OrderPresenter.this.showCounts(responseModel.data.delivery_counts);
                    } else {
                        OrderPresenter.this.showCounts(responseModel.data.order_counts);
                    }
                    // A non-empty list is shown as items; an empty one switches the view to its
                    // empty state instead.
                    if (responseModel.data.list.size() > 0) {
                        getView().showItems(responseModel.data.list);
                        // Refresh stops only when the current page equals the page count, for
                        // example page 3 of 3; on page 2 of 3 it keeps going.
                        if (currentPage == pageCount) {
                            getView().stopRefresh();
                        }
                    } else {
                        getView().showEmpty();
                    }
                    // Runs in both branches, so the view receives the full data block even when
                    // the list is empty.
                    getView().showOrderList(responseModel.data);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    getView().showMessage(message);
                }
            }
        });
    }

    /**
     * Stores the returned type in the shared PrinterConfig singleton's printerIndex, and only
     * while a view is attached; nothing is shown on success.
     */
    private void loadAutoDeliveryConfig(String response) {
        this.api.loadAutoDeliveryConfig(response, new ResultCallback<AutoDeliveryConfigModel>() {
            @Override
            public void onSuccess(AutoDeliveryConfigModel model) {
                if (isViewAttached()) {
                    PrinterConfig.getInstance().printerIndex = model.type;
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    getView().showMessage(message);
                }
            }
        });
    }

    /**
     * Like handleCommonResult, except that a successful response also asks the view to reload its
     * orders after showing the server message.
     */
    private void submitRemark(String response) {
        this.api.operateOrder(response, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                if (isViewAttached()) {
                    getView().showMessage(model.message);
                    getView().onRefreshOrders();
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    getView().showMessage(message);
                }
            }
        });
    }

    /**
     * Generic outcome for order operations: the server message on success or the error text on
     * failure, with no reload triggered here.
     */
    private void handleCommonResult(String response) {
        this.api.operateOrder(response, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                if (isViewAttached()) {
                    getView().showMessage(model.message);
                }
            }


            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    getView().showMessage(message);
                }
            }
        });
    }

    /**
     * Looks up the first logistics entry and opens a page for the order_id of its first goods
     * item, passing null as the page class.
     */
    private void loadLogistics(String response) {
        this.api.loadLogistics(response, new ResultCallback<com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model>() {
            @Override
            public void onSuccess(com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model model) {
                if (isViewAttached()) {
                    if (!StringUtils.isEmpty(model.data)) {
                        // When data is non-empty but its first entry has no goods, neither a page
                        // nor a message appears.
                        if (!StringUtils.isEmpty(model.data.get(0).goods_list) && model.data.get(0).goods_list.size() > 0) {
                            String order_id = model.data.get(0).goods_list.get(0).order_id;
                            getView().openPageWithData(null, order_id);
                        }
                    } else {
                        // The no-logistics message is shown only when the data list itself is
                        // empty.
                        getView().showMessage("暂无物流信息");
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    getView().showMessage(message);
                }
            }
        });
    }

    /**
     * Same messages as handleCommonResult, but the parse goes through operateOrderAndRefresh
     * rather than operateOrder.
     */
    private void handleDeliveryResult(String response) {
        this.api.operateOrderAndRefresh(response, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                if (isViewAttached()) {
                    getView().showMessage(model.message);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    getView().showMessage(message);
                }
            }
        });
    }

    /**
     * Freight prices are parsed with the same AutoDeliveryConfigModel parser as the shop config,
     * and its data and no_use fields are shown in a dialog.
     */
    private void loadFreightPrice(String response) {
        this.api.loadAutoDeliveryConfig(response, new ResultCallback<AutoDeliveryConfigModel>() {
            @Override
            public void onSuccess(AutoDeliveryConfigModel configModel) {
                if (isViewAttached()) {
                    getView().showDialogMessage(configModel.data, configModel.no_use);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    getView().showMessage(message);
                }
            }
        });
    }

    /**
     * Turns each delay option into a label with the suffix 天, so an array of 3, 5, 7 becomes "3天",
     * "5天", "7天", shown with the order_id.
     */
    private void loadDelayDays(String response) {
        this.api.loadDelayReceiveTime(response, new ResultCallback<ResponseDelayOrderModel>() {
            @Override
            public void onSuccess(ResponseDelayOrderModel responseModel) {
                // An empty delay array ends in silence: neither options nor a message reach the
                // view.
                if (isViewAttached() && !StringUtils.isEmpty(responseModel.data.delay_days_array)) {
                    int length = responseModel.data.delay_days_array.length;
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        list.add(responseModel.data.delay_days_array[i] + "天");
                    }
                    getView().showAttachments(responseModel.data.order_id, list);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    getView().showMessage(message);
                }
            }
        });
    }

    /**
     * Shows the close reasons for an order through the view's showGoodsImages, keyed by order_id.
     */
    private void loadCancelReasons(String response) {
        this.api.loadCloseReason(response, new ResultCallback<Model>() {
            @Override
            public void onSuccess(Model model) {
                if (isViewAttached() && !StringUtils.isEmpty(model.data.close_reason_array)) {
                    int length = model.data.close_reason_array.length;
                    // subList(0, length) covers the whole array, so the result is a resizable
                    // ArrayList copy holding every reason in server order.
                    List<String> list = new ArrayList<>(Arrays.asList(model.data.close_reason_array).subList(0, length));
                    getView().showGoodsImages(model.data.order_id, list);
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    getView().showMessage(message);
                }
            }
        });
    }

    /**
     * On success the server message is shown and a spoken prompt plays; the prompt string holds
     * the same sentence three times over.
     */
    private void takeOrder(String response) {
        this.api.acceptOrder(response, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                if (isViewAttached()) {
                    getView().showMessage(model.message);
                    SpeechManager.getInstance().speak("接单成功，请及时处理。接单成功，请及时处理。接单成功，请及时处理。");
                }
            }

            @Override
            public void onError(String message) {
                if (isViewAttached()) {
                    getView().showMessage(message);
                }
            }
        });
    }

    /**
     * Uses ResponseDispatcher.parse with its own callback type rather than the shared api handler.
     */
    private void oneKeyDelivery(String response) {
        // This handler has only a success path. It shows the toast, opens the courier delivery
        // page with the returned delivery_id, and then posts the order-list refresh. The page is
        // opened only while a view is attached.
        ResponseDispatcher.parse(response, OneKeyDeliveryModel.class, new ResponseDispatcher.ResultCallback<OneKeyDeliveryModel>() {
            @Override
            public void onSuccess(OneKeyDeliveryModel model) {
                ToastHelper.forceShowToast(model.message);
                if (isViewAttached()) {
                    getView().openPageWithData(CourierDeliveryFragment.class, model.data.delivery_info.delivery_id);
                }
                EventPoster.postRefreshOrderList();
            }
        });
    }

    /**
     * Both outcomes use toasts rather than the view, so they appear even when no view is attached.
     */
    private void notifyArrival(String response) {
        this.api.operateOrderAndRefresh(response, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onSuccess(ResponseCommonModel model) {
                ToastHelper.showLongToastResource(R.string.arrivalNoticeSuccess);
            }

            @Override
            public void onError(String message) {
                ToastHelper.forceShowToast(message);
            }
        });
    }

    /**
     * Entry point for responses; the ordinal in type is mapped back to an HttpType and selects the
     * parser.
     */
    @Override
    public void handleResponse(int type, String response) {
        // HttpType values without a case here are ignored, since the switch has no default branch.
        switch (HttpType.fromOrdinal(type)) {
            case HTTP_ORDER_LIST:
                this.loadOrderList(response);
                break;
            case HTTP_SHOP_CONFIG:
                this.loadAutoDeliveryConfig(response);
                break;
            case HTTP_ORDER_REMARK:
                this.submitRemark(response);
                break;
            case HTTP_CANCEL_ASSIGN:
                // Posting before the parse means listeners refresh even when the response reports
                // an error.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
                this.handleCommonResult(response);
                break;
            case HTTP_DELAY_ORDER:
                this.loadDelayDays(response);
                break;
            case HTTP_DELAY_ORDER_PUBLISH:
                this.handleCommonResult(response);
                break;
            case HTTP_GET_PAY:
                this.handleCommonResult(response);
                break;
            case HTTP_AUDIT_CANCEL_ORDER:
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
                this.handleCommonResult(response);
                break;
            case HTTP_ORDER_DELIVERY:
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
                this.handleDeliveryResult(response);
                break;
            case HTTP_ORDER_CANCEL_REASON:
                this.loadCancelReasons(response);
                break;
            case HTTP_ORDER_CANCEL_REASON_PUBLISH:
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
                this.handleCommonResult(response);
                break;
            case HTTP_ORDER_TAKE:
                // The refresh is posted before takeOrder runs, so it happens before the spoken
                // prompt.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
                this.takeOrder(response);
                break;
            case HTTP_LOGISTICS_LIST:
                this.loadLogistics(response);
                break;
            case HTTP_ORDER_ONE_KEY_DELIVERY:
                // This posts the index refresh; oneKeyDelivery later posts a separate order-list
                // refresh of its own.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
                this.oneKeyDelivery(response);
                break;
            case HTTP_FREIGHT_PRICE:
                this.loadFreightPrice(response);
                break;
            case HTTP_DELETE:
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
                this.handleCommonResult(response);
                break;
            case HTTP_NOTICE:
                // Arrival notices give toast feedback through notifyArrival, unlike
                // HTTP_ORDER_ARRIVAL, which goes through handleCommonResult.
                this.notifyArrival(response);
                break;
            case HTTP_ORDER_ARRIVAL:
                // 处理到货的回调
                this.handleCommonResult(response);
                break;
        }
    }

    /**
     * Builds the eleven status-tab labels, each a status name followed by its count in
     * parentheses, so an all count of "12" gives "全部(12)".
     */
    protected void showCounts(CountsModel counts) {
        // Returns at once on an empty counts object, leaving the current tabs unchanged.
        if (AppUtils.isEmptyObject(counts)) {
            return;
        }
        // Tab order is fixed by the order of these adds, from all orders through to refunding.
        List<String> statusList = new ArrayList<>();
        statusList.add("全部(" + AppUtils.nullToEmpty(counts.all) + ")");
        statusList.add("待付款(" + AppUtils.nullToEmpty(counts.unpayed) + ")");
        statusList.add("待发货未指派(" + AppUtils.nullToEmpty(counts.unshipped) + ")");
        statusList.add("待发货已指派(" + AppUtils.nullToEmpty(counts.assign) + ")");
        statusList.add("待核销未指派(" + AppUtils.nullToEmpty(counts.uncancel) + ")");
        statusList.add("待核销已指派(" + AppUtils.nullToEmpty(counts.uncancel_assign) + ")");
        statusList.add("发货中(" + AppUtils.nullToEmpty(counts.shipped_part) + ")");
        statusList.add("已发货(" + AppUtils.nullToEmpty(counts.shipped) + ")");
        statusList.add("已完成(" + AppUtils.nullToEmpty(counts.finished) + ")");
        statusList.add("已关闭(" + AppUtils.nullToEmpty(counts.closed) + ")");
        statusList.add("退款中(" + AppUtils.nullToEmpty(counts.backing) + ")");
        // No attachment check is made here; the call from loadOrderList only happens after
        // isViewAttached has passed.
        getView().showStatusTabs(statusList);
    }

    /**
     * Lets callers reach the request factory that the constructor bound to this presenter.
     */
    public OrderRequestFactory getSession() {
        return session;
    }
}
