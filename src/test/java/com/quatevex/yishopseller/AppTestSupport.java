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
    private static Context serverApp;
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();
    private static long lastTap;

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in server and stores its address as the app's seller site. Each test gets
     * a fresh demo shop: Robolectric gives every test a new application, and the first call under a
     * new one restarts the server with the seed data, at the same address.
     */
    public static StubServer startServer() {
        Context context = RuntimeEnvironment.getApplication();
        if (server == null) {
            server = StubServer.start(0);
        } else if (context != serverApp) {
            int port = server.port();
            server.stop();
            server = StubServer.start(port);
        }
        serverApp = context;
        StringUtils.saveString(context, "KEY_SELLER_URL", "http://seller.shop.test:" + server.port());
        return server;
    }

    /**
     * Gives the following test a fresh demo shop (the seed data, no logins) at the same address;
     * the server is shared by all tests of the JVM, and the writes of earlier tests stay in it.
     */
    public static void freshServer() {
        if (server != null) {
            int port = server.port();
            server.stop();
            server = StubServer.start(port);
        }
        startServer();
    }

    /**
     * The way a person gets to the main screen on a first launch: agree to the protocol on the
     * splash screen, wait for the login screen, log in with the demo account, wait for the main
     * screen. Returns the activity the app opened last.
     */
    public static Activity loginToMainScreen() {
        closeScreens();
        startServer();
        Activity splash = track(Robolectric.buildActivity(SplashActivity.class)).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        Activity login = next(splash);
        ((EditText) login.findViewById(R.id.fragment_login_usernameCommonEditText)).setText("seller01");
        ((EditText) login.findViewById(R.id.fragment_login_passwordCommonEditText)).setText("123456");
        tap(login.findViewById(R.id.fragment_login_actionButton));
        return next(login);
    }

    /**
     * Waits until the activity starts another one, then creates and shows that one. Requests for
     * permissions (intents without a component) are passed over.
     */
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            do {
                started[0] = shadowOf(from).getNextStartedActivity();
            } while (started[0] != null && started[0].getComponent() == null);
            return started[0] != null;
        });
        return open(started[0]);
    }

    /** Creates and shows the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return track(Robolectric.buildActivity(type, intent)).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Destroys the screens opened so far (by loginToMainScreen and open). The app's event bus is one
     * for the whole test JVM, so screens left from an earlier test would otherwise still act on its events.
     */
    public static void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already gone
            }
        }
        opened.clear();
    }

    private static <T extends Activity> org.robolectric.android.controller.ActivityController<T> track(org.robolectric.android.controller.ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    /** Runs the main looper until the condition holds, while the request threads do their work. */
    public static void waitFor(BooleanSupplier condition) {
        // A slow or busy machine gets the same 20 seconds as a fast one.
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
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

    /** The text of the toast shown last (the app's toasts carry their text in layout_toast's tv_toast). */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /**
     * Taps a view as a person would: at least a second after the previous tap, so the app's
     * double-tap guard (AppUtils.isFastClick) lets it through.
     */
    public static void tap(View view) {
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        view.performClick();
        lastTap = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast the app showed (ToastHelper's own toast view), or "". */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        if (toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        return visibleTexts(toast.getView());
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
