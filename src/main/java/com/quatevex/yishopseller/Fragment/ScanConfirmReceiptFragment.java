/*
 * Reuses the amount-entry flow of QRCodePriceSetFragment to confirm a receipt against a scanned
 * customer code. onPrepare reads the code and user id from the arguments, and requestGathering
 * sends them with the entered amount. A successful confirm response supplies an order id, whose
 * details are then loaded. On success the gathering-success screen opens, a payment-status refresh
 * is posted and the activity finishes; on failure the status refresh is posted with an empty
 * payload.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.quatevex.yishopseller.ResponseModel.ScanCustomerCode.ConfirmReceipt.ModelConfirmReceipt;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.callback.ResultCallback;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;

import app.resource.common.util.StringUtils;

public class ScanConfirmReceiptFragment extends QRCodePriceSetFragment {
    private String code;
    private String userId;

    @Override
    protected void onPrepare() {
        Bundle bundle = getArguments();
        if (!AppUtils.isEmptyObject(bundle) && !bundle.isEmpty()) {
            code = bundle.getString(ParamKey.KEY_CODE.getKeyName());
            userId = bundle.getString(ParamKey.KEY_USER_ID.getKeyName());
        }
    }

    /**
     * Overridden to do nothing, so no amount is filled in for the user.
     */
    @Override
    protected void fillAmountIfPresent() {
    }

    @Override
    protected void requestGathering(String amount, String remark) {
        // The remark is not sent; only the code, amount and user id go into the request.
        sendIfAvailable(requestFactory.confirmScanReceipt(code, amount, userId));
    }

    @Override
    protected void onRequestSucceed(int type, String data) {
        if (HttpType.fromOrdinal(type) == HttpType.HTTP_SCAN_QR_CODE_CUSTOMER_CONFIRM_RECEIPT) {
            confirmReceipt(data);
        }
    }

    private void confirmReceipt(String orderId) {
        paymentService.loadConfirmReceipt(orderId, new ResultCallback<ModelConfirmReceipt>() {
            @Override
            public void onSuccess(ModelConfirmReceipt model) {
                String name;
                // The nickname is shown when it is present; otherwise the user name is used.
                if (StringUtils.isEmpty(model.data.user_info.nickname)) {
                    name = model.data.user_info.user_name;
                } else {
                    name = model.data.user_info.nickname;
                }
                Bundle bundle = new Bundle();
                bundle.putString(ParamKey.KEY_AMOUNT.getKeyName(), model.data.amount_format);
                bundle.putString(ParamKey.KEY_NAME.getKeyName(), name);
                bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "收款成功");
                Navigator.startShellActivityWithBundle(getActivity(), GatheringSuccessFragment.class, bundle);
                // Posts the name and avatar joined by a comma. The activity then finishes, so the
                // user does not come back to the amount screen.
                EventPoster.postRefreshPaymentStatus(name + "," + model.data.user_info.headimg);
                getActivity().finish();
            }

            @Override
            public void onError(String message) {
                showToastMessage(message);
                // Failure is signalled by an empty payload in place of the name and avatar.
                EventPoster.postRefreshPaymentStatus("");
            }
        });
    }
}
