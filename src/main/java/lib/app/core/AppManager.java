package lib.app.core;

import android.app.Activity;

public class AppManager {
    /**
     * Sends the activity's task to the back, as the home button does, without finishing it.
     */
    public static void moveToBackground(Activity activity) {
        activity.moveTaskToBack(true);
    }
}
