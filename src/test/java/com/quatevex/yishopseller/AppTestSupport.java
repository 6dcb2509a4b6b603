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
