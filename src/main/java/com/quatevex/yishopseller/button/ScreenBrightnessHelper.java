/*
 * Reads the system screen-brightness setting through the activity's content resolver.
 */
package com.quatevex.yishopseller.button;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;

public class ScreenBrightnessHelper {
    //得到系统的屏幕亮度
    public static int getScreenBrightness(Activity activity) {
        // Returns 0 when the setting cannot be found, because the exception is only printed; the
        // stored setting is an integer from 0 to 255.
        int value = 0;
        ContentResolver cr = activity.getContentResolver();
        try {
            value = Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }
}
