package com.quatevex.yishopseller;

import android.app.Activity;
import android.app.Dialog;

import com.quatevex.yishopseller.Activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;


/**
 * The start command (see README): runs the app from its launcher, SplashActivity, against the
 * stand-in server, follows the screens it opens, and prints the screen it reached and what it shows.
 * Not part of the test run; `mvn test -Dtest=AppStart` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        AppTestSupport.startServer();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 10; i++) {
            AppTestSupport.waitFor(() -> true);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = (Activity) Robolectric.buildActivity(resolve(next), next).setup().get();
        }
        System.out.println("== screen: " + activity.getClass().getSimpleName());
        System.out.println(AppTestSupport.visibleTexts(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: " + dialog.getClass().getSimpleName());
            System.out.println(AppTestSupport.visibleTexts(dialog));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolve(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
