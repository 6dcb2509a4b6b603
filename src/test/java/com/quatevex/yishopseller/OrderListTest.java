package com.quatevex.yishopseller;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.app.Dialog;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.constant.ParamKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The order lists: by status, filtered and searched, and the special order lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderListTest {

    @Before
    public void freshShop() {
        AppTestSupport.freshServer();
    }

    /** Logs in and taps the home grid entry with this text; returns the screen it opens. */
    static Activity openFromHome(String entry) {
        Activity root = AppTestSupport.loginToMainScreen();
        tap(root, entry);
        return AppTestSupport.next(root);
    }

    /** Waits for a view showing this text, then taps it (or the clickable view around it). */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View[] found = new View[1];
        try {
            AppTestSupport.waitFor(() -> (found[0] = find(root, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" to tap in:\n" + AppTestSupport.visibleTexts(root));
        }
        click(found[0]);
    }

    /** The popup window showing now (a drop-down menu or the filter). */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void click(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        AppTestSupport.tap(view);
    }

    /** Waits until the screen shows this text; on a time-out, says what the screen shows. */
    static void waitForText(Activity activity, String text) {
        try {
            AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in:\n" + AppTestSupport.visibleTexts(activity)
                    + "\n(last toast: " + AppTestSupport.lastToast() + ")");
        }
    }

    static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    /** A finger drags down over the view and lets go. */
    static void pullDown(View view) {
        long time = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float[] ys = {10, 100, 400, 800};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 50, action, x, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 250, MotionEvent.ACTION_UP, x, 800, 0));
    }

    /** The views with this id under root, in layout order (e.g. one per list row). */
    static java.util.List<View> all(View root, int id) {
        java.util.List<View> views = new java.util.ArrayList<>();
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

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void seeOrderListByStatusTab() {
        Activity list = openFromHome("订单管理");
        waitForText(list, "全部(12)");
        waitForText(list, "20240101000102");
        tap(list, "待付款(1)");
        waitForText(list, "20240101000101");
        assertFalse(AppTestSupport.visibleTexts(list).contains("20240101000102"));

        tap(list, "20240101000101");
        Activity detail = AppTestSupport.next(list);
        waitForText(detail, "请下午送货");
        assertTrue(AppTestSupport.visibleTexts(detail).contains("20240101000101"));
    }

    /** The server's copy of an order: its field as the demo shop now holds it. */
    static String serverOrder(String orderId, String field) {
        for (Object o : AppTestSupport.startServer().data().getJSONArray("orders")) {
            com.alibaba.fastjson.JSONObject order = (com.alibaba.fastjson.JSONObject) o;
            if (order.getString("order_id").equals(orderId)) {
                return order.getString(field);
            }
        }
        return null;
    }

    /** Waits until the server holds what the app sent; on a time-out, says what the app last told. */
    static void waitForServer(java.util.function.BooleanSupplier condition) {
        try {
            AppTestSupport.waitFor(condition);
        } catch (AssertionError e) {
            throw new AssertionError("the server did not change (last toast: " + AppTestSupport.lastToast() + ")");
        }
    }

    /** Taps the button of the confirm dialog showing now. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(dialog.findViewById(R.id.dialog_common_confirm_confirmButton));
    }

    @Test
    public void filterOrSearchOrders() {
        Activity list = openFromHome("订单管理");
        waitForText(list, "全部(12)");
        shadowOf(list).clickMenuItem(R.id.menu_filter);
        View popup = popup();
        AppTestSupport.waitFor(() -> popup.findViewById(R.id.et_keyword) != null);
        ((EditText) popup.findViewById(R.id.et_keyword)).setText("000102");
        AppTestSupport.tap(popup.findViewById(R.id.btn_search));
        waitForText(list, "全部(1)");
        assertFalse(AppTestSupport.visibleTexts(list).contains("20240101000101"));

        // pulling the list down refreshes it without the filter
        pullDown(list.findViewById(R.id.layout_data_list_pullLayout));
        waitForText(list, "全部(12)");
    }

    @Test
    public void acceptNewOrders() {
        Activity root = AppTestSupport.loginToMainScreen();
        AppTestSupport.waitFor(() -> root.findViewById(R.id.fragment_index_top_pendingLayout) != null);
        AppTestSupport.tap(root.findViewById(R.id.fragment_index_top_pendingLayout));
        Activity list = AppTestSupport.next(root);
        waitForText(list, "接单订单列表(1)");
        tap(list, "接单");
        waitForText(list, "接单订单列表");
        waitForServer(() -> "unshipped".equals(serverOrder("108", "order_status_code")));
        AppTestSupport.waitFor(() -> "接单成功".equals(AppTestSupport.lastToast()));
    }

    @Test
    public void manageIntegralOrders() {
        Activity list = openFromHome("积分订单");
        waitForText(list, "20240101000201");
        tap(list, "确认提货");
        confirm();
        waitForServer(() -> "finished".equals(serverOrder("201", "order_status_code")));

        tap(list, "20240101000202");
        Activity detail = AppTestSupport.next(list);
        waitForText(detail, "20240101000202");
    }

    @Test
    public void deleteAClosedIntegralOrder() {
        Activity list = openFromHome("积分订单");
        tap(list, "删除订单");
        confirm();
        AppTestSupport.waitFor(() -> "删除成功".equals(AppTestSupport.lastToast()));
        assertEquals(null, serverOrder("202", "order_id"));
    }

    @Test
    public void manageReachBuyOrders() {
        Activity list = openFromHome("到店订单");
        waitForText(list, "A12");
        tap(list, "20240101000401");
        Activity detail = AppTestSupport.next(list);
        waitForText(detail, "20240101000401");
    }

    @Test
    public void manageFreeBuyOrders() {
        Activity list = openFromHome("免单订单");
        waitForText(list, "20240101000301");
        tap(list, "20240101000301");
        Activity detail = AppTestSupport.next(list);
        waitForText(detail, "20240101000301");
    }

    @Test
    public void manageGiftCardOrders() {
        Activity list = openFromHome("礼品卡订单");
        waitForText(list, "20240101000501");
        tap(list, "20240101000501");
        Activity detail = AppTestSupport.next(list);
        waitForText(detail, "20240101000501");
    }

    @Test
    public void manageVirtualOrders() {
        Activity list = openFromHome("虚拟订单");
        waitForText(list, "20240101000601");
        tap(list, "20240101000601");
        Activity detail = AppTestSupport.next(list);
        waitForText(detail, "VX2024601");
    }

    @Test
    public void seeAndCancelDeliveryNotes() {
        Activity list = openFromHome("发货管理");
        waitForText(list, "D202401010001108003");
        tap(list, "D202401010001108003");
        Activity detail = AppTestSupport.next(list);
        tap(detail, "取消发货单");
        confirm();
        waitForServer(() -> "unshipped".equals(serverOrder("110", "order_status_code")));
        AppTestSupport.waitFor(() -> "取消发货单成功".equals(AppTestSupport.lastToast()));
    }

    @Test
    public void quickVerifyFromListRow() {
        Activity list = openFromHome("订单管理");
        tap(list, "更多");
        tap(popup(), "待核销未指派(1)");
        tap(list, "快速核销");
        confirm();
        confirm();
        waitForServer(() -> "finished".equals(serverOrder("109", "order_status_code")));
    }

    @Test
    public void listActionsRefuseWhatTheRulesForbid() {
        Activity list = openFromHome("订单管理");
        // closing an order needs a chosen reason
        tap(list, "待付款(1)");
        tap(list, "关闭订单");
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && AppTestSupport.visibleTexts(ShadowDialog.getLatestDialog()).contains("商品缺货"));
        Dialog reasons = ShadowDialog.getLatestDialog();
        AppTestSupport.tap(reasons.findViewById(R.id.dialog_style_one_dialogStyleOneConfirmButton));
        assertEquals("请选择关闭原因", AppTestSupport.lastToast());
        assertTrue(reasons.isShowing());
        assertEquals("unpayed", serverOrder("101", "order_status_code"));
        AppTestSupport.tap(reasons.findViewById(R.id.dialog_style_one_dialogStyleOneCancelButton));

        // while the buyer asks to cancel, the order cannot be shipped in part
        tap(list, "待发货未指派(2)");
        View[] row = new View[1];
        AppTestSupport.waitFor(() -> (row[0] = find(list, "20240101000103")) != null);
        View order = row[0];
        while (find(order, "部分发货") == null) {
            order = (View) order.getParent();
        }
        tap(order, "部分发货");
        assertEquals("买家已申请取消订单，请优先处理买家的\"取消订单\"申请", AppTestSupport.lastToast());
        for (android.content.Intent next; (next = shadowOf(list).getNextStartedActivity()) != null; ) {
            assertFalse("OrderPartDeliveryFragment".equals(next.getStringExtra(ParamKey.KEY_FRAGMENT_NAME.getKeyName())));
        }
    }
}
