/*
 * Launch gate for the seller app. It first settles the privacy protocol, then fetches app info
 * from the server and routes to a closed page, an update page, a login check, or the login screen.
 * Both requests go through one NoHttp queue, and each is tagged with an HttpType index as its what
 * value, which onSucceed and onFailed map back. The parsed appInfo field is shared:
 * handleAppInfoResponse fills it, and initMapKeys and openUpdateUrl read it, so those two only
 * work after a successful app info response. Server settings are cached in the PrinterConfig
 * singleton.
 */
package com.quatevex.yishopseller.Activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Application.CommonApplication;
import com.quatevex.yishopseller.Dialog.ProtocolAllServerDialog;
import com.quatevex.yishopseller.ResponseModel.AppInfo.ResponseAppInfoModel;
import com.quatevex.yishopseller.ResponseModel.ModelCommon;
import com.quatevex.yishopseller.Util.ToastHelper;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.DisplayScaler;
import com.quatevex.yishopseller.View.ProtocolDialog;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.button.AppContext;
import app.resource.event.EventMessage;
import app.resource.common.util.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

public class SplashActivity extends AppCompatActivity implements OnResponseListener<String>, View.OnClickListener {
    /**
     * Created in onCreate and shared by both requests; onDestroy stops it.
     */
    private RequestQueue requestQueue;
    private ResponseAppInfoModel appInfo;
    private ProtocolDialog protocolDialog;
    private ProtocolAllServerDialog protocolAllServerDialog;
    /**
     * Epoch milliseconds, held as a string, of the last time the protocol dialog was shown; it is
     * "0" when nothing was stored.
     */
    private String lastProtocolTime;

    /**
     * 发起商户登录校验
     */
    private void requestLoginCheck() {
        StringRequest request = new StringRequest(ApiUrl.LOGIN_CHECK_URL, RequestMethod.GET);
        request.setUserAgent(AppUtils.getDeviceInfo());
        request.addHeader("szy-version", "6.5");
        request.addHeader("X-SZY-APP", "szyapp/android");
        // The result comes back through onSucceed or onFailed under HTTP_CHECK.
        requestQueue.add(HttpType.HTTP_CHECK.getIndex(), request, this);
    }

    /**
     * 处理商户登录校验
     */
    private void handleLoginCheckResponse(String string) {
        AppLog.logDebug("checkLoginCallback", string);
        try {
            ModelCommon modelCommon = ModelParser.parse(string, ModelCommon.class);
            // Only code 0 counts as logged in. In that case the login data is posted on EventBus
            // as EVENT_LOGIN and kept in PrinterConfig before RootActivity opens. Any other code,
            // or a body that fails to parse, goes to LoginActivity.
            if (modelCommon.code == 0) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGIN.getIndex(), modelCommon.data));
                PrinterConfig.getInstance().loginData = modelCommon.data;
                goToRoot();
            } else {
                goToLogin();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            goToLogin();
        }
    }

    private void openUpdateUrl() {
        // This is reachable only from the update page's button, and that button exists only after
        // appInfo was parsed with code 0.
        if (!StringUtils.isEmpty(appInfo.data.app_seller_android_update_url)) {
            StringUtils.openUrl(this, appInfo.data.app_seller_android_update_url);
        } else {
            ToastHelper.showToast("应用下载链接为空");
        }
    }

    private void startAfterProtocol() {
        // Because run is called directly, JPush setup finishes before the app info request is
        // queued. initJPush itself does nothing unless the protocol was agreed.
        Thread jpushTh = new Thread(this::initJPush);
        jpushTh.run();
        requestAppInfo();
    }

    /**
     * 高德相关KEY
     */
    private void initMapKeys() {
        // 初始化高德地图
        MapsInitializer.setApiKey(appInfo.data.amap_android_key);
        // 初始化高德地理搜索
        ServiceSettings.getInstance().setApiKey(appInfo.data.amap_android_key);
        // 初始化高德定位
        AMapLocationClient.setApiKey(appInfo.data.amap_android_key);
    }

    /**
     * 极光推送初始化
     */
    private void initJPush() {
        // 隐私协议通过后的初始化
        if (PrinterConfig.getInstance().protocolAgreed) {
            // 初始化极光推送
            JPushInterface.init(this);
        } else {
            return;
        }
    }

    /**
     * Callback of ProtocolAllServerDialog. protocolAgreed is not changed here; the dialog sets it
     * when its agree button was pressed, otherwise JPush init is skipped.
     */
    private void continueAfterServerDialog() {
        // Drops the dialog reference, then continues on the same startup path as the agree button.
        protocolAllServerDialog = null;
        startAfterProtocol();
    }

    private void onProtocolClick(View view) {
        protocolDialog.dismiss();
        protocolDialog = null;
        // Either button marks the dialog as handled, so it is not shown on the next launch. The
        // exception is when onCreate clears this flag after 48 hours without agreement.
        StringUtils.putBoolean(this, ParamKey.KEY_SHOW_PROTOCOL.toString(), true);
        if (view.getId() == R.id.tv_agree) {
            StringUtils.putBoolean(this, ParamKey.KEY_AGREE_PROTOCOL.getKeyName(), true);
            PrinterConfig.getInstance().protocolAgreed = true;
            startAfterProtocol();
        } else {
            // Declining does not stop startup: a second dialog is shown, and its callback resumes
            // startup.
            protocolAllServerDialog = new ProtocolAllServerDialog(this,
                    this::continueAfterServerDialog);
            protocolAllServerDialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing the splash screen, so
        // pending requests keep their activity.
        moveTaskToBack(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Refresh on the closed page runs the app info request again, so the open/closed
            // decision is made anew.
            case R.id.activity_splash_closed_refreshTextView: {
                // 重新刷新页面
                requestAppInfo();
                break;
            }
            case R.id.activity_splash_updateButton: {
                // 升级按钮的点击
                openUpdateUrl();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Display scaling is applied before super.onCreate, ahead of any view setup.
        DisplayScaler.scaleDisplay(this, CommonApplication.getInstance());
        super.onCreate(savedInstanceState);

        // 适配刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // On Android 9 and later, lets content extend into the short-edge display cutout.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        AppContext.debugEnabled = true;
        // The queue has one worker thread, so the app info request and the login check run one at
        // a time.
        requestQueue = NoHttp.newRequestQueue(1);
        PackageManager packageManager = getPackageManager();
        ApplicationInfo appInfo = null;
        try {
            appInfo = packageManager.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Copies the app_name value from the application's manifest meta-data into PrinterConfig.
        PrinterConfig.getInstance().appName = appInfo.metaData.getString("app_name");

        // 是否点过同意隐私协议
        PrinterConfig.getInstance().protocolAgreed = StringUtils.getBoolean(this, ParamKey.KEY_AGREE_PROTOCOL.getKeyName());
        // 获取上次的操作的时间
        lastProtocolTime = StringUtils.getPreference(this, ParamKey.REQUEST_PROTOCOL_TIME.getKeyName());
        // A missing timestamp becomes "0" so that Long.parseLong below has a number to parse.
        if (StringUtils.isEmpty(lastProtocolTime)) {
            lastProtocolTime = "0";
        }
        // 同意条款的时间超过二天不操作
        if (!PrinterConfig.getInstance().protocolAgreed &&
                (System.currentTimeMillis() - Long.parseLong(lastProtocolTime) > (1000 * 60 * 60 * 48))) {
            StringUtils.putBoolean(this, ParamKey.KEY_SHOW_PROTOCOL.toString(), false);
        }

        // 显示条款弹窗
        if (!StringUtils.getBoolean(this, ParamKey.KEY_SHOW_PROTOCOL.toString())) {
            StringUtils.saveString(this, ParamKey.REQUEST_PROTOCOL_TIME.getKeyName(),
                    "" + System.currentTimeMillis());
            protocolDialog = new ProtocolDialog(this, this::onProtocolClick);
            protocolDialog.show();

            return;
        }
        // 隐私协议通过后的初始化
        startAfterProtocol();
    }

    @Override
    public void onDestroy() {
        // Stops the queue and cancels the requests still pending before the activity is torn down.
        requestQueue.stop();
        requestQueue.cancelAll();
        super.onDestroy();
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        // what carries the HttpType index given to requestQueue.add, and fromOrdinal maps it back.
        // A failure of either request sends the user to LoginActivity.
        HttpType httpType = HttpType.fromOrdinal(what);
        switch (httpType) {
            case HTTP_INFO:
                // 执行app_info请求失败
                goToLogin();
                break;
            case HTTP_CHECK:
                goToLogin();
                break;

        }
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // Passes the response body to the handler for whichever request finished.
        switch (HttpType.fromOrdinal(what)) {
            case HTTP_INFO:
                handleAppInfoResponse(response.get());
                break;
            case HTTP_CHECK:
                handleLoginCheckResponse(response.get());
                break;
        }
    }

    /**
     * Compares dot-separated versions part by part and returns a negative, zero or positive value,
     * like compareTo. A missing part counts as "0", so "2.0" equals "2". Parts are trimmed and
     * compared as longs; if either fails to parse, the pair is compared as strings. For example,
     * with "1.0-rc" against "1.0", the second parts "0-rc" and "0" compare as text, so "1.0-rc"
     * sorts later. The first differing part decides the result.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i].trim() : "0";
            String y = i < pb.length ? pb[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * finish removes the splash from the back stack, so pressing back from the next screen does
     * not return here; goToRoot does the same.
     */
    private void goToLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private void goToRoot() {
        Intent intent = new Intent();
        intent.setClass(this, RootActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 发起app info请求
     */
    private void requestAppInfo() {
        StringRequest request = new StringRequest(ApiUrl.APP_INFO_URL, RequestMethod.GET);
        request.setUserAgent(AppUtils.getDeviceInfo());
        request.addHeader("szy-version", "6.5");
        request.addHeader("X-SZY-APP", "szyapp/android");
        // The result comes back through onSucceed or onFailed under HTTP_INFO.
        requestQueue.add(HttpType.HTTP_INFO.getIndex(), request, this);
    }

    /**
     * 解析响应的appinfo
     */
    private void handleAppInfoResponse(String string) {
        AppLog.logMessage(string);
        try {
            // Stored in the field because initMapKeys and openUpdateUrl read it later.
            appInfo = ModelParser.parse(string, ResponseAppInfoModel.class);
            // These values are cached only when code is 0; any other code skips the version checks
            // and goes to login.
            if (appInfo.code == 0) {
                // 缓存一些东西
                PrinterConfig.getInstance().setImageUrl(appInfo.data.image_url);
                PrinterConfig.getInstance().setLoginBackgroundImage(appInfo.data.seller_login_bgimg);
                PrinterConfig.getInstance().setScanCodeBackgroundColor(appInfo.data.scan_code_bgcolor);
                PrinterConfig.getInstance().setScanCodeBackgroundImage(appInfo.data.scan_code_bgimage);
                PrinterConfig.getInstance().setShopFreightFee(appInfo.data.shop_freight_fee_format);
                PrinterConfig.getInstance().setPriceFormat(appInfo.data.format_price);
                PrinterConfig.getInstance().setPriceDecimalMode(appInfo.data.price_show_rule);
                PrinterConfig.getInstance().setTabs(appInfo.data.tab_data);
                PrinterConfig.getInstance().setWebsocketUrl(appInfo.data.websocket_url);
                // HOST
                PrinterConfig.getInstance().setHost(appInfo.data.host);

                // 初始化地图相关KEY
                if (!StringUtils.isEmpty(appInfo.data.amap_android_key)) {
                    initMapKeys();
                }

                // Closed only when is_open is "0" and use_version is not below the installed
                // version name. Versions are compared part by part as numbers, so "1.10" sorts
                // after "1.9".
                if (appInfo.data.app_seller_android_is_open.equals("0") &&
                        (compareVersions(appInfo.data.app_seller_android_use_version,
                                StringUtils.getVersionName(getApplicationContext()))) >= 0) {
                    // 关闭 返回的内容
                    setContentView(R.layout.activity_splash_closed);
                    TextView contentTextView = (TextView) findViewById(R.id.activity_splash_closedTextView);
                    TextView refreshTextView = (TextView) findViewById(R.id.activity_splash_closed_refreshTextView);
                    // The closed page ends the flow here; only the refresh link, which repeats
                    // requestAppInfo, moves on.
                    refreshTextView.setOnClickListener(this);
                    String reason = appInfo.data.app_seller_close_reason;
                    contentTextView.setText(reason);
                } else {
                    // 升级判定
                    String updateName = appInfo.data.app_seller_android_version;
                    // Same version comparison: the update page shows only when the server version
                    // sorts after the installed one. Otherwise the login check runs.
                    if (compareVersions(updateName, StringUtils.getVersionName(getApplicationContext())) > 0) {
                        // 需要升级 提示升级的内容
                        setContentView(R.layout.activity_splash_update);
                        Button updateButton = (Button) findViewById(R.id.activity_splash_updateButton);
                        TextView contentTextView = (TextView) findViewById(R.id.activity_splash_updateTextView);
                        String content = appInfo.data.app_seller_android_update_content;
                        contentTextView.setText(content);
                        contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
                        // The update page also ends the flow: its button opens the download link,
                        // and nothing here continues to the login check.
                        updateButton.setOnClickListener(this);
                    } else {
                        // 发起登录校验
                        requestLoginCheck();
                    }
                }
            } else {
                // 跳转到登录界面
                goToLogin();
            }
        } catch (Exception e1) {
            // Any exception in parsing or in the steps above, such as a missing field, shows a
            // toast and closes the splash without opening another screen.
            ToastHelper.showToast("访问服务器失败，请稍候再试");
            finish();
        }
    }

}
