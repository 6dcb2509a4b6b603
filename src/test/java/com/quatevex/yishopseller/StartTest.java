/*
 * Starts the test server, then builds SplashActivity through onCreate and onResume with
 * Robolectric. It checks that the latest dialog is a ProtocolDialog that is showing and whose
 * visible texts include the policy title.
 */
package com.quatevex.yishopseller;

import android.app.Dialog;

import com.quatevex.yishopseller.Activity.SplashActivity;
import com.quatevex.yishopseller.View.ProtocolDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** The app starts from its launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void firstLaunchShowsTheProtocolDialog() {
        // The server is started before setup(), so it is already up while the splash screen's
        // lifecycle runs.
        AppTestSupport.startServer();
        Robolectric.buildActivity(SplashActivity.class).setup();

        // getLatestDialog gives the most recent dialog, so this check fails if the splash shows
        // any other dialog after the protocol one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog);
        assertTrue(dialog.isShowing());
        assertTrue(AppTestSupport.visibleTexts(dialog).contains("《用户隐私政策》"));
    }
}
