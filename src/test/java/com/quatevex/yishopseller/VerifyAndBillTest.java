package com.quatevex.yishopseller;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.KeyEvent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.ScanCodeGunVerifyOrderActivity;
import com.quatevex.yishopseller.constant.ParamKey;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verification (write-off) by scanned or typed codes, member check, payment code, and bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class VerifyAndBillTest {

    /** The main screen's home grid entry with this text, tapped once the grid is shown. */
    static Activity openFromHome(String entry) {
        AppTestSupport.freshServer();
        Activity root = AppTestSupport.loginToMainScreen();
        View[] found = new View[1];
        AppTestSupport.waitFor(() -> (found[0] = findText(root.getWindow().getDecorView(), entry)) != null);
        View view = found[0];
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        AppTestSupport.tap(view);
        return AppTestSupport.next(root);
    }

    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void withCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** What the camera sees: a QR code of text. */
    static void scan(Activity capture, String text) {
        CaptureFragment fragment = (CaptureFragment) ((FragmentActivity) capture).getSupportFragmentManager()
                .findFragmentById(R.id.fl_my_container);
        fragment.onPreviewFrame(CodeUtils.createImage(text, 300, 300, null));
    }

    /** The window shown last, e.g. a popup window's content. */
    @SuppressWarnings("unchecked")
    static View popupContent() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            java.util.List<View> list = (java.util.List<View>) views.get(global);
            return list.get(list.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text spoken last, once the speech engine has started (which it reports to its listener). */
    static String lastSpoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    static Activity tapFor(Activity from, View view) {
        AppTestSupport.tap(view);
        return AppTestSupport.next(from);
    }

    static void search(Activity capture, String text) {
        ((EditText) capture.findViewById(R.id.activity_capture_searchEditText)).setText(text);
        AppTestSupport.tap(capture.findViewById(R.id.activity_capture_searchTextView));
    }

    static void waitForText(Activity activity, String text) {
        AppTestSupport.waitFor(() -> AppTestSupport.visibleTexts(activity).contains(text));
    }

    @Test
    public void verifyOrderByScannedOrTypedCode() {
        withCamera();
        Activity scanner = openFromHome("核销");
        scan(scanner, "20240601090001");
        Activity verify = AppTestSupport.next(scanner);
        AppTestSupport.waitFor(() -> verify.findViewById(R.id.tv_confirm_button).isShown());
        assertTrue(AppTestSupport.visibleTexts(verify).contains("有机苹果"));
        assertTrue(AppTestSupport.visibleTexts(verify).contains("待核销"));

        AppTestSupport.tap(verify.findViewById(R.id.tv_confirm_button));
        waitForText(verify, "已核销");
        assertEquals("核销成功", AppTestSupport.latestToast());
        assertEquals("核销成功", lastSpoken());
        assertFalse(verify.findViewById(R.id.tv_confirm_button).isShown());

        // A virtual code typed in its tab is verified at once (virtual_auto_revision is on).
        AppTestSupport.tap(scanner.findViewById(R.id.tv_virtual_order));
        search(scanner, "V88886666");
        Activity virtual = AppTestSupport.next(scanner);
        waitForText(virtual, "已核销");
        assertTrue(AppTestSupport.visibleTexts(virtual).contains("洗车服务券"));
    }

    @Test
    public void verificationErrorsAreShownAndSpokenAsTheReplySays() {
        withCamera();
        Activity scanner = openFromHome("核销");
        AppTestSupport.tap(scanner.findViewById(R.id.activity_capture_searchTextView));
        assertEquals(scanner.getString(R.string.plzEnterOrderSnOrTel), AppTestSupport.latestToast());
        search(scanner, "20249999999999");
        AppTestSupport.waitFor(() -> "未找到相关订单信息".equals(AppTestSupport.latestToast()));

        // Two screens show the same order; once it is verified on one, the other is refused.
        search(scanner, "20240601090002");
        Activity first = AppTestSupport.next(scanner);
        AppTestSupport.waitFor(() -> first.findViewById(R.id.tv_confirm_button).isShown());
        search(scanner, "20240601090002");
        Activity second = AppTestSupport.next(scanner);
        AppTestSupport.waitFor(() -> second.findViewById(R.id.tv_confirm_button).isShown());
        AppTestSupport.tap(second.findViewById(R.id.tv_confirm_button));
        waitForText(second, "已核销");
        AppTestSupport.tap(first.findViewById(R.id.tv_confirm_button));
        AppTestSupport.waitFor(() -> "订单20240601090002不可核销".equals(AppTestSupport.latestToast()));
        assertEquals("订单20240601090002不可核销", lastSpoken());
    }

    @Test
    public void batchVerifyAllOrdersOfOnePhone() {
        withCamera();
        Activity scanner = openFromHome("核销");
        search(scanner, "13911112222");
        Activity list = AppTestSupport.next(scanner);
        waitForText(list, "20240601090003");
        AppTestSupport.tap(list.findViewById(R.id.view_cb_select_all));
        assertEquals("批量核销", ((TextView) list.findViewById(R.id.btn_submit)).getText().toString());
        AppTestSupport.tap(list.findViewById(R.id.btn_submit));
        AppTestSupport.waitFor(() -> "批量核销成功".equals(AppTestSupport.latestToast()));

        // Reloaded: nothing is left to verify.
        AppTestSupport.waitFor(() -> true);
        AppTestSupport.tap(list.findViewById(R.id.view_cb_select_all));
        AppTestSupport.tap(list.findViewById(R.id.btn_submit));
        assertEquals("请选择至少一个订单", AppTestSupport.latestToast());
    }

    @Test
    public void seeVerificationRecordsWithFilters() {
        withCamera();
        Activity scanner = openFromHome("核销");
        Activity records = tapFor(scanner, scanner.findViewById(R.id.activity_capture_menuTextView));
        waitForText(records, "20240415080021");
        assertTrue(AppTestSupport.visibleTexts(records).contains("纯牛奶"));

        shadowOf(records).clickMenuItem(R.id.menu_filter);
        View filter = popupContent();
        ((EditText) filter.findViewById(R.id.et_order_sn)).setText("0601");
        AppTestSupport.tap(filter.findViewById(R.id.btn_search));
        AppTestSupport.waitFor(() -> !AppTestSupport.visibleTexts(records).contains("20240415080021"));
        assertTrue(AppTestSupport.visibleTexts(records).contains("20240601090003"));
    }

    @Test
    public void verifyWithAHardwareScanGun() {
        AppTestSupport.freshServer();
        AppTestSupport.loginToMainScreen();
        // The home grid opens this screen when an input device and no camera are present.
        Activity gun = AppTestSupport.open(new Intent(RuntimeEnvironment.getApplication(), ScanCodeGunVerifyOrderActivity.class));
        EditText field = gun.findViewById(R.id.activity_capture_searchEditText);
        field.requestFocus();
        for (char c : "20240601090001".toCharArray()) {
            int code = KeyEvent.KEYCODE_0 + (c - '0');
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("20240601090001", field.getText().toString());
        Activity verify = AppTestSupport.next(gun);
        AppTestSupport.waitFor(() -> verify.findViewById(R.id.tv_confirm_button).isShown());
        AppTestSupport.tap(verify.findViewById(R.id.tv_confirm_button));
        waitForText(verify, "已核销");

        field.setText("");
        AppTestSupport.tap(gun.findViewById(R.id.activity_capture_searchTextView));
        assertEquals("请输入订单号", AppTestSupport.latestToast());
    }

    @Test
    public void verifyAShopMemberByScanningTheirCode() {
        withCamera();
        Activity scanner = openFromHome("会员验证");
        scan(scanner, "M100022");
        AppTestSupport.waitFor(() -> "您不是该店铺的会员".equals(AppTestSupport.latestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        scan(scanner, "M100021");
        Activity member = AppTestSupport.next(scanner);
        waitForText(member, "您当前的会员等级：白银会员");
        assertTrue(AppTestSupport.visibleTexts(member).contains("No.0021"));
    }

    @Test
    public void collectMoneyByScanningTheCustomersPaymentCode() {
        withCamera();
        Activity pay = openFromHome("收款");
        Activity scanner = tapFor(pay, pay.findViewById(R.id.fragment_qr_code_gathering_scanCustomerCodeLinearLayout));
        scan(scanner, "286612345678901234");
        Activity confirm = AppTestSupport.next(scanner);
        AppTestSupport.tap(confirm.findViewById(R.id.btn_submit));
        assertEquals("请输入金额", AppTestSupport.latestToast());
        ((EditText) confirm.findViewById(R.id.fragment_set_qr_code_price_priceEditText)).setText("25");
        Activity success = tapFor(confirm, confirm.findViewById(R.id.btn_submit));
        waitForText(success, "25.00");
        assertTrue(AppTestSupport.visibleTexts(success).contains("小王"));

        // The code is used up.
        Activity again = tapFor(pay, pay.findViewById(R.id.fragment_qr_code_gathering_scanCustomerCodeLinearLayout));
        scan(again, "286612345678901234");
        AppTestSupport.waitFor(() -> "付款码无效或已使用，请让顾客刷新付款码".equals(AppTestSupport.latestToast()));
    }

    @Test
    public void seeTheShopsBillsAndTheOrdersInABill() {
        Activity finance = openFromHome("财务管理");
        AppTestSupport.tap(finance.findViewById(R.id.ll_shop_bill));
        waitForText(finance, "共2笔");
        assertTrue(AppTestSupport.visibleTexts(finance).contains("￥52.65"));
        View lookDetail = finance.findViewById(R.id.item_bill_list_lookDetailTextView);
        AppTestSupport.tap(lookDetail);
        AppTestSupport.waitFor(() -> finance.findViewById(R.id.item_bill_detail_list_lookDetailTextView) != null);
        waitForText(finance, "+45.70");
        assertTrue(AppTestSupport.visibleTexts(finance).contains("演示商城"));
        Activity order = tapFor(finance, finance.findViewById(R.id.item_bill_detail_list_lookDetailTextView));
        assertEquals("OrderDetailOperationFragment", order.getIntent().getStringExtra(ParamKey.KEY_FRAGMENT_NAME.getKeyName()));
        assertEquals("9003", order.getIntent().getStringExtra(ParamKey.KEY_ID.getKeyName()));
    }

    @Test
    public void seeMultiStoreSettlementBills() {
        Activity finance = openFromHome("财务管理");
        Activity bills = tapFor(finance, finance.findViewById(R.id.ll_multi_store_bill));
        waitForText(bills, "共1笔");
        Activity detail = tapFor(bills, bills.findViewById(R.id.item_bill_list_lookDetailTextView));
        waitForText(detail, "西湖门店");
        assertTrue(AppTestSupport.visibleTexts(detail).contains("+30.00"));

        AppTestSupport.tap(findText(bills.getWindow().getDecorView(), "周结"));
        waitForText(bills, "11.40");
    }
}
