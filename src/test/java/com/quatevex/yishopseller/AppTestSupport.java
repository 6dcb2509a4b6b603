package com.quatevex.yishopseller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.resource.common.util.StringUtils;
import stubserver.StubServer;

import java.util.function.BooleanSupplier;

import android.content.Intent;
import android.widget.EditText;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: one stand-in server for the whole test JVM, the app's site setting pointed at
 * it (before the app first reads the setting), and waiting for replies by idling the main looper.
 */
public final class AppTestSupport {
    private static StubServer server;

    private AppTestSupport() {
    }

    /** Starts the stand-in server once and stores its address as the app's seller site. */
    public static StubServer startServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        Context context = RuntimeEnvironment.getApplication();
        StringUtils.saveString(context, "KEY_SELLER_URL", "http://seller.shop.test:" + server.port());
        return server;
    }

    /**
     * The way a person gets to the main screen on a first launch: agree to the protocol on the
     * splash screen, wait for the login screen, log in with the demo account, wait for the main
     * screen. Returns the activity the app opened last.
     */
    public static Activity loginToMainScreen() {
        startServer();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        Activity login = next(splash);
        ((EditText) login.findViewById(R.id.fragment_login_usernameCommonEditText)).setText("seller01");
        ((EditText) login.findViewById(R.id.fragment_login_passwordCommonEditText)).setText("123456");
        login.findViewById(R.id.fragment_login_actionButton).performClick();
        return next(login);
    }

    /** Waits until the activity starts another one, then creates and shows that one. */
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    /** Creates and shows the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, while the request threads do their work. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        throw new AssertionError("timed out waiting for the app");
    }

    /** The texts a person sees on a screen or dialog, in layout order. */
    public static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    public static String visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    public static String visibleTexts(Dialog dialog) {
        return visibleTexts(dialog.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
