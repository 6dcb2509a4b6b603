/*
 * Stand-in for the QQ open SDK (Tencent Connect, com.tencent.tauth / com.tencent.connect). The SDK
 * is not served by any registry the build can reach, and sharing needs the QQ app and Tencent's
 * sign-in service, so this plain stand-in only lets the app run: a share answers that QQ is not
 * installed. Only what the app calls is here.
 */
package com.tencent.connect.share;

/**
 * Keys and values of the Bundle handed to Tencent.shareToQQ.
 */
public class QQShare {

    public static final String SHARE_TO_QQ_KEY_TYPE = "key_type";
    public static final String SHARE_TO_QQ_TARGET_URL = "target_url";
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_IMAGE_URL = "image_url";
    public static final String SHARE_TO_QQ_EXT_INT = "ext_int";

    /** Share type: a link with title and picture. */
    public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
    /** Extra flag: open the QZone share dialog straight away. */
    public static final int SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN = 1;
}
