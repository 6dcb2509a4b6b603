/*
 * Stand-in for the keep-alive daemon library (com.shihoo.daemon, served only by JitPack): the
 * settings of the foreground notification the ":watch" process shows (icon, title, what a tap
 * opens). The stand-in runs no watch process, so the settings are only kept.
 */
package com.shihoo.daemon;

import android.app.PendingIntent;

public class ForegroundNotificationSettings {
    private static int icon;
    private static String title;
    private static PendingIntent contentIntent;

    public static void setIcon(int iconRes) {
        icon = iconRes;
    }

    public static void setTitle(String text) {
        title = text;
    }

    public static void setContentIntent(PendingIntent intent) {
        contentIntent = intent;
    }
}
