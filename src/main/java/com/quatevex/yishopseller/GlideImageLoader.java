/*
 * Image engine for the Matisse picker that loads through this app's GlideRequestManager. Full
 * images and GIFs take the same path: the Uri is loaded at the given width and height with high
 * priority. Thumbnails of both kinds are decoded as bitmaps at a square size with a placeholder,
 * so a GIF thumbnail shows a single still frame.
 */
package com.quatevex.yishopseller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideImageLoader implements ImageEngine {

    @Override
    public void loadImage(Context context, int width, final int height,final ImageView view, Uri uri) {
        GlideUtil.getGlideRequests(context)
                .load(uri)
                .override(width,height)
                .priority(Priority.HIGH)
                .into(view);
    }

    /**
     * Same chain as loadImage; it does not call asGif().
     */
    @Override
    public void loadGifImage(Context context, int width, final int height,final ImageView view, Uri uri) {
        GlideUtil.getGlideRequests(context)
                .load(uri)
                .override(width,height)
                .priority(Priority.HIGH)
                .into(view);
    }

    @Override
    public void loadThumbnail(Context context, int resize,Drawable placeholderDrawable,final ImageView view, Uri uri) {
        // Builds through asBitmap(), cast to GlideRequestBuilder<Bitmap>. Loads a square thumbnail of
        // resize by resize pixels with no transition animation.
        GlideUtil.getGlideRequests(context).asBitmap()
                .load(uri)
                .placeholder(placeholderDrawable)
                .override(resize,resize)
                .noTransition()
                .into(view);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize,Drawable placeholderDrawable,final ImageView view, Uri uri) {
        // Same chain as loadThumbnail.
        GlideUtil.getGlideRequests(context).asBitmap()
                .load(uri)
                .placeholder(placeholderDrawable)
                .override(resize,resize)
                .noTransition()
                .into(view);
    }
}
