/*
 * Shares a web page to WeChat. shareWebpage first chooses a thumbnail: the launcher icon when no
 * image URL is given, otherwise a bitmap loaded from imageUrl through AppUtils.loadBitmap. If that
 * load fails, it falls back to the icon, so a share is still sent. sendWebpage then wraps the
 * link, title, description and thumbnail bytes in a media message and sends it through the WeChat
 * API to the caller's scene. The API and context are set in the constructor; if it throws, later
 * calls fail inside their try blocks and only print the error.
 */
package com.quatevex.yishopseller.share.wechat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.android.yzkj.business.R;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.quatevex.yishopseller.Util.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.resource.common.util.StringUtils;

import java.io.ByteArrayOutputStream;

public class WeChatShareHelper {

    private IWXAPI api;
    private Context context;

    public WeChatShareHelper(Activity activity) {
        try {
            api = WXAPIFactory.createWXAPI(activity, "", true);
            api.registerApp("");
            context = activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes the bitmap as PNG, where the quality value of 100 has no effect because PNG is
     * lossless. When recycle is true, the bitmap is freed after encoding, so the caller must not
     * use it afterwards.
     */
    private byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        if (recycle) {
            bitmap.recycle();
        }
        byte[] result = stream.toByteArray();
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String generateTransaction(String type) {
        // Builds the request tag from the type plus the current milliseconds: type "webpage" at
        // 1234 ms gives "webpage1234", and a null type gives just "1234".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void sendWebpage(Bitmap bitmap, String link, String title, String description, int scene) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = link;
        WXMediaMessage media = new WXMediaMessage(webpageObject);
        media.title = title;
        media.description = description;
        // The thumbnail is a 90 by 90 pixel scaled copy, encoded to PNG bytes, and the scaled
        // bitmap is recycled once encoded.
        media.thumbData = bitmapToBytes(Bitmap.createScaledBitmap(bitmap, 90, 90, true), true);
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = generateTransaction("webpage");
        req.message = media;
        // scene is passed through unchanged from shareWebpage and selects where the message is
        // posted, such as a chat or the timeline.
        req.scene = scene;
        api.sendReq(req);
    }


    public void shareWebpage(final String imageUrl, final String link, final String title, final String description, final int scene) {
        try {
            if (StringUtils.isEmpty(imageUrl)) {
                // With no image URL, as StringUtils.isEmpty judges it, there is no network load
                // and the launcher icon is sent at once.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                sendWebpage(bitmap, link, title, description, scene);
            } else {
                // The callbacks run later, after this method returns, so an exception thrown
                // inside them is not caught by the surrounding try block.
                AppUtils.loadBitmap(context, imageUrl, new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        sendWebpage(resource, link, title, description, scene);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                        sendWebpage(bitmap, link, title, description, scene);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
