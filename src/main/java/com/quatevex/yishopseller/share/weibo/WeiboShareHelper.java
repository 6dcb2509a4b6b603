/*
 * Shares a web link to Weibo and also serves as the handler's share-result callback. shareLink
 * picks a thumbnail: the launcher icon when there is no image URL, otherwise a loaded bitmap, with
 * the icon as fallback when loading fails. shareWebpage then wraps it in a WebpageObject inside a
 * WeiboMultiMessage and passes it to the share handler, which the constructor creates and
 * registers. Each of the three result callbacks shows a toast for success, cancel or failure.
 */
package com.quatevex.yishopseller.share.weibo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.android.yzkj.business.R;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ToastHelper;

import app.resource.common.util.StringUtils;

public class WeiboShareHelper implements WbShareCallback {

    private Context context;
    /**
     * Set in the constructor; it stays null if creation or registration throws, and any share then
     * fails inside the try block of shareLink.
     */
    public WbShareHandler shareHandler;

    public WeiboShareHelper(Activity context) {
        try {
            this.context = context;
            shareHandler = new WbShareHandler(context);
            shareHandler.registerApp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private WebpageObject buildWebpageObject(Bitmap bitmap, String link, String title) {
        WebpageObject mediaObject = new WebpageObject();
        // Each share gets a freshly generated identifier, so repeated shares of the same link are
        // still distinct objects.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        // Falls back to the launcher icon again when AppUtils.isEmptyObject reports the bitmap as
        // empty, so the thumbnail always has a picture.
        mediaObject.setThumbImage(AppUtils.isEmptyObject(bitmap) ? BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher) : bitmap);
        mediaObject.actionUrl = link;
        mediaObject.defaultText = "";
        return mediaObject;
    }

    private void shareWebpage(final Bitmap bitmap, final String link, final String title) {
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();
        // The text argument of shareLink arrives here as the page title; defaultText is left
        // empty.
        weiboMultiMessage.mediaObject = buildWebpageObject(bitmap, link, title);
        shareHandler.shareMessage(weiboMultiMessage, false);
    }

    public void shareLink(final String imageUrl, final String link, final String text){
        try {
            if (StringUtils.isEmpty(imageUrl)) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                shareWebpage(bitmap, link, text);
            } else {
                AppUtils.loadBitmap(context, imageUrl, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        shareWebpage(resource, link, text);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Lets the Glide base target run its own failure handling first, then
                        // shares with the launcher icon so the user still gets a share.
                        super.onLoadFailed(errorDrawable);
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                        shareWebpage(bitmap, link, text);
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onWbShareSuccess() {
        ToastHelper.showToastResource(R.string.shareSuccess);
    }

    @Override
    public void onWbShareCancel() {
        ToastHelper.forceShowToast("取消分享");
    }

    @Override
    public void onWbShareFail() {
        ToastHelper.forceShowToast("分享失败");
    }
}
