/*
 * Robolectric tests that drive the seller app from its home grid through the finance,
 * payment-collection and shop-points screens, configured on a tall 400x2000dp screen. Each test
 * opens a screen, acts through the click and tap helpers, waits on text or a predicate, then
 * checks visible texts, toasts, started intents, decoded QR codes or the server data returned by
 * data(). Several tests act as the paying customer through customer(), which sends real HTTP
 * requests to the page URL read out of the rendered payment QR code. The private helpers refuse
 * permission requests, lay popups out at a fixed size, decode QR bitmaps with ZXing and pick dates
 * in a dialog's DatePicker. The nested shadow lets the payment code be saved to the media store.
 */
package com.quatevex.yishopseller;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ToggleButton;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.business.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quatevex.yishopseller.constant.ParamKey;

import app.resource.common.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;

import static com.quatevex.yishopseller.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Finance, collecting money, and the shop's custom points, from the home grid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class FinanceTest extends AppTestSupport {
    /** MediaStore.insertImage decodes the saved file through API 35's file overload of ImageDecoder, which Robolectric's shadow lacks: read it as a stream. */
    @Implements(android.graphics.ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static android.graphics.ImageDecoder nCreate(java.io.FileDescriptor fd, long length, boolean preferAnimation, android.graphics.ImageDecoder.Source src) {
            // Wraps the descriptor in a stream and delegates to the stream overload of nCreate
            // inherited from ShadowImageDecoder, with 8192 bytes as its read buffer; length is not
            // used.
            return nCreate(new java.io.FileInputStream(fd), new byte[8192], preferAnimation, src);
        }
    }

    @Test
    public void seeTheBalanceAndTotalsAndWithdraw() {
        Activity finance = openFromHome("财务管理");
        // Waiting for the balance first means the snapshot taken by visibleTexts holds loaded
        // figures; 1488.50 in minus 200.00 out gives the 1288.50 balance, so the three numbers
        // agree.
        waitForText(finance, "1288.50");
        waitForText(finance, "进账金额(元)1488.50");
        String shown = visibleTexts(finance);
        // The full visible text is the assertion message, so a failure shows everything that was
        // on screen.
        assertTrue(shown, shown.contains("出账金额(元)200.00"));
        assertTrue(shown, shown.contains("100.00"));

        click(finance, "提现");
        // getNextStartedActivity removes the intent from the queue, so a second call would not see
        // this web page again.
        Intent web = shadowOf(finance).getNextStartedActivity();
        assertTrue(web.getStringExtra(ParamKey.KEY_URL.getKeyName()).endsWith("/user/deposit/add"));
    }

    @Test
    public void browseSearchAndFilterAccountTransactions() {
        Activity finance = openFromHome("财务管理");
        waitForText(finance, "1288.50");
        click(finance, "账户明细");
        // The transaction list loads asynchronously, so the test waits for a known entry before
        // checking the amount next to the list.
        waitForText(finance, "L20240530001");
        assertTrue(visibleTexts(finance).contains("+1400.00"));

        tap(finance.findViewById(R.id.ic_search));
        EditText search = ShadowDialog.getLatestDialog().findViewById(R.id.et_search);
        search.setText("提现");
        // The keyword is submitted through the editor action with IME_ACTION_SEARCH, as the
        // keyboard's search key would, not through a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waiting for the non-matching entry to vanish proves the list was reloaded before the
        // matching entry is checked.
        waitFor(() -> !visibleTexts(finance).contains("L20240530001"));
        assertTrue(visibleTexts(finance).contains("L20240531001"));

        tap(finance.findViewById(R.id.img_back));
        click(finance, "卖家账户");
        waitForText(finance, "A20240530001");
        assertTrue(visibleTexts(finance).contains("审核中"));
        tap(finance.findViewById(R.id.ic_filter));
        View filter = lastWindow();
        // An inverted range from 31 May to 30 May is entered and then 重置 is pressed, so the 完成
        // press later applies the filter after a reset, with only the 提现 type chosen.
        pickDate(filter.findViewById(R.id.et_from), 2024, 5, 31);
        pickDate(filter.findViewById(R.id.et_to), 2024, 5, 30);
        click(filter, "重置");
        // The option grid only has laid-out children once measured, so the popup is laid out
        // before an option inside it is clicked; 重置 is clicked before this step.
        layOutAsTheWindowWould(filter);
        click(filter, "提现");
        click(filter, "完成");
        waitFor(() -> !visibleTexts(finance).contains("A20240530001"));
        assertTrue(visibleTexts(finance).contains("A20240531001"));
        assertTrue(visibleTexts(finance).contains("A20240601001"));

        // A keyword searched for stays when a filter is then chosen.
        tap(finance.findViewById(R.id.img_back));
        click(finance, "卖家账户");
        waitForText(finance, "A20240530001");
        tap(finance.findViewById(R.id.ic_search));
        EditText words = ShadowDialog.getLatestDialog().findViewById(R.id.et_search);
        words.setText("申请");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword 申请 alone must already hide A20240530001 before any filter is chosen.
        waitFor(() -> !visibleTexts(finance).contains("A20240530001"));
        tap(finance.findViewById(R.id.ic_filter));
        View again = lastWindow();
        layOutAsTheWindowWould(again);
        click(again, "订单结算");
        click(again, "完成");
        // The 订单结算 filter hides A20240601001, and A20240530001 must still be absent, which shows
        // the earlier keyword was kept alongside the filter.
        waitFor(() -> !visibleTexts(finance).contains("A20240601001"));
        assertFalse(visibleTexts(finance).contains("A20240530001"));
    }
    /**
     * The FileImageDecoder shadow is needed only here, because saving the code goes through
     * MediaStore.insertImage.
     */
    @Test
    @Config(shadows = FinanceTest.FileImageDecoder.class)
    public void collectWithThePaymentQrCodeFixedOrWithAnAmount() {
        Activity pay = openFromHome("收款");
        ImageView qr = pay.findViewById(R.id.fragment_qr_code_gathering_qrCodeImageView);
        // The code is drawn asynchronously; without this wait qrText would cast a null drawable
        // and fail.
        waitFor(() -> qr.getDrawable() != null);
        assertTrue(qrText(qr).endsWith("/pay?code=S1"));
        click(pay, "保存收款码");
        assertEquals("保存成功", latestToast());
        // The saved image must exist as a non-empty file under external storage, and the first
        // recorded insert must target the external images URI.
        assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "YiShopSeller/收款码.jpg").length() > 0);
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(pay.getContentResolver()).getInsertStatements().get(0).getUri());

        tap(pay.findViewById(R.id.fragment_qr_code_gathering_qrCodePriceOperateTextView));
        // Tapping the price text opens the set-price page, whose amount field only exists once
        // that page is shown.
        waitFor(() -> pay.findViewById(R.id.fragment_set_qr_code_price_priceEditText) != null);
        tap(pay.findViewById(R.id.btn_submit));
        assertEquals("请输入金额", latestToast());
        ((EditText) pay.findViewById(R.id.fragment_set_qr_code_price_priceEditText)).setText("12.5");
        tap(pay.findViewById(R.id.fragment_set_qr_code_price_addReasonTextView));
        ((EditText) pay.findViewById(R.id.fragment_set_qr_code_price_reasonEditText)).setText("茶水费");
        tap(pay.findViewById(R.id.btn_submit));
        waitForText(pay, "清除金额");
        // The amount entered as "12.5" is expected back formatted to two decimals as "¥12.50".
        assertTrue(visibleTexts(pay).contains("¥12.50"));
        assertTrue(visibleTexts(pay).contains("茶水费"));
        // With an amount set, the payment code changes from the fixed S1 code to one whose code
        // starts with Q.
        assertTrue(qrText((ImageView) pay.findViewById(R.id.fragment_qr_code_gathering_qrCodeImageView)).contains("/pay?code=Q"));

        click(pay, "清除金额");
        // Clearing the amount brings the fixed S1 code back.
        assertTrue(qrText((ImageView) pay.findViewById(R.id.fragment_qr_code_gathering_qrCodeImageView)).endsWith("/pay?code=S1"));

        // Back from the ledger, the cleared amount stays cleared.
        click(pay, "收款小账本");
        waitForText(pay, "今日收款0笔，合计");
        pay.onBackPressed();
        // After going back the gathering page is rebuilt, so its image view and drawable are
        // looked up and waited for again.
        waitFor(() -> pay.findViewById(R.id.fragment_qr_code_gathering_qrCodeImageView) != null);
        ImageView shown = pay.findViewById(R.id.fragment_qr_code_gathering_qrCodeImageView);
        waitFor(() -> shown.getDrawable() != null);
        assertTrue(qrText(shown).endsWith("/pay?code=S1"));
        assertFalse(visibleTexts(pay).contains("¥12.50"));
    }

    @Test
    public void paymentsArriveLiveOnThePaymentSocketAndAreSpoken() {
        Activity pay = openFromHome("收款");
        ImageView qr = pay.findViewById(R.id.fragment_qr_code_gathering_qrCodeImageView);
        waitFor(() -> qr.getDrawable() != null);
        String page = qrText(qr);
        // A GET with the customer's id opens the payment page, which the shop screen shows as a
        // paying customer named 小李.
        customer("GET", page + "&user_id=31");
        waitForText(pay, "正在付款…");
        assertTrue(visibleTexts(pay).contains("小李"));
        customer("POST", page + "&user_id=31&amount=12");
        // The POST completes the payment; the in-progress line must be replaced and the amount
        // spoken.
        waitForText(pay, "已付款12.00元");
        assertFalse(visibleTexts(pay).contains("正在付款…"));
        assertEquals("收款成功12.00元", lastSpoken());

        click(pay, "收款小账本");
        waitForText(pay, "今日收款1笔，合计");
        tap(pay.findViewById(R.id.speech_reminder_toggleButton));
        customer("POST", page + "&user_id=31&amount=8");
        // With the announcement switched off, the gatherings count reaching 5 shows the server
        // stored this 8 payment; idling the main looper then runs any speech it would trigger.
        waitFor(() -> data().getJSONArray("gatherings").size() == 5);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The last spoken text is still the 12.00 one, so the 8 payment was not announced.
        assertEquals("收款成功12.00元", lastSpoken());

        // Back on the code page, the same customer pays again.
        pay.onBackPressed();
        waitFor(() -> pay.findViewById(R.id.fragment_qr_code_gathering_qrCodeImageView) != null);
        // Back on the code page the same page URL still reaches the screen, so the payment shows
        // without reopening it.
        customer("POST", page + "&user_id=31&amount=5");
        waitForText(pay, "已付款5.00元");
    }

    @Test
    public void afterAPullToRefreshOnTheHomeEachPaymentIsSpokenOnce() {
        Activity root = loginToMainScreen();
        waitForShown(root, "收款");
        // The refresh on the home screen happens before the payment page opens, so the
        // announcements below are checked after one refresh.
        pullDown(root.findViewById(R.id.layout_data_list_pullLayout));
        waitForText(root, "刷新成功");
        Activity pay = tapFor(root, "收款");
        ImageView qr = pay.findViewById(R.id.fragment_qr_code_gathering_qrCodeImageView);
        waitFor(() -> qr.getDrawable() != null);
        customer("POST", qrText(qr) + "&user_id=31&amount=12");
        waitForText(pay, "已付款12.00元");
        customer("POST", qrText(qr) + "&user_id=31&amount=5");
        waitForText(pay, "已付款5.00元");
        lastSpoken();
        // The whole spoken list is compared, not just its last entry, so any payment announced
        // more than once fails the equality.
        assertEquals(List.of("收款成功12.00元", "收款成功5.00元"), shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList());
    }

    @Test
    public void facePayWithTheCameraRefusedForGoodTellsOnceAndAsksNoMore() {
        Activity root = loginToMainScreen();
        // The main screen requests permissions when it starts; those are refused first so the next
        // request read is the one face pay makes.
        refusePermissions(root); // the ones the main screen asks for at its start
        tap(root, "刷脸收款");
        // The camera request is kept so it can be compared by identity after the refusal.
        ShadowActivity.PermissionsRequest camera = shadowOf(root).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, refusePermissions(root));
        assertEquals("缺少相机的权限，此功能无法正常使用!", latestToast());
        // The same request object is still the last one, so no further permission request was made
        // after the toast.
        assertSame(camera, shadowOf(root).getLastRequestedPermission());
    }

    /** The person refuses all that the system's permission dialog showing now asks for; returns what it asked. */
    private static String[] refusePermissions(Activity activity) {
        // The framework issues a permission request as an activity started for result whose intent
        // carries the requested names; reading the next one removes it from the queue.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // One denied result per requested name keeps both arrays the same length; an intent
        // without the names extra ends in a NullPointerException here.
        int[] refused = new int[names.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Delivering RESULT_OK with denied results imitates the system dialog's answer, which the
        // activity receives as its permission result.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", refused));
        // Idling the main looper runs work posted in response, such as the toast the caller
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return names;
    }

    /** Lays out a popup's content (e.g. the filter's grid) as its window would. */
    private static void layOutAsTheWindowWould(View popup) {
        // Measured at exactly 1080x1920 pixels and laid out from the origin, independent of the
        // test's dp qualifiers.
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        popup.layout(0, 0, 1080, 1920);
    }

    /** The customer's phone opening (GET) or paying on (POST) the shop's payment page. */
    static void customer(String method, String url) {
        try {
            // The URL is the payment page decoded from the shop's QR code, optionally extended
            // with user_id and amount parameters.
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            connection.setRequestMethod(method);
            assertEquals(200, connection.getResponseCode());
            // The reply body is decoded as UTF-8 and must report code 0; a 200 status alone is not
            // enough.
            assertTrue(new String(connection.getInputStream().readAllBytes(), "UTF-8").contains("\"code\":0"));
        } catch (java.io.IOException e) {
            // IOException becomes an AssertionError so callers need no throws clause and a network
            // failure fails the test.
            throw new AssertionError(e);
        }
    }

    @Test
    public void collectFromACustomersPhoneNumber() {
        Activity pay = openFromHome("收款");
        click(pay, "手机号收款");
        tap(pay.findViewById(R.id.btn_submit));
        // An empty phone field is rejected before any request is sent.
        assertEquals("手机号不能为空", latestToast());
        ((EditText) pay.findViewById(R.id.fragment_custom_phone_pay_phone)).setText("13900000099");
        tap(pay.findViewById(R.id.btn_submit));
        // 13900000099 is not a platform member, while 13900000031 below is, which sends a
        // verification code.
        waitFor(() -> "该手机号不是本平台会员".equals(latestToast()));
        ((EditText) pay.findViewById(R.id.fragment_custom_phone_pay_phone)).setText("13900000031");
        tap(pay.findViewById(R.id.btn_submit));
        waitForText(pay, "验证码已发送至 13900000031");

        ((EditText) pay.findViewById(R.id.fragment_custom_phone_pay_code)).setText(startServer().captcha());
        waitFor(() -> pay.findViewById(R.id.fragment_set_qr_code_price_priceEditText) != null);
        ((EditText) pay.findViewById(R.id.fragment_set_qr_code_price_priceEditText)).setText("20");
        tap(pay.findViewById(R.id.btn_submit));
        Activity success = next(pay);
        waitForText(success, "小李");
        assertTrue(visibleTexts(success).contains("20"));
        // After collecting 20, the first member's stored balance must read 480.00.
        assertEquals("480.00", data().getJSONArray("members").getJSONObject(0).getString("user_money"));
    }

    @Test
    public void collectByFaceRecognitionUpToTheCamera() {
        // Granting the camera up front means face pay asks for no permission, unlike the refusal
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity face = openFromHome("刷脸收款");
        tap(face.findViewById(R.id.btn_submit));
        assertEquals("请输入金额", latestToast());
        ((EditText) face.findViewById(R.id.fragment_face_pay_amount)).setText("0");
        tap(face.findViewById(R.id.btn_submit));
        // Zero is rejected with its own message, separate from the empty-amount check.
        assertEquals("付款金额必须大于0", latestToast());
        ((EditText) face.findViewById(R.id.fragment_face_pay_amount)).setText("15");
        // With a valid amount but no phone number this tap has no asserted outcome; the phone is
        // filled next.
        tap(face.findViewById(R.id.btn_submit));
        ((EditText) face.findViewById(R.id.fragment_face_pay_phone_number)).setText("13900000032");
        tap(face.findViewById(R.id.btn_submit));
        // 13900000032 has not enabled face payment; 13900000031 below has.
        waitFor(() -> "该顾客未开通刷脸支付".equals(latestToast()));
        ((EditText) face.findViewById(R.id.fragment_face_pay_phone_number)).setText("13900000031");
        tap(face.findViewById(R.id.btn_submit));
        // A one-element array lets the lambda store the intent it finds, since captured locals
        // must be effectively final.
        Intent[] camera = new Intent[1];
        // Each poll removes one started intent; ones without an explicit component are skipped
        // until the camera screen's intent appears.
        waitFor(() -> (camera[0] = shadowOf(face).getNextStartedActivity()) != null && camera[0].getComponent() != null);
        // The customer id and the amount are passed on as strings, 31 and 15.
        assertEquals("31", camera[0].getStringExtra(ParamKey.KEY_USER_ID.getKeyName()));
        assertEquals("15", camera[0].getStringExtra(ParamKey.KEY_AMOUNT.getKeyName()));
    }

    @Test
    public void seeTodaysCollectionsAndSwitchTheVoiceAnnouncement() {
        Activity pay = openFromHome("收款");
        click(pay, "收款小账本");
        waitForText(pay, "今日收款0笔，合计");
        assertTrue(visibleTexts(pay).contains("¥0.00"));
        ToggleButton voice = pay.findViewById(R.id.speech_reminder_toggleButton);
        // The announcement starts switched on; switching it off stores "0" under the
        // isSpeechReminderOpen preference.
        assertTrue(voice.isChecked());
        tap(voice);
        assertFalse(voice.isChecked());
        assertEquals("0", StringUtils.getPreference(pay, "isSpeechReminderOpen"));
    }

    @Test
    public void browseCollectionRecordsByDate() {
        Activity pay = openFromHome("收款");
        click(pay, "收款小账本");
        waitForText(pay, "收款记录");
        click(pay, "收款记录");
        Activity records = next(pay);
        waitForText(records, "收入¥88.50");
        assertTrue(visibleTexts(records).contains("收款(手机号)"));
        assertTrue(visibleTexts(records).contains("收入¥12.00"));

        // The filter is a toolbar menu item, clicked through the shadow rather than by text.
        shadowOf(records).clickMenuItem(R.id.menu_filter);
        View filter = lastWindow();
        // 130.50 equals 88.50 + 12.00 + 30.00, the three incomes this test meets.
        assertTrue(visibleTexts(filter).contains("130.50"));
        pickDate(filter.findViewById(R.id.et_from), 2024, 5, 31);
        pickDate(filter.findViewById(R.id.et_to), 2024, 5, 30);
        click(filter, "搜索");
        // An end date before the start date is rejected with a toast and no search; 31 May to 31
        // May is then accepted as a one-day range.
        assertEquals("结束时间必须在开始时间之后", latestToast());
        pickDate(filter.findViewById(R.id.et_to), 2024, 5, 31);
        click(filter, "搜索");
        waitFor(() -> !visibleTexts(records).contains("收入¥12.00"));
        assertTrue(visibleTexts(records).contains("收入¥30.00"));
        assertFalse(visibleTexts(records).contains("收入¥88.50"));
    }

    @Test
    public void grantPointsThroughAQrCode() {
        Activity points = openFromHome("积分码");
        click(points, "积分发放");
        tap(points.findViewById(R.id.btn_submit));
        assertEquals("积分不能为空", latestToast());
        ((EditText) points.findViewById(R.id.et_integral)).setText("5000");
        tap(points.findViewById(R.id.btn_submit));
        waitFor(() -> "剩余积分不足，请先购买积分套餐".equals(latestToast()));
        ((EditText) points.findViewById(R.id.et_integral)).setText("50");
        ((EditText) points.findViewById(R.id.et_tip)).setText("开业赠送");
        tap(points.findViewById(R.id.btn_submit));
        waitForText(points, "积分：50");
        assertTrue(qrText((ImageView) points.findViewById(R.id.img_qrcode)).contains("/user/integral/grant-code?code="));
        // The first code stored by the server keeps the remark typed into the tip field.
        JSONObject code = data().getJSONObject("integral").getJSONArray("codes").getJSONObject(0);
        assertEquals("开业赠送", code.getString("remarks"));
    }

    @Test
    public void letACustomerSpendPointsThroughAQrCode() {
        Activity points = openFromHome("积分码");
        click(points, "积分使用");
        waitForText(points, "设置积分");
        // Without a set amount the spend code is the shop-wide one carrying shop_id=1; setting 30
        // switches it to a per-code URL, and clearing switches it back.
        assertTrue(qrText((ImageView) points.findViewById(R.id.img_qrcode)).endsWith("/user/integral/expend-code?shop_id=1"));
        click(points, "设置积分");
        ((EditText) points.findViewById(R.id.et_integral)).setText("30");
        tap(points.findViewById(R.id.btn_submit));
        waitForText(points, "积分：30");
        assertTrue(qrText((ImageView) points.findViewById(R.id.img_qrcode)).contains("/user/integral/expend-code?code="));
        click(points, "清除积分");
        assertTrue(qrText((ImageView) points.findViewById(R.id.img_qrcode)).endsWith("/user/integral/expend-code?shop_id=1"));
    }

    @Test
    public void seeThePointsLedger() {
        Activity points = openFromHome("积分码");
        shadowOf(points).clickMenuItem(R.id.action_integral_account);
        // getText returns a CharSequence, so contentEquals compares the shown text with "0".
        waitFor(() -> "0".contentEquals(((TextView) points.findViewById(R.id.tv_grant)).getText()));
        assertEquals("0", ((TextView) points.findViewById(R.id.tv_expend)).getText().toString());
        click(points, "发放记录");
        waitForText(points, "小李");
        assertTrue(visibleTexts(points).contains("老张"));
        // Grant records list both customers, while spend records list only 老张, who spent 50.
        assertTrue(visibleTexts(points).contains("200"));
        // The spend records hold only what customers spent.
        points.onBackPressed();
        // The totals view returning marks the ledger page as shown again before the other tab is
        // chosen.
        waitFor(() -> "0".contentEquals(((TextView) points.findViewById(R.id.tv_grant)).getText())); // the totals show again
        click(points, "消耗记录");
        waitForText(points, "老张");
        assertTrue(visibleTexts(points).contains("50"));
        assertFalse(visibleTexts(points).contains("小李"));
    }

    @Test
    public void buyAPointsPackageWithTheBalance() {
        Activity recharge = openFromHome("积分套餐");
        waitForText(recharge, "剩余积分数：1200");
        waitForText(recharge, "积分套餐:300000"); // the packages come in their own reply
        click(recharge, "积分套餐:300000");
        click(recharge, "立即购买");
        // The 300000 package costs more than the balance, so buying it is refused with a toast.
        waitFor(() -> "账户余额不足".equals(latestToast()));
        recharge.onBackPressed();
        waitForText(recharge, "积分套餐:10000"); // the list comes back and loads again
        click(recharge, "积分套餐:10000");
        waitForText(recharge, "积分套餐：10000");
        click(recharge, "立即购买");
        waitForText(recharge, "支付成功");
        // 1200 points plus the 10000 package gives 11200; the balance falling from 1288.50 to
        // 1189.50 means the package cost 99.00.
        assertEquals("11200", data().getJSONObject("integral").getString("surplus_num"));
        assertEquals("1189.50", data().getJSONObject("accounts").getJSONObject("model").getString("user_money"));
    }

    /** The text of the QR code an image view shows: the app draws it, so it is read as a pure barcode. */
    private static String qrText(ImageView view) {
        // The drawable must be a BitmapDrawable; a null or other drawable throws here instead of
        // returning.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // One ARGB int per pixel, width times height, in rows as RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            // The PURE_BARCODE hint tells the reader the image holds only the code, so it skips
            // finding the code within a larger picture.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                    java.util.Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            // Any decode failure yields null, so a caller's endsWith or contains then throws and
            // fails the test.
            return null;
        }
    }

    /** Taps the date field and picks the day in the date picker it opens (month from 1). */
    private static void pickDate(View field, int year, int month, int day) {
        tap(field);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is found by type inside the dialog's decor view, so it does not depend on a
        // view id.
        DatePicker date = byType(picker.getWindow().getDecorView(), DatePicker.class);
        // DatePicker months start at 0, so pickDate(field, 2024, 5, 31) sets month index 4, which
        // is May 31.
        date.updateDate(year, month - 1, day);
        // The date only reaches the field once the dialog's 确定 button is clicked.
        click(picker.getWindow().getDecorView(), "确定");
    }
}
