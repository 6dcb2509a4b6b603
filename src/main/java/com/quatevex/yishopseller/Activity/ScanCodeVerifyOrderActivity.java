/*
 * Looks up an order from a scanned or typed code and verifies it. Three tabs choose how the code
 * is read: scan type "2" is a normal order number or phone, "3" a virtual code and "5" a points
 * redemption code. Each code goes through onScanResult to a type-specific detail request. The
 * response then opens an order list for a phone match, sends a delivery or confirmation request
 * when auto verification applies, or opens VerifyOrderActivity. orderId, inputCode and
 * verifiedFlag carry state from the request to the page opened afterwards, so each new scan
 * overwrites them.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.Fragment.RevisionRecordListFragment;
import com.quatevex.yishopseller.Fragment.ScanOrderListFragment;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.DataModelOrderDetail;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.Util.SpeechManager;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

/**
 * 扫码核销和手动输入
 */

public class ScanCodeVerifyOrderActivity extends CaptureActivity {

    private OrderRequestFactory orderManager;
    private ResponseHandler orderService;

    /**
     * Id of the last order found, set on every successful detail response and read by
     * openVerifyOrder.
     */
    private String orderId;
    /**
     * "1" after a successful delivery and "0" whenever a new order detail is handled; sent to the
     * verify page under KEY_BOOLEAN.
     */
    private String verifiedFlag = "0";
    /**
     * Raw code from the last non-empty scan or search, forwarded under a key chosen by the scan
     * type.
     */
    private String inputCode;


    /**
     * Chooses the auto verification flag by buy_type: types 7, 5, 4 and 3 each have their own
     * field, and any other type falls back to auto_revision. A flag counts only when it is exactly
     * "1". Example: buy_type 5 with reachbuy_auto_revision "1" returns true even when
     * auto_revision is "0".
     */
    private boolean isAutoRevision(DataModelOrderDetail data) {
        // 虚拟码核销
        if (data.order_info.buy_type == 7) {
            return !StringUtils.isEmpty(data.virtual_auto_revision) && "1".equals(data.virtual_auto_revision);
        }


        //核销兑换码
        if (data.order_info.buy_type == 5) {
            return !StringUtils.isEmpty(data.reachbuy_auto_revision) && "1".equals(data.reachbuy_auto_revision);
        }

        if (data.order_info.buy_type == 4) {
            return !StringUtils.isEmpty(data.freebuy_auto_revision) && "1".equals(data.freebuy_auto_revision);
        }

        //积分兑换码
        if (data.order_info.buy_type == 3) {
            return !StringUtils.isEmpty(data.integral_auto_revision) && "1".equals(data.integral_auto_revision);
        }

        return !StringUtils.isEmpty(data.auto_revision) && "1".equals(data.auto_revision);
    }

    /**
     * 展示订单详情页面
     *
     * @param responseString 返回参数
     */
    private void loadOrderDetail(String responseString) {
        orderService.loadOrderDetail(responseString, new ResultCallback<ModelOrderDetail>() {

            @Override
            public void onError(String msg) {
                showToastMessage(msg);
            }

            @Override
            public void onSuccess(ModelOrderDetail modelOrderDetail) {
                // A non-zero code is shown as not found. When is_mobile is set, the code is
                // treated as a phone number and the order list for it opens instead of a single
                // order.
                if (modelOrderDetail.code == 0) {
                    // Stored before branching, so both openVerifyOrder and the later delivery
                    // success use this order's id.
                    orderId = modelOrderDetail.data.order_info.order_id;
                    if (modelOrderDetail.data.is_mobile) {
                        openOrderList();
                    } else {
                        handleOrderDetail(modelOrderDetail);
                    }
                } else {
                    showNotFound();
                }
            }
        });
    }


    /**
     * 核销/发货
     *
     * @param responseString 返回参数
     */
    private void deliverOrder(String responseString) {
        orderService.operateOrderAndRefresh(responseString, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String msg) {
                showToastMessage(msg);
            }

            @Override
            public void onSuccess(ResponseCommonModel responseCommonModel) {
                // On success the flag becomes "1" before the verify page opens, so that page
                // receives it; on error only a toast is shown and no page opens.
                showToastMessage(responseCommonModel.message);
                verifiedFlag = "1";
                openVerifyOrder();
                SpeechManager.getInstance().speak("核销成功");
            }
        });
    }


    /**
     * 打开核销订单详情
     */
    private void openVerifyOrder() {
        // Without an order id the not found message is shown instead of opening the page.
        if (TextUtils.isEmpty(orderId)) {
            showNotFound();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ID.getKeyName(), orderId);
        // The key is chosen from the tab selected when the page opens: "2" sends an order number,
        // "3" a virtual code, and any other type an integral order code.
        if (this.getScanType().equals("2")) {
            bundle.putString(ParamKey.KEY_ORDER_SN.getKeyName(), inputCode);
        } else if (this.getScanType().equals("3")) {
            bundle.putString(ParamKey.KEY_VIRTUAL_CODE.getKeyName(), inputCode);
        } else {
            bundle.putString(ParamKey.KEY_INTEGRAL_ORDER_CODE.getKeyName(), inputCode);
        }
        bundle.putString(ParamKey.KEY_BOOLEAN.getKeyName(), verifiedFlag);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "核销");
        openActivityWithExtras(VerifyOrderActivity.class, bundle);
    }

    private void handleOrderDetail(ModelOrderDetail modelOrderDetail) {
        // Reset so a "1" left by an earlier delivery is not carried into this order's page.
        verifiedFlag = "0";
        if (!this.isAutoRevision(modelOrderDetail.data)) {
            openVerifyOrder();
            return;
        }

        // For an auto-verified order with revision_status "0", the request is sent at once: points
        // codes (type "5") use confirmDeliveryOrder and the other types use deliverOrder. Any
        // other status opens the page with the flag at "0".
        if ((!StringUtils.isEmpty(modelOrderDetail.data.revision_status) && modelOrderDetail.data.revision_status.equals("0"))) {
            if (this.getScanType().equals("5")) {
                HttpRequest request = orderManager.confirmDeliveryOrder(modelOrderDetail.data.order_info.order_id);
                sendRequest(request);
            } else {
                HttpRequest request = orderManager.deliverOrder(modelOrderDetail.data.order_info.order_id);
                sendRequest(request);
            }
        } else {
            openVerifyOrder();
        }
    }

    /**
     * 打开订单列表
     */
    private void openOrderList() {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "核销");
        // The scanned or typed code is passed on as the phone number to list orders for.
        bundle.putString(ParamKey.KEY_PHONE.getKeyName(), inputCode);
        Navigator.startShellActivityWithBundle(ScanCodeVerifyOrderActivity.this, ScanOrderListFragment.class, bundle);
    }

    @Override
    protected void initData() {
        orderManager = OrderRequestFactory.getInstance();
        orderService = ResponseHandler.getInstance();

        titleTextView.setText("扫码核销");
        this.menuLayout.setVisibility(View.VISIBLE);
        this.searchTextView.setVisibility(View.VISIBLE);
        // updateTabSelection clears the field, so an order number passed in the intent is filled
        // in only after it.
        this.updateTabSelection();



        String orderSn = getIntent().getStringExtra(ParamKey.KEY_ORDER_SN.getKeyName());
        if (!StringUtils.isEmpty(orderSn)) {
            searchEditText.setText(orderSn);
        }
    }


    /**
     * 扫码页面和搜索输入将会统一回调此方法处理结果
     *
     * @param text 搜索文本
     */
    @Override
    public void onScanResult(String text) {
        // Empty input is ignored. For a scan type other than "2", "3" or "5", inputCode is still
        // stored but no request is sent.
        if (StringUtils.isEmpty(text)) {
            return;// 空字符串忽略
        }
        inputCode = text;
        HttpRequest request;
        switch (this.getScanType()) {
            // 普通订单详情
            case "2":
                request = orderManager.getOrderDetailRevisedAlt(text, "0");
                sendRequest(request);
                break;

            // 虚拟码订单详情
            case "3":
                request = orderManager.getVirtualOrderDetail(text, "0");
                sendRequest(request);
                break;

            // 积分码订单详情
            case "5":
                // Points codes use getOrderDetailRevised, while normal orders use
                // getOrderDetailRevisedAlt.
                request = orderManager.getOrderDetailRevised(text, "0");
                sendRequest(request);
                break;
        }
    }

    @Override
    public void onSearchText(String searchText) {
        // Typed searches follow the same path as camera scans.
        this.onScanResult(searchText);
    }

    @Override
    public void onEmptySearch() {
        // 虚拟码
        if (this.getScanType().equals("3")) {
            // The hint matches the current tab; any type other than "3" or "5" gets the order
            // number or phone hint.
            showToast(R.string.plzEnterVirtualCode);
        }
        // 积分码
        else if (this.getScanType().equals("5")) {
            showToast(R.string.plzEnterIntegralSn);
        }
        // 普通订单
        else {
            showToast(R.string.plzEnterOrderSnOrTel);
        }
    }

    @Override
    protected void onRequestFailed(int requestType, String error) {
        super.onRequestFailed(requestType, error);
        // A generic error toast is shown in addition to whatever the base class does with the
        // failure.
        this.showToastMessage(AppContext.getRequestErrorMessage());
    }

    @Override
    protected void onRequestSucceeded(int requestType, String responseString) {
        switch (HttpType.fromOrdinal(requestType)) {
            case HTTP_ORDER_DETAIL:
                loadOrderDetail(responseString);
                break;
            case HTTP_ORDER_DELIVERY:
                deliverOrder(responseString);
                break;
        }
    }

    /**
     * 打开核销记录
     */
    public void openVirtualRecord() {
        Bundle bundle = new Bundle();
        // Passes the current scan type so the record list matches the selected tab.
        bundle.putString(ParamKey.KEY_SCAN_TYPE.getKeyName(), this.getScanType());
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), getString(R.string.virtualRecord));
        Navigator.startShellActivityWithBundle(this, RevisionRecordListFragment.class, bundle);
    }

    /**
     * 更新tab选择
     */
    public void updateTabSelection() {
        // All tabs are deselected first. Each known type then selects one tab, clears the field
        // and sets its hint; an unknown type leaves every tab deselected and the field unchanged.
        this.normalOrderTextView.setSelected(false);
        this.virtualOrderTextView.setSelected(false);
        this.integralOrderTextView.setSelected(false);

        switch (this.getScanType()) {
            // 普通订单
            case "2":
                this.searchEditText.setText("");
                this.searchEditText.setHint(R.string.plzEnterOrderSnOrTel);
                this.normalOrderTextView.setSelected(true);
                break;

            // 虚拟码订单
            case "3":
                this.searchEditText.setText("");
                this.searchEditText.setHint(R.string.plzEnterVirtualCode);
                this.virtualOrderTextView.setSelected(true);
                break;

            // 积分兑换码订单
            case "5":
                this.searchEditText.setText("");
                this.searchEditText.setHint(R.string.plzEnterIntegralSn);
                this.integralOrderTextView.setSelected(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving in quick succession are ignored.
        if (AppUtils.isFastClick()) return;

        switch (v.getId()) {
            case R.id.activity_capture_menuTextView: // 打开核销记录
                this.openVirtualRecord();
                break;
            case R.id.tv_normal_order: { // 切换到普通订单标签
                // The type is set before updateTabSelection because that method reads it to choose
                // the tab and hint.
                this.setScanType("2");
                this.updateTabSelection();
                break;
            }
            case R.id.tv_virtual_order: { // 切换到虚拟码订单标签
                this.setScanType("3");
                this.updateTabSelection();
                break;
            }
            case R.id.tv_integral_order: { // 切换到积分兑换码订单标签
                this.setScanType("5");
                this.updateTabSelection();
                break;
            }
        }
    }

    @Override
    public void onEvent(EventMessage message) {
        // Only the order detail permission event is handled; other events are ignored.
        if (EventType.fromOrdinal(message.getType()) == EventType.EVENT_PERMISSION_ORDER_DETAIL) {
            showToast(R.string.nullPowerHint);
        }
    }
}
