/*
 * Takes a payment by scanning the customer's payment code, using two requests. The scanned text is
 * sent with scanCustomerQr, and the HTTP_SCAN_QR_CODE_CUSTOMER response supplies payment_iden,
 * which is then sent with confirmScanPayment. The HTTP_INFO response supplies the amount and user,
 * opens ScanConfirmReceiptFragment in a shell activity and closes this screen. An error at either
 * step shows a toast and leaves the scanner open.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.view.View;

import com.quatevex.yishopseller.Fragment.ScanConfirmReceiptFragment;
import com.quatevex.yishopseller.ResponseModel.ScanCustomerCode.ModelScanCustomerCode;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.api.OrderRequestFactory;
import com.quatevex.yishopseller.api2.ResponseHandler;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import app.resource.common.http.HttpRequest;

/**
 * 扫码收款
 */

public class ScanCustomerCodeActivity extends CaptureActivity {

    private OrderRequestFactory customerManager;
    private ResponseHandler customerService;

    @Override
    protected void initData() {
        titleTextView.setText("收款");
        // The record menu is hidden because this screen has no record list.
        this.menuTextView.setVisibility(View.GONE);
        customerManager = OrderRequestFactory.getInstance();
        customerService = ResponseHandler.getInstance();
    }

    private void loadPaymentCode(String responseString) {
        customerService.loadScanCustomerCode(responseString, new ResultCallback<ModelScanCustomerCode>() {
            @Override
            public void onError(String msg) {
                showToastMessage(msg);
            }

            @Override
            public void onSuccess(ModelScanCustomerCode resultData) {
                // payment_iden from the first response is the only value forwarded to the
                // confirmation request.
                HttpRequest request = customerManager.confirmScanPayment(resultData.data.payment_iden);
                sendRequest(request);
            }
        });
    }

    @Override
    public void onScanResult(String barcode) {
        // Sent without an empty check, unlike the order verification screen.
        HttpRequest request = customerManager.scanCustomerQr(barcode);
        sendRequest(request);
    }

    private void loadPaymentInfo(String responseString) {
        customerService.loadScanConfirmInfo(responseString, new ResultCallback<ModelScanCustomerCode>() {
            @Override
            public void onError(String msg) {
                showToastMessage(msg);
            }

            @Override
            public void onSuccess(ModelScanCustomerCode resultData) {
                Bundle bundle = new Bundle();
                bundle.putString(ParamKey.KEY_CODE.getKeyName(), resultData.data.payment_iden);
                bundle.putString(ParamKey.KEY_AMOUNT.getKeyName(), resultData.data.amount);
                bundle.putString(ParamKey.KEY_USER_ID.getKeyName(), resultData.data.user_info.user_id);
                bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "收款");
                Navigator.startShellActivityWithBundle(ScanCustomerCodeActivity.this, ScanConfirmReceiptFragment.class, bundle);
                // Finishing here means Back from the confirmation screen does not return to the
                // scanner.
                finish();
            }
        });
    }

    @Override
    protected void onRequestSucceeded(int requestType, String responseString) {
        // Response types other than these two are ignored.
        switch (HttpType.fromOrdinal(requestType)) {
            case HTTP_SCAN_QR_CODE_CUSTOMER:
                loadPaymentCode(responseString);
                break;
            case HTTP_INFO:
                loadPaymentInfo(responseString);
                break;
        }
    }

    @Override
    protected void onRequestFailed(int requestType, String error) {
        super.onRequestFailed(requestType, error);
        this.showToastMessage(AppContext.getRequestErrorMessage());
    }


}
