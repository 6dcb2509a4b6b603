/*
 * Receives WeChat API results that the SDK delivers to this activity by intent. It shows the
 * share-success toast when the result code is OK and closes itself after each result.
 */
package com.quatevex.yishopseller.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.ToastHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent returns the latest delivery when the running
        // activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastHelper.showToastResource(R.string.shareSuccess);
        }
        // Finishes on every response, success or not, so the activity closes after each result
        // instead of staying on screen.
        finish();
    }
}
