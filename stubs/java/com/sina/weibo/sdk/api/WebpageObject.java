/*
 * Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk). Version 4.x is not served by any
 * registry the build can reach (the served 11.x has another API), and sharing needs the Weibo app
 * and Weibo's sign-in service, so this plain stand-in only lets the app run: it keeps what it is
 * given and shares nothing. Only what the app calls is here.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

/**
 * A web page to share: title, address, default text and a thumbnail.
 */
public class WebpageObject {

    public String identify;
    public String title;
    public String actionUrl;
    public String defaultText;
    private Bitmap thumbImage;

    public void setThumbImage(Bitmap bitmap) {
        this.thumbImage = bitmap;
    }
}
