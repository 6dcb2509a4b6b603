/*
 * Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk). Version 4.x is not served by any
 * registry the build can reach (the served 11.x has another API), and sharing needs the Weibo app
 * and Weibo's sign-in service, so this plain stand-in only lets the app run: it keeps what it is
 * given and shares nothing. Only what the app calls is here.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

/**
 * Sets the SDK up with the app's key.
 */
public class WbSdk {

    private static AuthInfo authInfo;

    public static void install(Context context, AuthInfo info) {
        authInfo = info;
    }
}
