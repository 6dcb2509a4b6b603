/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing, not served by any registry): library set-up. The
 * stand-in needs no screen figures (the scan frame is sized from its own view), so there is
 * nothing to prepare.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
