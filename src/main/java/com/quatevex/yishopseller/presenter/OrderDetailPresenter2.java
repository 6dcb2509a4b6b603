/*
 * Handles two order responses for an OrderDetailView, both parsed by ResponseHandler. An order
 * detail response fills the view in a fixed order: first the whole detail, then the goods, then
 * either the group-order price or the status text with a formatted amount, and last the visibility
 * of the tab index. A delivery response shows the server's message, sets the title to "1" and
 * turns refresh off.
 */
package com.quatevex.yishopseller.presenter;

import android.view.View;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.button.OrderAmountHelper;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.OrderDetailView;
import app.resource.common.util.StringUtils;

public class OrderDetailPresenter2 extends BasePresenter<OrderDetailView> {

    private final OrderRequestFactory orderRepository;
    private final ResponseHandler orderApi;

    public OrderDetailPresenter2() {
        orderRepository = OrderRequestFactory.getInstance();
        orderApi = ResponseHandler.getInstance();
    }

    @Override
    public void handleResponse(int what, String tag) {
        switch (HttpType.fromOrdinal(what)) {
            case HTTP_ORDER_DETAIL:
                loadOrderDetail(tag);
                break;
            case HTTP_ORDER_DELIVERY:
                deliverOrder(tag);
                break;
        }
    }

    private void deliverOrder(String tag) {
        orderApi.operateOrderAndRefresh(tag, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(errorMessage);
            }

            @Override
            public void onSuccess(ResponseCommonModel data) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(data.message);
                // After a delivery, the title is set to "1" and refresh is disabled; loading the
                // detail again reverses neither, since loadOrderDetail calls neither method.
                getView().showTitle("1");
                getView().setRefreshEnabled(false);
            }
        });
    }

    private void loadOrderDetail(String tag) {
        orderApi.loadOrderDetail(tag, new ResultCallback<ModelOrderDetail>() {
            @Override
            public void onError(String errorMessage) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showMessage(errorMessage);
            }

            @Override
            public void onSuccess(ModelOrderDetail data) {
                if (!isViewAttached()) {
                    return;
                }
                showOrderDetail(data);
                showGoods(data.data.order_info);
                OrderInfoModel order = data.data.order_info;
                // buy_type 3 takes the group path, which shows only the order price; every other
                // value, 0 or 1 included, shows the status text with the amount from
                // OrderAmountHelper.
                if (order.buy_type == 3) {
                    showGroupOrder(order);
                } else {
                    showNormalOrder(order);
                }
                updateRevisionVisibility(data);
            }
        });
    }

    private void updateRevisionVisibility(ModelOrderDetail data) {
        // The tab index is visible only when revision_status is exactly "0"; an empty, missing or
        // other value such as "1" hides it with View.GONE.
        if (!StringUtils.isEmpty(data.data.revision_status) && data.data.revision_status.equals("0")) {
            getView().showTabIndex(View.VISIBLE);
        } else {
            getView().showTabIndex(View.GONE);
        }
    }


    private void showGoods(OrderInfoModel orderInfo) {
        // Goods are shown only when the list has entries; otherwise the view is not asked to show
        // any goods.
        if (!StringUtils.isEmpty(orderInfo.goods_list) && orderInfo.goods_list.size() > 0) {
            getView().showGoods(orderInfo.goods_list);
        }
    }

    private void showGroupOrder(OrderInfoModel orderInfo) {
        getView().showOrderPrice(orderInfo);
    }

    private void showOrderDetail(ModelOrderDetail data) {
        getView().showOrderDetail(data);
    }

    private void showNormalOrder(OrderInfoModel orderInfo) {
        // The formatted amount is computed here from the same order info and passed along with it.
        getView().showOrderStatusText(orderInfo, OrderAmountHelper.formatOrderAmount(orderInfo));
    }

    public OrderRequestFactory getOrderRepository() {
        return orderRepository;
    }

}
