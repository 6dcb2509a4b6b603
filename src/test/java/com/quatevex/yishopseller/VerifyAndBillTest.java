/*
 * Drives the scanner, verification, member, payment and finance screens under Robolectric against
 * the shared test server and its data. Each test opens a feature from the home grid by its label,
 * acts through views found by resource id, waits for replies, and then asserts on visible texts,
 * toasts and spoken messages. The server keeps state within a test: a verified order or a used
 * payment code is refused later in the same test. Steps inside a test must therefore keep their
 * order.
 */
package com.quatevex.yishopseller;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.ScanCodeGunVerifyOrderActivity;
import com.quatevex.yishopseller.constant.ParamKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.quatevex.yishopseller.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Verification (write-off) by scanned or typed codes, member check, payment code, and bills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class VerifyAndBillTest extends AppTestSupport {

    /**
     * Registers one back-facing camera with id 0 in ShadowCamera. Scanner tests call this before
     * opening their screen, while the scan-gun test leaves it out.
     */
    private static void withCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    /**
     * Types text into the scanner's search field and taps the search button beside it, which is
     * the path for typed order numbers, virtual codes and phone numbers.
     */
    private static void search(Activity capture, String text) {
        ((EditText) capture.findViewById(R.id.activity_capture_searchEditText)).setText(text);
        tap(capture.findViewById(R.id.activity_capture_searchTextView));
    }

    @Test
    public void verifyOrderByScannedOrTypedCode() {
        withCamera();
        Activity scanner = openFromHome("核销");
        scan(scanner, "20240601090001");
        Activity verify = next(scanner);
        // Waits for the order to load and its confirm button to be shown before reading the
        // screen's texts.
        waitFor(() -> verify.findViewById(R.id.tv_confirm_button).isShown());
        assertTrue(visibleTexts(verify).contains("有机苹果"));
        assertTrue(visibleTexts(verify).contains("待核销"));

        // Confirming changes the status to verified, toasts and speaks the same success message,
        // and hides the confirm button, so this screen cannot confirm the order a second time.
        tap(verify.findViewById(R.id.tv_confirm_button));
        waitForText(verify, "已核销");
        assertEquals("核销成功", latestToast());
        assertEquals("核销成功", lastSpoken());
        assertFalse(verify.findViewById(R.id.tv_confirm_button).isShown());

        // A virtual code typed in its tab is verified at once (virtual_auto_revision is on).
        tap(scanner.findViewById(R.id.tv_virtual_order));
        search(scanner, "V88886666");
        Activity virtual = next(scanner);
        // There is no confirm tap here, because the virtual-code screen reaches the verified state
        // on its own.
        waitForText(virtual, "已核销");
        assertTrue(visibleTexts(virtual).contains("洗车服务券"));
    }

    @Test
    public void verificationErrorsAreShownAndSpokenAsTheReplySays() {
        withCamera();
        Activity scanner = openFromHome("核销");
        // Searching with an empty field gives the prompt from string resources, not a server
        // message.
        tap(scanner.findViewById(R.id.activity_capture_searchTextView));
        assertEquals(scanner.getString(R.string.plzEnterOrderSnOrTel), latestToast());
        // An unknown order number gets the server's not-found toast. It is waited for because the
        // reply arrives asynchronously.
        search(scanner, "20249999999999");
        waitFor(() -> "未找到相关订单信息".equals(latestToast()));

        // Two screens show the same order; once it is verified on one, the other is refused.
        search(scanner, "20240601090002");
        Activity first = next(scanner);
        waitFor(() -> first.findViewById(R.id.tv_confirm_button).isShown());
        search(scanner, "20240601090002");
        Activity second = next(scanner);
        waitFor(() -> second.findViewById(R.id.tv_confirm_button).isShown());
        tap(second.findViewById(R.id.tv_confirm_button));
        waitForText(second, "已核销");
        // The first screen still shows its confirm button from before. The server refuses this
        // second verification, and its message naming the order is both toasted and spoken.
        tap(first.findViewById(R.id.tv_confirm_button));
        waitFor(() -> "订单20240601090002不可核销".equals(latestToast()));
        assertEquals("订单20240601090002不可核销", lastSpoken());
    }

    @Test
    public void batchVerifyAllOrdersOfOnePhone() {
        withCamera();
        Activity scanner = openFromHome("核销");
        search(scanner, "13911112222");
        Activity list = next(scanner);
        waitForText(list, "20240601090003");
        // Select all switches the submit button's label to batch verification, and the label is
        // checked before submitting.
        tap(list.findViewById(R.id.view_cb_select_all));
        assertEquals("批量核销", ((TextView) list.findViewById(R.id.btn_submit)).getText().toString());
        tap(list.findViewById(R.id.btn_submit));
        waitFor(() -> "批量核销成功".equals(latestToast()));

        // Reloaded: nothing is left to verify.
        waitFor(() -> true);
        tap(list.findViewById(R.id.view_cb_select_all));
        tap(list.findViewById(R.id.btn_submit));
        // With every order of this phone number verified, select all has nothing to pick, so
        // submit gives the please-select-an-order toast.
        assertEquals("请选择至少一个订单", latestToast());
    }

    @Test
    public void seeVerificationRecordsWithFilters() {
        withCamera();
        Activity scanner = openFromHome("核销");
        // The menu text in the scanner's title bar opens the verification records screen.
        Activity records = tapFor(scanner, scanner.findViewById(R.id.activity_capture_menuTextView));
        waitForText(records, "20240415080021");
        assertTrue(visibleTexts(records).contains("纯牛奶"));

        // Clicks the options-menu filter item; the filter's views are then taken from the last
        // window that was opened.
        shadowOf(records).clickMenuItem(R.id.menu_filter);
        View filter = lastWindow();
        ((EditText) filter.findViewById(R.id.et_order_sn)).setText("0601");
        tap(filter.findViewById(R.id.btn_search));
        waitFor(() -> !visibleTexts(records).contains("20240415080021"));
        assertTrue(visibleTexts(records).contains("20240601090003"));
    }

    @Test
    public void verifyWithAHardwareScanGun() {
        // The test logs in, then opens the scan-gun screen directly by Intent instead of going
        // through the home grid.
        loginToMainScreen();
        // The home grid opens this screen when an input device and no camera are present.
        Activity gun = open(new Intent(RuntimeEnvironment.getApplication(), ScanCodeGunVerifyOrderActivity.class));
        EditText field = gun.findViewById(R.id.activity_capture_searchEditText);
        field.requestFocus();
        for (char c : "20240601090001".toCharArray()) {
            // KEYCODE_0 to KEYCODE_9 are consecutive, so the digit '7' gives KEYCODE_0 + 7. Each
            // digit is sent as a key-down followed by a key-up.
            int code = KeyEvent.KEYCODE_0 + (c - '0');
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
        // Only ENTER's key-down is sent. The main looper is then idled 400 ms, so any delayed
        // handling has run before the field and the next screen are checked.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("20240601090001", field.getText().toString());
        Activity verify = next(gun);
        waitFor(() -> verify.findViewById(R.id.tv_confirm_button).isShown());
        tap(verify.findViewById(R.id.tv_confirm_button));
        waitForText(verify, "已核销");

        // With the field cleared, the search button refuses with the gun screen's own order-number
        // prompt.
        field.setText("");
        tap(gun.findViewById(R.id.activity_capture_searchTextView));
        assertEquals("请输入订单号", latestToast());
    }

    @Test
    public void verifyAShopMemberByScanningTheirCode() {
        withCamera();
        Activity scanner = openFromHome("会员验证");
        scan(scanner, "M100022");
        // A code for someone who is not a member gets a toast and the scanner stays open. The
        // member code scanned after it opens the member screen showing the level and number.
        waitFor(() -> "您不是该店铺的会员".equals(latestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        scan(scanner, "M100021");
        Activity member = next(scanner);
        waitForText(member, "您当前的会员等级：白银会员");
        assertTrue(visibleTexts(member).contains("No.0021"));
    }

    @Test
    public void collectMoneyByScanningTheCustomersPaymentCode() {
        withCamera();
        Activity pay = openFromHome("收款");
        Activity scanner = tapFor(pay, pay.findViewById(R.id.fragment_qr_code_gathering_scanCustomerCodeLinearLayout));
        scan(scanner, "286612345678901234");
        Activity confirm = next(scanner);
        // Submitting without an amount is refused with a toast. After 25 is entered, the success
        // screen shows 25.00 together with the customer's name.
        tap(confirm.findViewById(R.id.btn_submit));
        assertEquals("请输入金额", latestToast());
        ((EditText) confirm.findViewById(R.id.fragment_set_qr_code_price_priceEditText)).setText("25");
        Activity success = tapFor(confirm, confirm.findViewById(R.id.btn_submit));
        waitForText(success, "25.00");
        assertTrue(visibleTexts(success).contains("小王"));

        // The code is used up.
        Activity again = tapFor(pay, pay.findViewById(R.id.fragment_qr_code_gathering_scanCustomerCodeLinearLayout));
        scan(again, "286612345678901234");
        waitFor(() -> "付款码无效或已使用，请让顾客刷新付款码".equals(latestToast()));
    }

    @Test
    public void seeTheShopsBillsAndTheOrdersInABill() {
        Activity finance = openFromHome("财务管理");
        tap(finance.findViewById(R.id.ll_shop_bill));
        waitForText(finance, "共2笔");
        assertTrue(visibleTexts(finance).contains("￥52.65"));
        View lookDetail = finance.findViewById(R.id.item_bill_list_lookDetailTextView);
        tap(lookDetail);
        // Bill details replace the list inside the same activity. The test therefore waits for a
        // detail row's view to exist rather than for a new activity.
        waitFor(() -> finance.findViewById(R.id.item_bill_detail_list_lookDetailTextView) != null);
        waitForText(finance, "+45.70");
        assertTrue(visibleTexts(finance).contains("演示商城"));
        Activity order = tapFor(finance, finance.findViewById(R.id.item_bill_detail_list_lookDetailTextView));
        // The order screen is a generic host: its intent names the fragment to show and carries
        // the order id 9003.
        assertEquals("OrderDetailOperationFragment", order.getIntent().getStringExtra(ParamKey.KEY_FRAGMENT_NAME.getKeyName()));
        assertEquals("9003", order.getIntent().getStringExtra(ParamKey.KEY_ID.getKeyName()));
    }

    @Test
    public void aBillWithoutItsStatusCodeOrSettledAmountStillShows() {
        // Changes the server data before the screen opens by removing the status code and settled
        // amount from the first shop bill. The list must still show 2 bills and the settled label.
        JSONObject bill = data().getJSONObject("bills").getJSONArray("shop_bills").getJSONObject(0);
        bill.remove("shop_status");
        bill.remove("finish_money");
        Activity finance = openFromHome("财务管理");
        tap(finance.findViewById(R.id.ll_shop_bill));
        waitForText(finance, "共2笔");
        assertTrue(visibleTexts(finance).contains("已结算"));
    }

    @Test
    public void seeMultiStoreSettlementBills() {
        Activity finance = openFromHome("财务管理");
        // Multi-store bills open their own activity, unlike shop bills, which stay inside the
        // finance screen.
        Activity bills = tapFor(finance, finance.findViewById(R.id.ll_multi_store_bill));
        waitForText(bills, "共1笔");
        Activity detail = tapFor(bills, bills.findViewById(R.id.item_bill_list_lookDetailTextView));
        waitForText(detail, "西湖门店");
        assertTrue(visibleTexts(detail).contains("+30.00"));
        assertTrue(visibleTexts(detail).contains("已结算"));

        // The weekly tab reloads the list, and the test waits for that list's amount 11.40.
        tap(findShown(bills, "周结"));
        waitForText(bills, "11.40");
    }
}
