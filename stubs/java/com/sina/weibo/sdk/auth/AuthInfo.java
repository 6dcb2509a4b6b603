/*
 * Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk). Version 4.x is not served by any
 * registry the build can reach (the served 11.x has another API), and sharing needs the Weibo app
 * and Weibo's sign-in service, so this plain stand-in only lets the app run: it keeps what it is
 * given and shares nothing. Only what the app calls is here.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

/**
 * The app's Weibo key, sign-in return address and asked-for rights.
 */
public class AuthInfo {

    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }
}
