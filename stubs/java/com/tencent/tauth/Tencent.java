/*
 * Stand-in for the QQ open SDK (Tencent Connect, com.tencent.tauth / com.tencent.connect). The SDK
 * is not served by any registry the build can reach, and sharing needs the QQ app and Tencent's
 * sign-in service, so this plain stand-in only lets the app run: a share answers that QQ is not
 * installed. Only what the app calls is here.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Entry point of the QQ SDK for one app id.
 */
public class Tencent {

    private final String appId;
    private final Context context;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    /**
     * Hands QQ's answer in an activity result to the listener. No QQ app ever answers the
     * stand-in, so there is nothing to hand on.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    /**
     * Shares the page described by params. There is no QQ app to share through, so the listener
     * hears at once that QQ is not installed.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "未安装QQ", null));
        }
    }
}
