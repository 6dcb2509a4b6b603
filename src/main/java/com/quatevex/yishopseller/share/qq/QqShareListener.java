/*
 * Receives the QQ SDK's share outcome and shows a short toast on the given context when the user
 * cancels or the share completes.
 */
package com.quatevex.yishopseller.share.qq;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.resource.common.util.StringUtils;

public class QqShareListener implements IUiListener {

    private final Context mContext;

    public QqShareListener(Context context){
        mContext = context;
    }

    @Override
    public void onCancel() {
        StringUtils.showToast(mContext, "已取消");
    }

    @Override
    public void onComplete(Object response) {
        // The response object is not inspected, so any completion counts as a successful share.
        StringUtils.showToast(mContext, "分享成功");
    }

    @Override
    public void onError(UiError e) {

    }
}
