/*
 * Presents an order's detail screen on an OrderActionView. handleResponse routes HTTP_ORDER_DETAIL
 * responses to loadOrderDetail, which pushes the detail, order info, schedules and remark to the
 * view, stores the shipping list in the static ShippingHolder.shippingInfo, and finally calls
 * onOrderDetailLoaded. HTTP_ORDER_DELIVERY responses go to confirmDelivery, and other types are
 * ignored. The protected show helpers each map one part of the parsed ModelOrderDetail or
 * OrderInfoModel onto a view method, and getPayName derives the payment label.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderScheduleModel;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressItemModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.button.OrderAmountHelper;
import com.quatevex.yishopseller.button.ShippingHolder;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.view.OrderActionView;
import app.resource.common.util.StringUtils;

import java.util.List;

public class OrderDetailPresenter extends BasePresenter<OrderActionView> {


    protected final OrderRequestFactory dataManager = OrderRequestFactory.getInstance();

    protected final ResponseHandler orderApi = ResponseHandler.getInstance();


    private void showOrderDetail(DataModelOrderDetail dataModel) {

        getView().showOrderDetail(dataModel);

    }

    private void showOrderSchedules(List<OrderScheduleModel> orderSchedules) {
        getView().showSchedules(orderSchedules);
    }

    private void confirmDelivery(String json) {

        // Both outcomes show the message and then call finishScreen; only success posts the refresh
        // event.
        orderApi.operateOrderAndRefresh(json, new ResultCallback<ResponseCommonModel>() {

            // The refresh event is posted before the message and finishScreen, and only while the
            // view is attached.
            public void onSuccess(ResponseCommonModel model) {
                if (!isViewAttached())
                    return;

                EventPoster.postRefreshOrderDetail();
                getView().showMessage(model.message);
                getView().finishScreen();
            }

            public void onError(String message) {
                if (!isViewAttached())
                    return;

                getView().showMessage(message);
                getView().finishScreen();
            }
        });
    }

    private void loadOrderDetail(String json) {

        orderApi.loadOrderDetail(json, new ResultCallback<ModelOrderDetail>() {

            public void onSuccess(ModelOrderDetail model) {
                if (!isViewAttached())
                    return;

                showOrderDetail(model.data);

                DataModelOrderDetail orderDetail = model.data;

                // Static field: the latest loaded order's shipping_list is shared through
                // ShippingHolder and replaced on every successful detail load.
                ShippingHolder.shippingInfo = orderDetail.shipping_list;
                showOrderInfo(orderDetail.order_info);
                showOrderSchedules(model.data.order_schedules);
                showPostscript(model.data.order_info);

                // Called last, so an override sees the view already filled. The base version
                // executes throw null, which raises a NullPointerException, so loading a detail
                // through this class itself ends in that exception inside onSuccess.
                onOrderDetailLoaded(model);
            }

            public void onError(String message) {
                if (!isViewAttached())
                    return;

                getView().showMessage(message);
                getView().finishScreen();
            }
        });
    }

    protected void onOrderDetailLoaded(ModelOrderDetail model) {

        // 此处不提供实现，调用即抛出异常
        throw null;
    }


    private void showPostscript(OrderInfoModel orderInfo) {


        // A null postscript is replaced with "" on the model itself, so the view and later readers
        // of orderInfo see an empty remark rather than null.
        if (orderInfo.postscript == null) {
            orderInfo.postscript = "";
        }

        getView().showRemark(orderInfo.postscript);
    }


    private void showOrderInfo(OrderInfoModel order_info) {

        getView().showOrderInfo(order_info);
    }

    /**
     * 显示支付信息
     */
    protected void showPayInfo(final OrderInfoModel order_info) {

        // showPayInfo and showPayDetail compute the same OrderAmountHelper text and make the same
        // view call.
        String price = OrderAmountHelper.formatOrderAmount(order_info);

        getView().showOrderStatusText(order_info, price);
    }


    /**
     * 订金信息
     */
    protected void showPreSaleInfo(ModelOrderDetail orderDetail) {

        if (!AppUtils.isEmptyObject(orderDetail.data.order_info.order_data)) {

            // The price is shown only when order_data exists and pre_sale_mode equals 1; other
            // modes show nothing here.
            if (orderDetail.data.order_info.order_data.pre_sale_mode == 1) {

                getView().showPrice(orderDetail.data.order_info);
            }
        }
    }

    /**
     * 进行页面支付详情显示
     */
    protected void showPayDetail(final OrderInfoModel order_info) {

        String price = OrderAmountHelper.formatOrderAmount(order_info);

        getView().showOrderStatusText(order_info, price);
    }


    public OrderRequestFactory getDataManager() {
        return dataManager;
    }

    protected void showShopRemark(OrderInfoModel order_info) {

        getView().showAmount(order_info);
    }


    /**
     * 处理响应
     */
    @Override
    public void handleResponse(int requestType, String jsonResponse) {
        // Only the two order types below are handled; any other HttpType falls through the switch
        // without action.
        switch (HttpType.fromOrdinal(requestType)) {

            case HTTP_ORDER_DETAIL:

                loadOrderDetail(jsonResponse);

                break;

            case HTTP_ORDER_DELIVERY:

                confirmDelivery(jsonResponse);

                break;
        }
    }


    /**
     * 订单的支付方式
     */
    public String getPayName(OrderInfoModel model) {

        // Empty surplus or pay_id count as 0. Non-numeric text makes Double.parseDouble or
        // Integer.parseInt throw NumberFormatException.
        double surplus = !StringUtils.isEmpty(model.surplus) ? Double.parseDouble(model.surplus) : 0;
        int payId = !StringUtils.isEmpty(model.pay_id) ? Integer.parseInt(model.pay_id) : 0;
        // Example: surplus "5.00", pay_id "3" and pay_name "X" give "余额支付+X". A surplus of "0" or
        // a pay_id of "0" gives just "X".
        String payName = surplus > 0 && payId > 0 ? "余额支付+" + model.pay_name : model.pay_name;

        return payName;
    }

    protected void showInvoice(OrderInfoModel order_info) {

        // No invoice id means no invoice: the label is set and the type checks below are skipped.
        if (StringUtils.isEmpty(order_info.inv_id)) {
            getView().showOrderNo("无需开票");

            return;
        }


        // Type "2" calls showOrderInfo. Type "1" picks showPayment or showInvoice depending on
        // whether inv_company is empty. Any other type leaves the view unchanged. inv_type, and
        // inv_company for type "1", must be non-null because equals is called on them.
        if (order_info.inv_type.equals("2")) {
            //为增值税专用发票
            getView().showOrderInfo(order_info);
            getView().showOrderNo("增值税专用发票");

        } else if (order_info.inv_type.equals("1") && order_info.inv_company.equals("")) {
            //为普通发票
            getView().showPayment(order_info);
            getView().showOrderNo("增值税普通发票");

        } else if (order_info.inv_type.equals("1") && !order_info.inv_company.equals("")) {
            //为普通发票
            getView().showInvoice(order_info);
            getView().showOrderNo("增值税普通发票");

        }


    }

    /**
     * 关闭弹出框
     */
    protected void refreshView() {

        getView().hideDialog();
    }


    protected void showReceiver(ModelOrderDetail data) {

        DataModelOrderDetail orderDetail = data.data;
        OrderInfoModel order_info = orderDetail.order_info;

        // A pickup order passes pickup_address as the address and null for region_code. Otherwise
        // the delivery address and its region code are used.
        if (!StringUtils.isEmpty(orderDetail.pickup_address)) {

            getView().showShippingDialog(
                    order_info.consignee,
                    order_info.tel,
                    data.data.pickup_address,
                    null,
                    order_info.region_name,
                    order_info
            );

        } else {

            getView().showShippingDialog(
                    order_info.consignee,
                    order_info.tel,
                    order_info.address,
                    order_info.region_code,
                    order_info.region_name,
                    order_info
            );
        }


    }

    /**
     * 显示收货人地址弹出框
     */
    protected void showReceiverAddress(OrderInfoModel order_info) {

        getView().showShippingDialog(
                order_info.consignee,
                order_info.tel,
                order_info.address,
                order_info.region_code,
                order_info.region_name,
                order_info
        );
    }


    protected void showShopAddress(ModelOrderDetail data) {

        OrderActionView orderActionView = getView();
        // Passes the shop's default address fields, including address_id, to showShippingInfo.
        ShopAddressItemModel shop = data.data.shop_default_address;

        orderActionView.showShippingInfo(shop.consignee, shop.mobile, shop.address_detail, shop.region_code, shop.region_name, shop.address_id);
    }

    /**
     * 订单到期时间信息
     */
    protected void showCountdown(final OrderInfoModel order_info) {
        if (!isViewAttached())
            return;
        if (!StringUtils.isEmpty(order_info.countdown)) {

            //订单自动关闭时间
            String orderAutoCancelTime = order_info.countdown;

            // A countdown starting with "-" shows nothing: "-30" is skipped, while "120" calls
            // showBuyer.
            if (!orderAutoCancelTime.subSequence(0, 1).equals("-")) {

                getView().showBuyer(order_info);
            }

        }
    }

    /***
     * 显示商品信息
     */
    protected void showGoodsList(OrderInfoModel order_info) {


        // Both an isEmpty result and a size of 0 or less skip the view call, so showGoods only
        // receives a goods_list with entries.
        if (StringUtils.isEmpty(order_info.goods_list)) {
            return;
        }

        if (order_info.goods_list.size() <= 0) {
            return;
        }

        getView().showGoods(order_info.goods_list);
    }

    /***
     * 特定的显示商品数据
     */
    protected void showGoods(List<GoodsInfoModel> goodsLists) {

        OrderActionView orderActionView = getView();

        orderActionView.showGoods(goodsLists);

    }


    /**
     * 显示订单操作按钮
     */
    protected void showButtons(DataModelOrderDetail data) {

        if (!isViewAttached())
            return;


        // An empty or missing button_list calls onActionStart instead of showButtons, the same
        // path as the zero-size check below.
        if (StringUtils.isEmpty(data.order_info.button_list)) {
            //隐藏按钮
            getView().onActionStart();
            return;
        }

        if (data.order_info.button_list.size() <= 0) {
            //隐藏按钮
            getView().onActionStart();
            return;
        }

        OrderActionView orderActionView = getView();
        orderActionView.showButtons(data.order_info.button_list, data.order_info);
    }

    protected void showStatus(ModelOrderDetail data) {


        OrderInfoModel order_info = data.data.order_info;

        // The payment label from getPayName goes to showDeliveryInfo, for example "余额支付+X" when a
        // balance was also used.
        getView().showDeliveryInfo(getPayName(order_info));
        getView().showAddress(order_info);
    }

    protected void showDeliveryStatus(ModelOrderDetail data) {

        // Falls back to the order's order_status_format when delivery_status_format is empty;
        // delivery_info itself must be non-null.
        if (StringUtils.isEmpty(data.data.delivery_info.delivery_status_format)) {

            getView().showReceiverName(data.data.order_info.order_status_format);

        } else {

            getView().showReceiverName(data.data.delivery_info.delivery_status_format);
        }
    }




}
