// Stands in for the NoHttp library (com.yanzhenjie.nohttp), which no registry serves.
// A small replacement written from the app's calls: resource look-ups without a Context at hand.
package com.yanzhenjie.nohttp.tools;

import android.graphics.drawable.Drawable;

import com.yanzhenjie.nohttp.NoHttp;

/**
 * Colours and drawables read through the context given to NoHttp.initialize.
 */
public class ResCompat {

    private ResCompat() {
    }

    public static int getColor(int colorId) {
        return NoHttp.getContext().getColor(colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return NoHttp.getContext().getDrawable(drawableId);
    }
}
