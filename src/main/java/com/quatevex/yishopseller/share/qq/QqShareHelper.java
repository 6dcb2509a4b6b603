/*
 * Builds QQ share requests for a link with a title and thumbnail URL, and hands them to the
 * Tencent SDK with the listener given at construction. Both share methods fill the same bundle
 * keys; the Qzone variant only adds the flag that auto-opens the Qzone dialog. Both rely on the
 * SDK instance the constructor creates. Exceptions are printed rather than thrown, so callers get
 * no failure signal here.
 */
package com.quatevex.yishopseller.share.qq;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

public class QqShareHelper {

    private Tencent tencent;
    private Activity activity;
    private QqShareListener listener;

    public QqShareHelper(Activity activity, QqShareListener listener) {
        try {
            this.activity = activity;
            this.listener = listener;
            // If this throws, tencent stays null, and each later share call fails inside its own
            // try block and only prints the stack trace.
            tencent = Tencent.createInstance("", activity.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareToQq(String targetUrl, String title, String imageUrl) {
        try {
            final Bundle bundle = new Bundle();
            // The default type sends an image-and-text link share: the title and image URL form
            // the card, and tapping it opens targetUrl.
            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
            bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
            tencent.shareToQQ(activity, bundle, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareToQzone(String targetUrl, String title, String imageUrl) {
        try {
            final Bundle bundle = new Bundle();
            // share to QQ with the Qzone dialog opened automatically
            bundle.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
            bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
            bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
            bundle.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
            tencent.shareToQQ(activity, bundle, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
