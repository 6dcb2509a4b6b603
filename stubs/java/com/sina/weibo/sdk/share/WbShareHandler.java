/*
 * Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk). Version 4.x is not served by any
 * registry the build can reach (the served 11.x has another API), and sharing needs the Weibo app
 * and Weibo's sign-in service, so this plain stand-in only lets the app run: it keeps what it is
 * given and shares nothing. Only what the app calls is here.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

/**
 * Sends a message to the Weibo app and reads its answer. There is no Weibo app behind the
 * stand-in: nothing is sent, and no answer ever comes back.
 */
public class WbShareHandler {

    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }

    /**
     * Reads the Weibo app's answer out of an Intent. The stand-in's Intents never hold one, so the
     * callback is not called.
     */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
    }
}
