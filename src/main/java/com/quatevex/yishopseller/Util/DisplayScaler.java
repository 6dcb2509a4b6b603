/*
 * Rescales the application's and an activity's DisplayMetrics so that the screen width always
 * measures 400 dp, whatever the device density. The first call stores the original density and
 * scaled density in static fields. It also registers a callback that refreshes the stored scaled
 * density after a font-scale change, and later calls reuse these base values.
 */
package com.quatevex.yishopseller.Util;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class DisplayScaler {
    private static float baseDensity;
    private static float baseScaledDensity;

    public static void scaleDisplay(final Activity activity, final Application application) {
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        // Zero means not yet initialised, so the callback is registered only once per process.
        if (baseDensity == 0.0F) {
            baseDensity = dm.density;
            baseScaledDensity = dm.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if ((newConfig != null) && (newConfig.fontScale > 0.0F)) {
                        baseScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        float density = dm.widthPixels / 400.0F;
        // Keeps the user's font scale. For example, 1080 px wide gives density 2.7 and densityDpi
        // 432; with a base density of 3.0 and scaled density of 3.3, scaledDensity becomes 3.3 /
        // 3.0 * 2.7 = 2.97.
        float scaledDensity = baseScaledDensity / baseDensity * density;
        int densityDpi = (int) (160.0F * density);
        dm.density = density;
        dm.scaledDensity = scaledDensity;
        dm.densityDpi = densityDpi;
        // The activity's metrics are patched as well, since its resources may hold a separate
        // DisplayMetrics object from the application's.
        dm = activity.getResources().getDisplayMetrics();
        dm.density = density;
        dm.scaledDensity = scaledDensity;
        dm.densityDpi = densityDpi;
    }
}
