/*
 * Drives the delivery detail screen. onOrderDetailLoaded fills each section from the loaded
 * detail. showButtons works out the actions from the delivery's own status fields rather than from
 * a server button list. handleResponse first lets OrderDetailPresenter handle the reply, then adds
 * invoice-cancel and logistics replies. Every callback checks isViewAttached before it touches the
 * view, so a reply that arrives with no view attached is dropped.
 */
package com.quatevex.yishopseller.presenter;

import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.ResponseModel.Order.ButtonModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.Model;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发货单详情Presenter
 */

public class DeliveryDetailPresenter extends OrderDetailPresenter {

    /**
     * Parses a cancel reply through orderApi.cancelDispatch. On success it shows the server's own
     * message and then calls finishScreen; on error it only shows the message.
     */
    private void handleCancelInvoice(String response) {
        orderApi.cancelDispatch(response, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String message) {
                if (!DeliveryDetailPresenter.this.isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(ResponseCommonModel model) {
                if (!DeliveryDetailPresenter.this.isViewAttached()) {
                    return;
                }
                getView().showMessage(model.message);
                getView().finishScreen();
            }
        });
    }

    /**
     * Parses a logistics reply. A null or empty data list shows 暂无物流信息 and stops there; otherwise
     * only onOrderUpdated is called, and the parsed list is not handed to the view.
     */
    private void handleLogistics(String response) {
        orderApi.loadLogistics(response, new ResultCallback<Model>() {
            @Override
            public void onError(String message) {
                if (!DeliveryDetailPresenter.this.isViewAttached()) {
                    return;
                }
                getView().showMessage(message);
            }

            @Override
            public void onSuccess(Model result) {
                if (!DeliveryDetailPresenter.this.isViewAttached()) {
                    return;
                }

                if (StringUtils.isNull(result.data) || result.data.size() <= 0) {
                    getView().showMessage("暂无物流信息");
                    return;
                }
                getView().onOrderUpdated();
            }
        });
    }

    /**
     * Builds the action buttons from delivery_info alone. Edit and ship actions need is_assign 0,
     * while view logistics ignores assignment. For example, is_assign 1 with delivery_status 2
     * gives only 查看物流.
     */
    private List<ButtonModel> buildButtonList(OrderInfoModel item) {
        List<ButtonModel> buttons = new ArrayList<>();

        // Editing the waybill needs delivery_status 1, order_status 0 and a shipping_type other
        // than "1" or "2". shipping_type is expected to be non-null, because equals is called on
        // it.
        boolean editShipping = item.delivery_status == 1 && item.order_status == 0 && !item.shipping_type.equals("1") && !item.shipping_type.equals("2");
        // Shipping needs a send_time of 0 or less and an order_status other than 2, 3 or 4. For
        // example, send_time 0 with order_status 1 and is_assign 0 adds both 去发货 and 取消发货单.
        boolean toShip = item.send_time <= 0L && item.order_status != 3 && item.order_status != 2 && item.order_status != 4;
        // Logistics can be viewed when delivery_status is 1 or 2, so an unshipped delivery with
        // status 0 gets no logistics button.
        boolean viewLogistics = item.delivery_status == 1 || item.delivery_status == 2;

        if (item.is_assign == 0) {
            if (editShipping) {
                buttons.add(new ButtonModel("修改运单", "edit_shipping"));
            }
            if (toShip) {
                buttons.add(new ButtonModel("去发货", "to_ship"));
                buttons.add(new ButtonModel("取消发货单", "invoice_close"));
            }
        }
        if (viewLogistics) {
            buttons.add(new ButtonModel("查看物流", "view_logistics"));
        }
        return buttons;
    }

    @Override
    protected void onOrderDetailLoaded(ModelOrderDetail mod) {
        showDeliveryStatus(mod);
        refreshView();
        showReceiver(mod);
        showGoodsList(mod.data.delivery_info);
        showShopAddress(mod);
        showStatus(mod);
        showInvoice(mod.data.order_info);
        showButtons(mod.data);
    }


    @Override
    public void handleResponse(int httpType, String response) {
        // super runs first so the parent still sees every reply type. The switch then adds the two
        // delivery-only types, and any other type falls to default and does nothing more.
        super.handleResponse(httpType, response);
        switch (HttpType.fromOrdinal(httpType)) {
            case HTTP_INVOICE_CANCEL:
                handleCancelInvoice(response);
                break;
            case HTTP_LOGISTICS_LIST:
                handleLogistics(response);
                break;
            default:
                break;
        }
    }

    @Override
    public void showButtons(DataModelOrderDetail data) {
        if (!this.isViewAttached()) {
            return;
        }
        List<ButtonModel> buttons = buildButtonList(data.delivery_info);
        // buildButtonList always returns a new list, so only the empty case applies here; it calls
        // onActionStart in place of showButtons.
        if (StringUtils.isNull(buttons) || buttons.size() <= 0) {
            getView().onActionStart();
            return;
        }
        getView().showButtons(buttons, null);
    }
}
