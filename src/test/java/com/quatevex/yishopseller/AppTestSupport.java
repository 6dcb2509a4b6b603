package com.quatevex.yishopseller;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.SplashActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import app.resource.common.util.StringUtils;
import stubserver.StubServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: one stand-in server for the whole test JVM, the app's site setting pointed at
 * it (before the app first reads the setting), and waiting for replies by idling the main looper;
 * and the steps the test classes share (finding, tapping, waiting for texts on the app's screens).
 */
public class AppTestSupport {
    private static StubServer server;
    private static Context serverApp;
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();
    private static long lastTap;

    protected AppTestSupport() {
    }

    /**
     * After each test (the test classes extend this one): the screens it left are closed while its
     * application still stands, so nothing they still post reaches the next test's start.
     */
    @After
    public void closeScreensLeftOpen() {
        closeScreens();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** A finger pulling the list down and letting go. */
    public static void pullDown(View layout) {
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 60, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 700, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 700, 0));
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

    /** The demo shop's data as the stand-in server holds it now. */
    public static JSONObject data() {
        return startServer().data();
    }

    /** The server's copy of an order: its field as the demo shop now holds it. */
    public static String serverOrder(String orderId, String field) {
        JSONObject order = serverOrder(orderId);
        return order == null ? null : order.getString(field);
    }

    /** The server's copy of an order, or null. */
    public static JSONObject serverOrder(String orderId) {
        for (Object o : data().getJSONArray("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getString("order_id").equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    /** The shop's goods item of that name, as the server holds it. */
    public static JSONObject goodsNamed(String name) {
        JSONArray goods = data().getJSONArray("goods");
        for (int i = 0; i < goods.size(); i++) {
            if (name.equals(goods.getJSONObject(i).getString("goods_name"))) {
                return goods.getJSONObject(i);
            }
        }
        return null;
    }

    /** Waits until the server holds what the app sent; on a time-out, says what the app last told. */
    public static void waitForServer(BooleanSupplier condition) {
        try {
            waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError("the server did not change (last toast: " + lastToast() + ")");
        }
    }

    /** Waits until the screen shows this text; on a time-out, says what the screen shows. */
    public static void waitForText(Activity activity, String text) {
        try {
            waitFor(() -> visibleTexts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in:\n" + visibleTexts(activity)
                    + "\n(last toast: " + lastToast() + ")");
        }
    }

    /** Logs in and taps the home grid entry with this text; returns the screen it opens. */
    public static Activity openFromHome(String entry) {
        Activity root = loginToMainScreen();
        tap(root, entry);
        return next(root);
    }

    /** Taps the view and returns the screen that opens. */
    public static Activity tapFor(Activity from, View view) {
        tap(view);
        return next(from);
    }

    /** Taps the shown text (as tap does) and returns the screen that opens. */
    public static Activity tapFor(Activity from, String text) {
        tap(from, text);
        return next(from);
    }

    /** Waits for a text view shown with exactly this text and returns it. */
    public static View waitForShown(Activity activity, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = findShown(activity, text)) != null);
        return found[0];
    }

    /** Waits for a shown view with this text, then taps it (or the clickable view around it). */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        View[] found = new View[1];
        try {
            waitFor(() -> (found[0] = findShown(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" to tap in:\n" + visibleTexts(root));
        }
        tap(clickable(found[0]));
    }

    /** The view, or the nearest view around it that is clickable. */
    public static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Clicks the view showing the text (or the nearest view holding it with a click listener, or its
     * row in an AdapterView), as a person would; looks with findScrolling, no waiting.
     */
    public static void click(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = findScrolling(root, text);
        if (view == null) {
            throw new AssertionError("没有看到：" + text + "\n" + visibleTexts(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            view = (View) view.getParent();
        }
        tap(view);
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the button of the confirm dialog showing now. */
    public static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_confirm_confirmButton));
    }

    /** The popup window showing now (a drop-down menu or the filter). */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The view of the window added last, e.g. a popup window's content. */
    public static View lastWindow() {
        String[] names = android.view.WindowManagerGlobal.getInstance().getViewRootNames();
        return android.view.WindowManagerGlobal.getInstance().getRootView(names[names.length - 1]);
    }

    /** Waits until the screen closes, then hands its result back to the screen that opened it. */
    public static void returnResult(Activity from, Activity child) {
        waitFor(child::isFinishing);
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text view shown with exactly this text (it and all views around it visible), or null. */
    public static View findShown(View root, String text) {
        return first(root, view -> text.contentEquals(((TextView) view).getText()) && view.isShown(), false);
    }

    public static View findShown(Activity activity, String text) {
        return findShown(activity.getWindow().getDecorView(), text);
    }

    /** The shown text view whose text contains text, or null. */
    public static View findContaining(View root, String text) {
        return first(root, view -> ((TextView) view).getText().toString().contains(text) && view.isShown(), false);
    }

    /** The text view with this text among the views visible from root down (root's own window aside), or null. */
    public static View findVisible(View root, String text) {
        return first(root, view -> text.contentEquals(((TextView) view).getText()), true);
    }

    /** The text view with this text, shown or hidden, or null. */
    public static View findAny(View root, String text) {
        return first(root, view -> text.contentEquals(((TextView) view).getText()), false);
    }

    /** The first text view under view, in layout order, that matches; with skipHidden, views not VISIBLE are passed over with all they hold. */
    private static View first(View view, Predicate<View> match, boolean skipHidden) {
        if (skipHidden && view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), match, skipHidden);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Finds the text with findVisible, jumping the lists on the screen through their rows when it is not in sight. */
    public static View findScrolling(View root, String text) {
        View view = findVisible(root, text);
        List<RecyclerView> lists = new ArrayList<>();
        collectLists(root, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; view == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i += 3) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                view = findVisible(root, text);
            }
        }
        return view;
    }

    private static void collectLists(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    public static View scrollToText(Activity activity, String text) {
        return scrollToText(activity.getWindow().getDecorView(), text);
    }

    /** Finds the text with findShown, smooth-scrolling the shown lists row by row to it as a person would. */
    public static View scrollToText(View root, String text) {
        View found = findShown(root, text);
        for (RecyclerView list : lists(root, new ArrayList<>())) {
            for (int i = 0; found == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.smoothScrollToPosition(i);
                for (int j = 0; j < 5; j++) {
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                }
                waitFor(() -> true);
                found = findShown(root, text);
            }
        }
        return found;
    }

    /** The shown lists under view, in layout order (lists inside lists too). */
    public static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        if (view.isShown()) {
            if (view instanceof RecyclerView) {
                out.add((RecyclerView) view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    lists(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    /** The list row that shows the text (found with findVisible). */
    public static View row(View root, String text) {
        View view = findVisible(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first view of this type under view (view itself included), in layout order, or null. */
    public static <T> T byType(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = byType(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The views with this id under root, in layout order (e.g. one per list row). */
    public static List<View> all(View root, int id) {
        List<View> views = new ArrayList<>();
        if (root.getId() == id) {
            views.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return views;
    }

    /** The shown input fields under view, in layout order. */
    public static List<EditText> editTexts(View view, List<EditText> out) {
        if (view instanceof EditText && view.isShown()) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                editTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    public static String textOf(Activity activity, int id) {
        return textOf(activity.getWindow().getDecorView(), id);
    }

    public static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** What the camera sees: a QR code of text. */
    public static void scan(Activity capture, String text) {
        CaptureFragment fragment = (CaptureFragment) ((FragmentActivity) capture).getSupportFragmentManager()
                .findFragmentById(R.id.fl_my_container);
        fragment.onPreviewFrame(CodeUtils.createImage(text, 300, 300, null));
    }

    /** The text spoken last, once the speech engine has started (which it reports to its listener). */
    public static String lastSpoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    /** Picks a 40x30 picture from the gallery with the image picker the button opens; returns the cropped file. */
    public static File pickImage(Activity activity, View button) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(button);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(serveFile(picture)));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent cropIntent = shadowOf(activity).getNextStartedActivity();
        File cropped = new File(((Uri) cropIntent.getParcelableExtra("crop.destination")).getPath());
        serveFile(cropped);
        returnResult(activity, open(cropIntent));
        return cropped;
    }

    /**
     * The file's Uri, read and written through the content resolver as Android would (the JVM's
     * modules keep Robolectric from opening file descriptors of file Uris itself).
     */
    private static Uri serveFile(File file) {
        Uri uri = Uri.fromFile(file);
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        resolver.registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        resolver.registerOutputStreamSupplier(uri, () -> {
            try {
                return new FileOutputStream(file);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        return uri;
    }
}
