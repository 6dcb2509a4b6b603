/*
 * Turns a barcode scanner that types like a keyboard into an order lookup and, where the order
 * allows it, an immediate delivery request. Digit key releases are collected in a buffer and
 * written into the search field once 150 ms pass without another digit. An Enter press submits the
 * field's text 150 ms later, after the pending digits have been written. Submitting requests the
 * order detail, and the response, dispatched by request type, either sends a delivery request or
 * opens VerifyOrderActivity. The buffer, the handler and the stored order number are shared by the
 * key listener, the delayed runnables and the response callbacks.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.common.ResponseModel.Common.ResponseCommonModel;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ModelOrderDetail;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import lib.common.core.fragment.CommonBaseFragment;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

public class ScanCodeGunVerifyOrderActivity extends BaseCommonActivity {
    private EditText searchEditText;
    private ImageView clearTextImageView;
    private OrderRequestFactory orderRepository;
    private ResponseHandler orderRequest;
    /**
     * Last order number passed to searchOrder; openVerifyOrder forwards it together with the order
     * id taken from the response.
     */
    private String orderSn;
    /**
     * Digits received from the scanner but not yet written into the field; filled by the key
     * listener and emptied by either handler message.
     */
    final StringBuffer sb = new StringBuffer();
    /**
     * Message 0 writes the buffered digits into the field and message 1 submits the field's text;
     * both empty the buffer afterwards, so digits still buffered when a submit runs are discarded.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //长度过长，以免不必要的输入
                    if (sb.length() > 6) {
                        searchEditText.setText("");
                    }
                    searchEditText.getText().insert(searchEditText.getSelectionStart(), sb.toString());
                    sb.setLength(0);
                    break;
                case 1:
                    // 提交
                    submitSearchText();
                    sb.setLength(0);
                    break;
            }
        }
    };
    /**
     * Posted with a delay after each digit and cancelled when the next digit follows quickly, so
     * one burst of digits leads to a single write.
     */
    final Runnable scanGunKeyEventRunnable = () -> postFlushInput();
    final Runnable submitEventRunnable = () -> postSubmitScan();

    @Override
    protected void onRequestSucceeded(int requestType, String responseString) {
        // The request type arrives as an ordinal and is mapped back to HttpType; types other than
        // the two below are ignored on this screen.
        switch (HttpType.fromOrdinal(requestType)) {
            case HTTP_ORDER_DETAIL:
                loadOrderDetail(responseString);
                break;
            case HTTP_ORDER_DELIVERY:
                deliverOrder(responseString);
                break;
        }
    }

    private void loadOrderDetail(String responseString) {
        orderRequest.loadOrderDetail(responseString, new ResultCallback<ModelOrderDetail>() {
            @Override
            public void onError(String msg) {
                showToastMessage(msg);
            }
            @Override
            public void onSuccess(ModelOrderDetail modelOrderDetail) {
                // Code 0 means the order was found. A delivery request is sent straight away only
                // when auto_revision is "1" and revision_status is "0"; every other found order
                // opens the verify page instead.
                if (modelOrderDetail.code == 0) {
                    if (!(StringUtils.isEmpty(modelOrderDetail.data.auto_revision)) && modelOrderDetail.data.auto_revision.equals("1")) {
                        if (!(StringUtils.isEmpty(modelOrderDetail.data.revision_status)) && modelOrderDetail.data.revision_status.equals("0")) {
                            HttpRequest request = orderRepository.deliverOrder(modelOrderDetail.data.order_info.order_id);
                            showOrderResult(request);
                        } else {
                            openVerifyOrder(modelOrderDetail.data.order_info.order_id);
                        }
                    } else {
                        openVerifyOrder(modelOrderDetail.data.order_info.order_id);
                    }
                } else {
                    showNotFound();
                }
            }
        });
    }

    private void deliverOrder(String responseString) {
        orderRequest.operateOrderAndRefresh(responseString, new ResultCallback<ResponseCommonModel>() {
            @Override
            public void onError(String msg) {
                showToastMessage(msg);
            }

            @Override
            public void onSuccess(ResponseCommonModel responseCommonModel) {
                // On success only the server's message is shown; the screen stays open for the
                // next scan.
                showToastMessage(responseCommonModel.message);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen's views come from this layout; createFragment supplies no fragment.
        setContentView(R.layout.activity_scan_code_gun_verify_order);
        orderRepository = OrderRequestFactory.getInstance();
        orderRequest = ResponseHandler.getInstance();

        ImageView backImageView = (ImageView) findViewById(R.id.activity_capture_backImageView);
        searchEditText = (EditText) findViewById(R.id.activity_capture_searchEditText);
        TextView searchTextView = (TextView) findViewById(R.id.activity_capture_searchTextView);

        backImageView.setOnClickListener(this::onNavigationBack);
        clearTextImageView = (ImageView) findViewById(R.id.activity_capture_clearTextImageView);
        clearTextImageView.setOnClickListener(this::clearSearchText);
        searchTextView.setOnClickListener(this::onSearchClick);

        // Keeps the clear icon visible only while the field holds text, including text written by
        // a scan.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    clearTextImageView.setVisibility(View.GONE);
                } else {
                    clearTextImageView.setVisibility(View.VISIBLE);
                }
            }
        });
        // One-element array so the lambda can update the last digit time. It starts at 0, so the
        // first digit never cancels a pending write because the gap is far above 150 ms.
        final long[] keyPressTime = {0};
        //【关键】监听key的事件
        searchEditText.setOnKeyListener((v, keyCode, event) -> {
            return handleScanKey(keyPressTime, v, keyCode, event);
        });

    }

    // 扫码枪输入：数字键先缓存，回车键提交，其余按键交给系统处理
    private boolean handleScanKey(long[] lastKeyTime, View v, int keyCode, KeyEvent event) {
        // Digit keys are consumed on both press and release, so the field never receives them
        // directly and scanned text reaches it only through message 0. Enter is consumed on press;
        // any other key, and Enter on release, returns false and keeps its normal behaviour, such
        // as delete.
        if (keyCode < KeyEvent.KEYCODE_0 || keyCode > KeyEvent.KEYCODE_9) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                // The delay lets the write posted by the last digit release, due 150 ms after that
                // release, run before the submit, because Enter is pressed after that digit.
                handler.postDelayed(submitEventRunnable, 150);
                return true;
            }
            return false;
        }
        //数字键
        if (event.getAction() == KeyEvent.ACTION_UP) {
            long nowTime = System.currentTimeMillis();
            //150毫秒以内的连续输入视为同一次扫码，取消上一次的写入
            if (nowTime - lastKeyTime[0] < 150) {
                // Example: digits released at 0, 40 and 80 ms each cancel the previous pending
                // write, leaving a single write at 230 ms that inserts "123".
                handler.removeCallbacks(scanGunKeyEventRunnable);
            }
            // Subtracting KEYCODE_0 gives the digit 0 to 9, which is appended as one decimal
            // character.
            sb.append(keyCode - KeyEvent.KEYCODE_0);
            //150毫秒内无新输入则写入输入框
            handler.postDelayed(scanGunKeyEventRunnable, 150);
            lastKeyTime[0] = nowTime;
        }
        // Digit presses also reach this return and are consumed without buffering, so only the
        // release adds a digit.
        return true;
    }

    private void postFlushInput() {
        handler.sendEmptyMessage(0);
    }

    private void postSubmitScan() {
        handler.sendEmptyMessage(1);
    }

    private void clearSearchText(View view) {
        searchEditText.setText("");
    }

    private void onSearchClick(View view) {
        submitSearchText();
    }

    private void submitSearchText() {
        String searchText = searchEditText.getText().toString();
        // Empty text shows a hint instead of sending a request.
        if (StringUtils.isEmpty(searchText)) {
            showEnterOrderHint();
        } else {
            searchOrder(searchText);
        }
    }

    private void onNavigationBack(View view) {
        finish();
    }


    /**
     * 发送网络请求，无网络时提示
     *
     * @param httpRequest 当前的网络请求
     */
    public void showOrderResult(HttpRequest httpRequest) {
        // Without a network connection the request is not queued; only a toast is shown.
        if (!StringUtils.isNetworkConnected(this)) {
            showToastMessage(AppContext.getNetworkErrorMessage());
            return;
        }

        this.addRequest(httpRequest);
    }

    /**
     * 搜索订单
     *
     * @param orderSn 订单号
     */
    public void searchOrder(String orderSn) {
        if (StringUtils.isEmpty(orderSn)) {
            return;
        }

        // Stored before the request is sent, so the response callback can pass it on to the verify
        // page.
        this.orderSn = orderSn;
        HttpRequest httpRequest = this.orderRepository.getOrderDetailRevisedAlt(orderSn, "0");
        this.showOrderResult(httpRequest);
    }

    /**
     * 找不到订单，显示提示
     */
    public void showNotFound() {
        showToastMessage( "未找到相关信息，请仔细核对二维码/条形码并重新扫描或输入");
    }

    /**
     * 展示输入订单号提示
     */
    public void showEnterOrderHint() {
        showToastMessage("请输入订单号");
    }


    /**
     * 打开核销订单详情页面
     *
     * @param orderId 订单id
     */
    private void openVerifyOrder(String orderId) {
        // An order without an id is reported as not found rather than opening an empty verify
        // page.
        if (TextUtils.isEmpty(orderId)) {
            showNotFound();
            return;
        }
        Bundle bundle = new Bundle();
        // The order number is the one last searched on this screen, not a value from the response.
        bundle.putString(ParamKey.KEY_ORDER_SN.getKeyName(), this.orderSn);
        bundle.putString(ParamKey.KEY_ID.getKeyName(), orderId);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "核销");
        openActivityWithExtras(VerifyOrderActivity.class, bundle);
    }

    @Override
    protected CommonBaseFragment createFragment() {
        // No fragment is supplied; onCreate builds the screen from its own layout.
        return null;
    }
}
