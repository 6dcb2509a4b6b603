/*
 * Returns Glide's request manager for a context, cast to GlideRequestManager, which works only
 * when Glide is set up to create that type.
 */
package com.quatevex.yishopseller;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideUtil {
    public static GlideRequestManager getGlideRequests(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }
}
