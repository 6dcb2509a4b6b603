/*
 * Robolectric tests that drive the seller app's start path against a local StubServer whose JSON
 * data each test edits in place: the protocol dialogs on the splash, the launch checks, the update
 * page, login, site switch, password recovery, the main screen, the home figures and the settings
 * rows. Before each test the server parts that tests change are saved as JSON text, and after it
 * they are written back into the same objects, so one test's edits never reach the next. Each test
 * builds a splash or logs in, follows the screens it starts with next(), and waits for
 * asynchronous replies with waitFor(). The private helpers at the end read the intents started,
 * the dialogs shown, WebView content and the current navigation step.
 */
package com.quatevex.yishopseller;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.CustomServiceActivity;
import com.quatevex.yishopseller.Activity.FindPasswordActivity;
import com.quatevex.yishopseller.Activity.LoginActivity;
import com.quatevex.yishopseller.Activity.RootActivity;
import com.quatevex.yishopseller.Activity.SplashActivity;
import com.quatevex.yishopseller.Dialog.CallDialog;
import com.quatevex.yishopseller.Dialog.ChangeUrlDialog;
import com.quatevex.yishopseller.Dialog.ProtocolAllServerDialog;
import com.quatevex.yishopseller.View.ProtocolDialog;
import com.quatevex.yishopseller.constant.ParamKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.resource.common.util.StringUtils;
import stubserver.StubServer;

import static com.quatevex.yishopseller.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start path: protocol, launch checks, update page, login, site switch, password recovery,
 * main screen, home and the settings basics.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest extends AppTestSupport {
    /**
     * The server data parts that tests modify. Only these are snapshotted and restored, so a test
     * that edits any other part would carry its change into later tests.
     */
    private static final String[] CHANGED = {"app_info", "account", "shop", "orders"};
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    /**
     * Maps each part's key to its JSON text taken before the test. Text is kept, not a reference,
     * so later edits to the live objects cannot alter the snapshot.
     */
    private final Map<String, String> saved = new LinkedHashMap<>();

    @Before
    public void saveServerData() {
        // The server must be running before its data can be read for the snapshot.
        server = startServer();
        for (String key : CHANGED) {
            saved.put(key, JSON.toJSONString(server.data().get(key)));
        }
    }

    @After
    public void restoreServerData() {
        // Restores in place: each live container is cleared and refilled from its parsed snapshot
        // instead of being replaced, so anything holding that same JSONArray or JSONObject sees
        // the restored content. Every part that is not a JSONArray is handled as a JSONObject.
        for (String key : CHANGED) {
            Object part = server.data().get(key);
            if (part instanceof JSONArray) {
                ((JSONArray) part).clear();
                ((JSONArray) part).addAll(JSON.parseArray(saved.get(key)));
            } else {
                ((JSONObject) part).clear();
                ((JSONObject) part).putAll(JSON.parseObject(saved.get(key)));
            }
        }
    }

    @Test
    public void acceptOrRefuseTheProtocol() {
        // A fresh install has no stored agreement, so setting up the splash shows the protocol
        // dialog at once.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog protocol = ShadowDialog.getLatestDialog();
        assertTrue(protocol instanceof ProtocolDialog);
        TextView header = protocol.findViewById(R.id.tv_header);
        // openLink clicks the span whose text matches exactly and returns the HTML of the page
        // that click opened.
        assertTrue(openLink(splash, header, "用户注册协议").contains("<h3>用户注册协议</h3>"));
        assertTrue(openLink(splash, header, "用户隐私政策").contains("<h3>用户隐私政策</h3>"));

        // Refusing the first dialog does not end the flow; a second dialog follows, and agreeing
        // there leads to login and stores the agreement flag.
        tap(protocol.findViewById(R.id.tv_disagree));
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second instanceof ProtocolAllServerDialog);
        tap(second.findViewById(R.id.tv_agree));

        assertTrue(next(splash) instanceof LoginActivity);
        assertTrue(StringUtils.getBoolean(app, ParamKey.KEY_AGREE_PROTOCOL.getKeyName()));
    }

    @Test
    public void launchChecksTheClosedAppAndTheSession() {
        // Logging in first leaves a session that the later launch can find.
        loginToMainScreen();
        // Screens started during that login are dropped, so next(splash) below only sees what the
        // new splash starts.
        forgetStartedScreens();
        JSONObject appInfo = server.data().getJSONObject("app_info");
        // The live server data is edited directly; @After puts "app_info" back.
        appInfo.put("app_seller_android_is_open", "0");

        Activity splash = launch();
        waitFor(() -> splash.findViewById(R.id.activity_splash_closedTextView) != null);
        assertEquals("系统维护中，请稍后再试", textOf(splash, R.id.activity_splash_closedTextView));

        appInfo.put("app_seller_android_is_open", "1");
        // Flipping the flag back to "1" before the refresh tap makes the splash check pass this
        // time.
        tap(splash.findViewById(R.id.activity_splash_closed_refreshTextView));
        // The login of this visit still holds, so the session check opens the main screen.
        assertTrue(next(splash) instanceof RootActivity);
    }

    @Test
    public void forcedUpdatePage() {
        agreedBefore();
        JSONObject appInfo = server.data().getJSONObject("app_info");
        // "9.0" is higher than the installed version, so the splash shows the update page with the
        // server's update text.
        appInfo.put("app_seller_android_version", "9.0");
        appInfo.put("app_seller_android_update_content", "新版本：修复若干问题");

        Activity splash = launch();
        waitFor(() -> splash.findViewById(R.id.activity_splash_updateButton) != null);
        assertEquals("新版本：修复若干问题", textOf(splash, R.id.activity_splash_updateTextView));
        // An empty download link is caught (a debug build says so in a toast): nothing opens.
        tap(splash.findViewById(R.id.activity_splash_updateButton));
        // getNextStartedActivity removes what it returns; null means the tap started nothing.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // The download link uses the stub server's port.
        String url = "http://www.shop.test:" + server.port() + "/download/seller.apk";
        appInfo.put("app_seller_android_update_url", url);
        // A second splash is launched after the link is set, and its update button is the one
        // tapped.
        Activity again = launch();
        waitFor(() -> again.findViewById(R.id.activity_splash_updateButton) != null);
        tap(again.findViewById(R.id.activity_splash_updateButton));
        // The button starts an activity whose data is exactly the link.
        assertEquals(url, shadowOf(again).getNextStartedActivity().getDataString());

        // versions compare part by part as numbers: 1.10 is newer than an installed 1.9
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        // Comparing as text, "1.10" would sort before "1.9"; the update button only appears if
        // each part is compared as a number, 10 against 9.
        appInfo.put("app_seller_android_version", "1.10");
        Activity newer = launch();
        waitFor(() -> newer.findViewById(R.id.activity_splash_updateButton) != null);
    }

    @Test
    public void logInWithAccountAndPassword() {
        agreedBefore();
        Activity login = next(launch());
        // Choosing the store mode selects that button and clears the seller button.
        tap(login.findViewById(R.id.fragment_login_storeButton));
        assertTrue(login.findViewById(R.id.fragment_login_storeButton).isSelected());
        assertFalse(login.findViewById(R.id.fragment_login_sellerButton).isSelected());
        // Three failed attempts in a row; for each one submitLogin waits for the new toast,
        // because the password is not "123456".
        for (int i = 0; i < 3; i++) {
            submitLogin(login, "seller01", "654321", "");
        }
        assertEquals("用户名或密码错误", lastToast());
        View captchaRow = login.findViewById(R.id.fragment_login_authCodeRelativeLayout);
        assertEquals(View.VISIBLE, captchaRow.getVisibility());
        // The stub holds a captcha code only after the app has fetched the captcha image; the test
        // waits for both, then reads the code straight from the stub.
        waitFor(() -> server.captcha() != null
                && ((android.widget.ImageView) login.findViewById(R.id.fragment_login_authCodeImageView)).getDrawable() != null);

        // Correct password plus the stub's own captcha code completes the login.
        submitLogin(login, "seller01", "123456", server.captcha());
        assertTrue(next(login) instanceof RootActivity);
    }

    @Test
    public void pointTheAppAtAnotherSite() {
        agreedBefore();
        // Camera permission is granted before the scan button is tapped, since that button opens a
        // camera screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Port 0 lets the system choose a free port; other.port() reports it, and finally stops
        // this second server.
        StubServer other = StubServer.start(0);
        try {
            Activity login = next(launch());
            tap(login.findViewById(R.id.tv_change_url));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ChangeUrlDialog);

            // The scan button opens the scan screen; what it reads goes into the field.
            tap(dialog.findViewById(R.id.dialog_input_cancelButton));
            Intent scan = shadowOf(login).getNextStartedActivity();
            assertTrue(scan.getComponent().getClassName().endsWith(".ScanCodeEditWayBillActivity"));
            assertEquals("扫码登录", scan.getStringExtra(ParamKey.KEY_TITLE.getKeyName()));
            String site = "http://seller.shop.test:" + other.port();
            // receiveResult hands the login screen a result as if the scan screen had returned the
            // address under KEY_CODE.
            shadowOf(login).receiveResult(scan, Activity.RESULT_OK,
                    new Intent().putExtra(ParamKey.KEY_CODE.getKeyName(), site));
            // The dialog's views live in its window's decor view, so the field is searched there.
            assertEquals(site, textOf(dialog.getWindow().getDecorView(), R.id.dialog_input_editText));

            tap(dialog.findViewById(R.id.dialog_input_confirmButton));
            // The success toast comes only after the other server has answered, so the test waits
            // for it before checking the stored address and the closed dialog.
            waitFor(() -> lastToast().equals("域名切换成功，即将重启App"));
            assertEquals(site, StringUtils.getPreference(app, "KEY_SELLER_URL"));
            assertFalse(dialog.isShowing());
        } finally {
            other.stop();
        }
    }

    @Test
    public void recoverTheForgottenPassword() {
        agreedBefore();
        Activity login = next(launch());
        // The recovery runs in steps: username, identity with the masked phone, code check, new
        // password, then a final page.
        tap(login.findViewById(R.id.tv_find_password));
        Activity steps = next(login);
        assertTrue(steps instanceof FindPasswordActivity);

        type(steps, R.id.fragment_find_password_username_editText, "seller01");
        tap(steps.findViewById(R.id.btn_submit));
        waitFor(() -> steps.findViewById(R.id.fragment_identity_type) != null);
        assertEquals("验证码将发送至手机：138****0000", textOf(steps, R.id.fragment_identity_type));

        tap(steps.findViewById(R.id.send_code));
        waitFor(() -> lastToast().equals("验证码已发送至您的手机"));
        // The code typed is the one the stub generated when the send button was tapped.
        type(steps, R.id.fragment_find_password_verify_code_editText, server.captcha());
        tap(steps.findViewById(R.id.btn_submit));
        waitFor(() -> steps.findViewById(R.id.fragment_set_new_password) != null);

        type(steps, R.id.fragment_set_new_password, "654321");
        tap(steps.findViewById(R.id.btn_submit));
        waitFor(() -> currentStep(steps) == R.id.findPasswordFourFragment);
        // The new password reaches the server's "account" data; @After restores it, since
        // "account" is in CHANGED.
        assertEquals("654321", server.data().getJSONObject("account").getString("password"));

        // Submitting on the last step returns to the login screen.
        tap(steps.findViewById(R.id.btn_submit));
        assertTrue(next(steps) instanceof LoginActivity);
    }

    @Test
    public void mainScreenTabsPromptsPushAndService() {
        Activity root = loginToMainScreen();
        ViewGroup tabs = root.findViewById(R.id.activity_root_tabWrapperLinearLayout);
        // The regex drops a newline followed by digits, the counts shown on tabs, so a label such
        // as "消息\n3" compares as "消息".
        assertEquals("首页\n消息\n店铺\n设置", visibleTexts(tabs).replaceAll("\n\\d+", ""));

        // The music volume is low on a fresh device, so the volume prompt shows.
        Dialog volume = shownDialogWith(R.id.dialog_voice_remind_adjustTextView);
        // Clearing started screens first means the next started activity is the one the adjust tap
        // opened.
        forgetStartedScreens();
        tap(volume.findViewById(R.id.dialog_voice_remind_adjustTextView));
        assertTrue(shadowOf(root).getNextStartedActivity().getComponent().getClassName().endsWith(".SpeechRemindConfigActivity"));
        assertFalse(volume.isShowing());

        // The push user id preference turns "1" asynchronously, so the test waits for it before
        // looking at services.
        waitFor(() -> "1".equals(StringUtils.getPreference(app, ParamKey.KEY_JPUSH_SET_USERID.getKeyName())));
        boolean serviceStarted = false;
        // Drains every service started so far; the |= keeps the flag true once MainWorkService has
        // been seen among them.
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            serviceStarted |= service.getComponent().getClassName().endsWith(".MainWorkService");
        }
        assertTrue(serviceStarted);

        // Tab index 3 is the fourth label, the settings tab.
        tap(tabs.getChildAt(3));
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) root.findViewById(R.id.activity_root_viewPager)).getCurrentItem());
        assertTrue(visibleTexts(root).startsWith("设置"));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void homeShowsTodaysFiguresAndOpensEachEntry() {
        // A back camera and the camera permission are set up before any entry that opens a scan
        // screen is tapped.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity root = loginToMainScreen();
        // The income line reads "0.00" once the first load of the home figures is done.
        waitFor(() -> "0.00".equals(textOf(root, R.id.fragment_index_top_interestTextView)));
        // No order came in today; one unpaid, three unshipped, none unevaluated, one refunding, one to take.
        assertEquals("0 0 1 3 0 1 1", String.join(" ", textOf(root, R.id.fragment_index_top_orderTextView),
                textOf(root, R.id.fragment_index_top_memberTextView), textOf(root, R.id.fragment_index_top_unpayedTextView),
                textOf(root, R.id.fragment_index_top_unShippingTextView), textOf(root, R.id.fragment_index_top_unEvaluateTextView),
                textOf(root, R.id.fragment_index_top_backingTextView), textOf(root, R.id.fragment_index_top_pendingTextView)));
        assertEquals("店铺有效期：截止至2100-01-01", textOf(root, R.id.fragment_index_tip_textView));

        // An order paid today: pull to refresh shows it in today's figures.
        JSONObject order = (JSONObject) server.data().getJSONArray("orders").get(1);
        // Setting add_time and pay_time to now, in seconds, makes the order at index 1 count as
        // one paid today; @After restores "orders".
        order.put("add_time", System.currentTimeMillis() / 1000);
        order.put("pay_time", System.currentTimeMillis() / 1000);
        // pullDown triggers the refresh that fetches the edited figures.
        pullDown(root.findViewById(R.id.layout_data_list_pullLayout));
        waitFor(() -> "1".equals(textOf(root, R.id.fragment_index_top_orderTextView)));
        assertEquals("42.50 1", textOf(root, R.id.fragment_index_top_interestTextView) + " "
                + textOf(root, R.id.fragment_index_top_memberTextView));
        // One system notice is unread: the row under the entries says so, also once the refresh rebuilt the list.
        waitFor(() -> findVisible(root.findViewById(R.id.layout_data_list_recyclerView), "商家公告(+1)") != null);

        forgetStartedScreens();
        // Layout id mapped to the expected result of opened(); LinkedHashMap keeps the tap order.
        // For example, the unshipped layout must open OrderListActivityNew with index 2.
        Map<Integer, String> top = new LinkedHashMap<>();
        top.put(R.id.fragment_index_top_unpayedLayout, "OrderListActivityNew 1");
        top.put(R.id.fragment_index_top_unShippingLayout, "OrderListActivityNew 2");
        top.put(R.id.fragment_index_top_unEvaluateLayout, "OrderListActivityNew 8");
        top.put(R.id.fragment_index_top_backingLayout, "OrderListActivityNew 10");
        top.put(R.id.fragment_index_top_pendingLayout, "TakeOrderListActivity");
        top.put(R.id.fragment_index_top_todayIncomeLayout, "FinanceActivity");
        top.put(R.id.fragment_index_top_todayOrdersLayout, "OrderListActivityNew 0");
        for (Map.Entry<Integer, String> entry : top.entrySet()) {
            tap(root.findViewById(entry.getKey()));
            assertEquals(entry.getValue(), opened(root));
        }

        // Each entry is a title, a space, then what opened() must return. For "发布商品 ShellActivity
        // ChoicePublishGoodsFragment" the title is "发布商品", and the page name comes from the
        // KEY_FRAGMENT_NAME extra.
        String[] grid = {"商品管理 GoodsListActivity", "发布商品 ShellActivity ChoicePublishGoodsFragment",
                "订单管理 OrderListActivityNew 0", "发货管理 InvoiceListActivity", "核销 ScanCodeVerifyOrderActivity",
                "发布视频 ShellActivity PublishVideoFragment", "财务管理 FinanceActivity",
                "会员验证 ScanCodeEditWayBillActivity", "刷脸收款 FacePayActivity", "积分订单 IntegralOrderListActivity",
                "收款 QRCodePayActivity", "直播 LivePrepareActivity", "免单订单 FreeBuyOrderListActivity",
                "到店订单 ReachBuyOrderListActivity", "虚拟订单 VirtualOrderListActivity",
                "礼品卡订单 GiftCardOrderListActivity", "售后管理 BackListActivity",
                "售后服务 ShellActivity AfterSaleListMainFragment", "积分码 CustomIntegralActivity",
                "积分套餐 CustomIntegralRechargeActivity"};
        RecyclerView list = root.findViewById(R.id.layout_data_list_recyclerView);
        for (String entry : grid) {
            // The title is everything before the first space; the assert then rebuilds the whole
            // entry from it.
            String title = entry.substring(0, entry.indexOf(' '));
            tap(tile(list, title));
            assertEquals(entry, title + " " + opened(root));
        }

        // The shop logo leads to the shop settings tab.
        tap(root.findViewById(R.id.fragment_index_top_logoImageView));
        // Page 2 of the pager is the shop tab that the logo opens.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) root.findViewById(R.id.activity_root_viewPager)).getCurrentItem());
    }

    @Test
    public void refusingTheProtocolTwiceStillStartsButGatesTheOtherTabs() {
        Activity splash = launch();
        // The first disagree tap leads to the second dialog, and the second tap refuses that one
        // too.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree));
        Activity login = next(splash);
        // The correct password, so submitLogin does not wait for a toast and next(login) is the
        // main screen.
        submitLogin(login, "seller01", "123456", "");
        Activity root = next(login);
        assertFalse(StringUtils.getBoolean(app, ParamKey.KEY_AGREE_PROTOCOL.getKeyName()));

        ViewGroup tabs = root.findViewById(R.id.activity_root_tabWrapperLinearLayout);
        tap(tabs.getChildAt(3));
        // With no agreement stored, asking for another tab shows the protocol dialog instead of
        // switching.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertTrue(gate instanceof ProtocolAllServerDialog && gate.isShowing());
        androidx.viewpager.widget.ViewPager pages = root.findViewById(R.id.activity_root_viewPager);
        // The pager stays on the home page while the gate is open.
        assertEquals(0, pages.getCurrentItem());
        // Agreeing now opens the tab that was asked for.
        tap(gate.findViewById(R.id.tv_agree));
        assertEquals(3, pages.getCurrentItem());
    }

    @Test
    public void loginNeedsBothFieldsAndTheNetwork() {
        agreedBefore();
        Activity login = next(launch());
        View button = login.findViewById(R.id.fragment_login_actionButton);
        type(login, R.id.fragment_login_usernameCommonEditText, "seller01");
        // An empty password leaves the login button disabled; filling both fields enables it.
        type(login, R.id.fragment_login_passwordCommonEditText, "");
        assertFalse(button.isEnabled());
        type(login, R.id.fragment_login_passwordCommonEditText, "123456");
        assertTrue(button.isEnabled());

        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        // A null active network makes ConnectivityManager report no connection, so the tap only
        // shows a toast and starts no screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(button);
        assertEquals("网络不可用", lastToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void changeUrlRefusesEmptyAndNonSellerAddresses() {
        agreedBefore();
        Activity login = next(launch());
        tap(login.findViewById(R.id.tv_change_url));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.dialog_input_editText);
        View confirm = dialog.findViewById(R.id.dialog_input_confirmButton);
        // An empty field gives one toast; the www host of the same stub gives another, and the
        // dialog stays open.
        tap(confirm);
        assertEquals("商家网址不能为空", lastToast());
        field.setText("http://www.shop.test:" + server.port());
        tap(confirm);
        assertEquals("请输入正确网址", lastToast());
        assertTrue(dialog.isShowing());
        // The stored address is still the seller host the tests start with, so neither refused
        // entry was saved.
        assertEquals("http://seller.shop.test:" + server.port(), StringUtils.getPreference(app, "KEY_SELLER_URL"));
    }

    @Test
    public void passwordRecoveryShowsTheServersRefusals() {
        agreedBefore();
        Activity login = next(launch());
        tap(login.findViewById(R.id.tv_find_password));
        Activity steps = next(login);
        type(steps, R.id.fragment_find_password_username_editText, "nobody");
        tap(steps.findViewById(R.id.btn_submit));
        // Server refusals appear in the warning_tip view; an unknown name is the first one.
        waitFor(() -> textOf(steps, R.id.warning_tip).equals("用户名不存在"));

        type(steps, R.id.fragment_find_password_username_editText, "seller01");
        tap(steps.findViewById(R.id.btn_submit));
        waitFor(() -> currentStep(steps) == R.id.findPasswordTwoFragment);
        tap(steps.findViewById(R.id.send_code));
        waitFor(() -> lastToast().equals("验证码已发送至您的手机"));
        // "12345" is not the code the stub sent, so the server refuses it.
        type(steps, R.id.fragment_find_password_verify_code_editText, "12345");
        tap(steps.findViewById(R.id.btn_submit));
        waitFor(() -> textOf(steps, R.id.warning_tip).equals("验证码错误"));

        type(steps, R.id.fragment_find_password_verify_code_editText, server.captcha());
        tap(steps.findViewById(R.id.btn_submit));
        waitFor(() -> currentStep(steps) == R.id.findPasswordThreeFragment);
        // "123" is shorter than the six-character minimum.
        type(steps, R.id.fragment_set_new_password, "123");
        tap(steps.findViewById(R.id.btn_submit));
        assertEquals("密码长度为6-20个字符", textOf(steps, R.id.warning_tip));
        // The server's password is still the login password, so no refused step changed it.
        assertEquals("123456", server.data().getJSONObject("account").getString("password"));
    }

    @Test
    public void shopExpiryLineFollowsTheShopsTerm() {
        Activity root = loginToMainScreen();
        View pull = root.findViewById(R.id.layout_data_list_pullLayout);
        JSONObject shop = server.data().getJSONObject("shop");
        long now = System.currentTimeMillis() / 1000;
        // 10*24*3600 = 864000 seconds, so the term ends ten days from now and the line warns that
        // it is about to end.
        shop.put("end_time", now + 10 * 24 * 3600);
        pullDown(pull);
        waitFor(() -> textOf(root, R.id.fragment_index_tip_textView).startsWith("您的店铺即将到期"));
        // Sixty seconds in the past turns the line into the expired message.
        shop.put("end_time", now - 60);
        pullDown(pull);
        waitFor(() -> textOf(root, R.id.fragment_index_tip_textView).startsWith("您的店铺已到期"));
        // Each edit keeps the earlier ones, since the same shop object is changed; open_time 0
        // then gives the unpaid message.
        shop.put("open_time", 0);
        pullDown(pull);
        waitFor(() -> textOf(root, R.id.fragment_index_tip_textView).startsWith("您的店铺还未缴费"));
        // shop_type "0" hides the line entirely.
        shop.put("shop_type", "0");
        pullDown(pull);
        waitFor(() -> root.findViewById(R.id.fragment_index_tip_textView).getVisibility() == View.GONE);
    }

    /** The screen the app opened last: its class, and the page or list it was asked for. */
    private String opened(Activity from) {
        // Removes the next started intent from the queue, so successive calls return successive
        // screens; one must have been started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        String name = intent.getComponent().getShortClassName();
        // The class name is cut after its last dot, so ".Activity.FinanceActivity" becomes
        // "FinanceActivity".
        name = name.substring(name.lastIndexOf('.') + 1);
        if (intent.hasExtra(ParamKey.KEY_FRAGMENT_NAME.getKeyName())) {
            name += " " + intent.getStringExtra(ParamKey.KEY_FRAGMENT_NAME.getKeyName());
        } else if (name.equals("OrderListActivityNew")) {
            // For order lists the list index is appended, or -1 if the extra is missing, e.g.
            // "OrderListActivityNew 2".
            name += " " + intent.getIntExtra(ParamKey.KEY_INDEX.getKeyName(), -1);
        }
        return name;
    }

    /**
     * Returns the attached child row whose menu text equals the title exactly, so tapping it hits
     * the row's click handler; throws AssertionError naming the title when no attached row
     * matches.
     */
    private static View tile(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.fragment_index_menuTextView);
            if (text != null && text.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no home entry " + title);
    }

    @Test
    public void readTheAgreementsFromSettings() {
        // Both agreement rows open a CustomServiceActivity whose page HTML and first visible title
        // are checked.
        Activity root = settingsTab();
        tap(root.findViewById(R.id.ll_agreement));
        Activity agreement = next(root);
        assertTrue(pageHtml(agreement).contains("<h3>用户注册协议</h3>"));
        assertTrue(visibleTexts(agreement).startsWith("用户协议"));
        tap(root.findViewById(R.id.rl_privacy));
        Activity privacy = next(root);
        assertTrue(pageHtml(privacy).contains("<h3>用户隐私政策</h3>"));
        assertTrue(visibleTexts(privacy).startsWith("隐私政策"));
    }

    @Test
    public void logOut() {
        Activity root = settingsTab();
        // The btn_submit button in settings is the logout button.
        tap(root.findViewById(R.id.btn_submit));
        Activity login = next(root);
        assertTrue(login instanceof LoginActivity);
        assertEquals("退出成功", lastToast());
        // The main screen finishes after logout.
        assertTrue(root.isFinishing());
        // The server ended the session: a new launch asks for the login again.
        assertTrue(next(launch()) instanceof LoginActivity);
    }

    @Test
    public void clearTheCache() throws IOException {
        // Writes 300*1024 = 307200 zero bytes into the cache directory, which the cache row shows
        // as "0.3M"; try-with-resources closes the file before the screen reads the size.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "image.cache"))) {
            out.write(new byte[300 * 1024]);
        }
        Activity root = settingsTab();
        assertEquals("0.3M", textOf(root, R.id.fragment_config_cacheTextView));
        tap(root.findViewById(R.id.fragment_config_cacheRelativeLayout));
        assertEquals("0M", textOf(root, R.id.fragment_config_cacheTextView));
        assertEquals("清除成功", lastToast());
        // Tapping the row empties the whole cache directory, not only this file.
        assertEquals(0, app.getCacheDir().list().length);
    }

    @Test
    public void callThePlatformsServicePhone() {
        Activity root = settingsTab();
        // The service number comes from the server; settingsTab waits until this row shows it.
        tap(root.findViewById(R.id.fragment_config_telTextView));
        Dialog call = ShadowDialog.getLatestDialog();
        assertTrue(call instanceof CallDialog);
        tap(call.findViewById(R.id.dialog_call_do_call_layout));
        // The call layout starts ACTION_DIAL with a tel: URI of that number.
        Intent dial = shadowOf(root).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-123-4567", dial.getDataString());
    }

    @Test
    public void versionRowFiveTaps() {
        Activity root = settingsTab();
        assertEquals("1.0", textOf(root, R.id.fragment_config_versionTextView));
        // The dialog shown before the clicks is kept so the check can tell a new dialog from it.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 5; i++) {
            root.findViewById(R.id.fragment_config_versionRelativeLayout).performClick();
            waitFor(() -> true);
        }
        Dialog version = ShadowDialog.getLatestDialog();
        assertTrue(version != before && version.isShowing());
        // After the fifth click a new dialog shows the internal and interface versions and the
        // current seller address with the stub's port.
        assertTrue(visibleTexts(version).contains("内部版本：6.5\n接口版本：6.5d\nhttp://seller.shop.test:" + server.port()));
    }

    /** Logs in and opens the settings tab. */
    private Activity settingsTab() {
        // Waiting for the service number first makes sure the settings data has arrived before the
        // tab is opened.
        Activity root = loginToMainScreen();
        waitFor(() -> "400-123-4567".equals(textOf(root, R.id.fragment_config_telTextView)));
        ViewGroup tabs = root.findViewById(R.id.activity_root_tabWrapperLinearLayout);
        tap(tabs.getChildAt(3));
        // Screens started during login and the tab switch are dropped, so each settings test sees
        // only what its own taps start.
        forgetStartedScreens();
        return root;
    }

    private static Dialog shownDialogWith(int id) {
        // Returns the first dialog that is still showing and contains the view; throws
        // AssertionError when there is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog shows the view");
    }

    private static String openLink(Activity from, TextView text, String linkText) {
        Spanned spanned = (Spanned) text.getText();
        // Clicks every ClickableSpan whose covered text equals linkText, then reads the HTML of
        // the page started from the activity.
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(linkText)) {
                span.onClick(text);
            }
        }
        return pageHtml(next(from));
    }

    /** The HTML a CustomServiceActivity shows once its page request came back. */
    private static String pageHtml(Activity page) {
        assertTrue(page instanceof CustomServiceActivity);
        WebView web = page.findViewById(R.id.activity_web_view_yscBaseWebView);
        // The page arrives asynchronously, so this waits until the WebView has received
        // loadDataWithBaseURL content.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** Drops the screens started so far (e.g. the permission request), so next() sees only new ones. */
    private void forgetStartedScreens() {
        // Each call removes one started intent; the loop runs until the queue is empty.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** A person who agreed to the protocol on an earlier launch. */
    private void agreedBefore() {
        // Both protocol flags are stored as true, so a launch goes on to the login screen, as the
        // tests using this helper expect.
        StringUtils.putBoolean(app, ParamKey.KEY_SHOW_PROTOCOL.toString(), true);
        StringUtils.putBoolean(app, ParamKey.KEY_AGREE_PROTOCOL.getKeyName(), true);
    }

    private static Activity launch() {
        // setup() drives the splash through create, start and resume before returning it.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static void submitLogin(Activity login, String user, String password, String captcha) {
        type(login, R.id.fragment_login_usernameCommonEditText, user);
        type(login, R.id.fragment_login_passwordCommonEditText, password);
        // An empty captcha string clears the field, so an earlier value never carries over.
        type(login, R.id.fragment_login_authCodeEditText, captcha);
        // The toast count is read before the tap so the wait below only passes on a new toast.
        int toasts = ShadowToast.shownToastCount();
        tap(login.findViewById(R.id.fragment_login_actionButton));
        // "123456" is the password the stub accepts; every other password waits for the error
        // toast, so a following attempt starts only after the reply.
        if (!password.equals("123456")) {
            waitFor(() -> ShadowToast.shownToastCount() > toasts);
        }
    }

    private static int currentStep(Activity steps) {
        // The steps are destinations of the NavHostFragment in main_content; the returned id is
        // compared with destination ids such as R.id.findPasswordTwoFragment.
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) steps).getSupportFragmentManager().findFragmentById(R.id.main_content);
        return host.getNavController().getCurrentDestination().getId();
    }
}
