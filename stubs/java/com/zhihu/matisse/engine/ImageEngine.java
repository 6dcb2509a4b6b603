/*
 * Stand-in for Matisse (com.zhihu.android:matisse), the gallery multi-picker. The library is not
 * served by any registry the build can reach, so this small working replacement carries its real
 * names; only what the app calls is here. Picking goes through the system's own picker
 * (ACTION_GET_CONTENT with EXTRA_ALLOW_MULTIPLE) and the result is the picked Uris.
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads the pictures of the picker's grid and preview. The system picker draws its own, so the
 * stand-in only keeps the engine it is given.
 */
public interface ImageEngine {

    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
