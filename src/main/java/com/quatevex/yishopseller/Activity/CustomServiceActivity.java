/*
 * Shows web content in a JS-bridge WebView, either by loading a URL passed in the intent or by
 * fetching HTML from an API path and rendering it. onCreate reads the url, api path and title from
 * the extras, configures the WebView, and wires the file chooser, the closeActivity bridge handler
 * and the ysc JavaScript interface. It then picks the URL branch or the API branch. Back
 * navigation walks the WebView history before finishing. The file chooser round-trips through
 * startActivityForResult with request code 0 into onActivityResult, which answers the stored
 * WebView callback.
 */
package com.quatevex.yishopseller.Activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.ResponseModel.ModelCommon;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.YSCBaseWebView;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import lib.common.core.fragment.CommonBaseFragment;
import app.resource.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class CustomServiceActivity extends BaseCommonActivity {

    /**
     * These are intent extras read in onCreate. A non-empty url wins over apiPath, and pageTitle
     * is shown only on the API branch.
     */
    private String url;
    private String apiPath;
    private String pageTitle;

    @BindView(R.id.activity_web_view_yscBaseWebView)
    YSCBaseWebView mWebView;
    @BindView(R.id.activity_common_toolbar)
    View activity_common_toolbar;
    /**
     * Created in the constructor, so it is bound to the thread that builds the activity. historyGo
     * uses it to move navigation onto that thread.
     */
    Handler navHandler;
    /**
     * Pending chooser callbacks, held until onActivityResult answers them and clears them.
     */
    ValueCallback<Uri> fileCallback;
    ValueCallback<Uri[]> fileCallbackMulti;

    @Override
    public CommonBaseFragment createFragment() {
        return null;
    }

    class YscWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
        }
    }

    public CustomServiceActivity() {
        new YscWebViewClient();
        // Message 1 is the only one handled: it steps back in the page history or closes the
        // screen.
        this.navHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    CustomServiceActivity.this.goBackOrFinish();
                }
            }
        };
    }

    /**
     * Serves both the system back key and the page's historyGo call, so in-page history is used up
     * before the activity finishes.
     */
    private void goBackOrFinish() {
        if (this.mWebView.canGoBack()) {
            this.mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Bridge handler for closeActivity. It posts EVENT_REFRESH_INDEX on the EventBus and then
     * closes this screen.
     */
    private void onCloseActivity(String str, CallBackFunction jsBridgeCallback) {
        EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
        finish();
    }


    /**
     * The response's data field is treated as a complete HTML document and loaded with no base
     * URL. Parse failures are only printed.
     */
    private void loadContentPage(String apiResponse) {
        try {
            ResponseDispatcher.parse(apiResponse, ModelCommon.class, new ResponseDispatcher.ResultCallback<ModelCommon>() {
                @Override
                public void onSuccess(ModelCommon modelCommon) {
                    mWebView.loadDataWithBaseURL(null, modelCommon.data, "text/html", "utf-8", null);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Launcher for the URL branch. Only the url extra is set, so onCreate loads the page directly.
     */
    public static void startWithUrl(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_URL.getKeyName(), url);

        Intent intent = new Intent(context, CustomServiceActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Hides the native toolbar and loads url with is_app=1 added as a parameter through
     * AppUtils.buildUrlWithParams.
     */
    private void loadWebUrl() {
        this.activity_common_toolbar.setVisibility(View.GONE);
        Map<String, Object> param = new HashMap<>();
        param.put("is_app", "1");

        this.mWebView.loadUrl(AppUtils.buildUrlWithParams(this.url, param));
    }

    /**
     * Shows the toolbar with pageTitle and queues a request tagged HTTP_REFRESH, whose response
     * comes back through onRequestSucceeded.
     */
    private void initApiPage() {
        this.activity_common_toolbar.setVisibility(View.VISIBLE);
        this.titleView.setText(pageTitle);
        this.addRequest(new HttpRequest(apiPath, HttpType.HTTP_REFRESH.getIndex()));
    }

    @Override
    protected void onRequestSucceeded(int index, String apiResponse) {
        // Only the HTTP_REFRESH tag belongs to this screen. Other tags go to the base handling.
        if (HttpType.fromOrdinal(index) == HttpType.HTTP_REFRESH) {
            try {
                loadContentPage(apiResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onRequestSucceeded(index, apiResponse);
        }
    }

    @Override
    protected void onActivityResult(int i, int resultCode, Intent data) {
        super.onActivityResult(i, resultCode, data);
        // Request code 0 is the one openFileChooser uses.
        if (i == 0) {
            if (this.fileCallback != null || this.fileCallbackMulti != null) {
                Uri result;
                if (this.fileCallback != null && this.fileCallbackMulti == null) {
                    // -1 is Activity.RESULT_OK. A cancelled pick or missing data delivers null,
                    // which tells the WebView that no file was chosen.
                    if (data == null || resultCode != -1) {
                        result = null;
                    } else {
                        result = data.getData();
                    }
                    if (result == null) {
                        this.fileCallback.onReceiveValue(null);
                    } else {
                        this.fileCallback.onReceiveValue(result);
                    }
                    // Cleared once answered so a later activity result is not delivered to the
                    // same callback again.
                    this.fileCallback = null;
                }
                if (this.fileCallback == null && this.fileCallbackMulti != null) {
                    if (data == null || resultCode != -1) {
                        result = null;
                    } else {
                        result = data.getData();
                    }
                    if (result == null) {
                        this.fileCallbackMulti.onReceiveValue(null);
                    } else {
                        // The multi-file callback takes an array, so the single picked Uri is
                        // wrapped in one.
                        this.fileCallbackMulti.onReceiveValue(new Uri[]{result});
                    }
                    this.fileCallbackMulti = null;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    /**
     * Opens a GET_CONTENT picker for openable content. An empty accept type widens it to any MIME
     * type, and request code 0 ties the result to onActivityResult.
     */
    public void openFileChooser(String acceptType) {
        if (TextUtils.isEmpty(acceptType)) {
            acceptType = "*/*";
        }
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType(acceptType);
        startActivityForResult(Intent.createChooser(intent, "File Chooser"), 0);
    }

    /**
     * Called from page JavaScript as ysc.historyGo(). JavascriptInterface calls do not arrive on
     * the main thread, so the work is handed to navHandler as message 1.
     */
    @JavascriptInterface
    public void historyGo() {
        Message message = new Message();
        message.what = 1;
        this.navHandler.sendMessage(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_web_view;
        super.onCreate(savedInstanceState);

        this.url = getIntent().getExtras().getString(ParamKey.KEY_URL.getKeyName());
        this.apiPath = getIntent().getExtras().getString(ParamKey.KEY_API.getKeyName());
        this.pageTitle = getIntent().getExtras().getString(ParamKey.KEY_TITLE.getKeyName());

        if (StringUtils.isEmpty(this.url) && StringUtils.isEmpty(this.apiPath)) {
            //防止报错, 当没有URL的时候，1S后自动关闭当前这个Activity
            new Handler().postDelayed(() -> {
                CustomServiceActivity.this.finish();
            }, 1000L);
            return;
        }
        this.mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // Pages loaded over HTTPS may not load resources over plain HTTP.
            this.mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        this.mWebView.setDefaultHandler(new DefaultHandler());
        this.mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            @TargetApi(value = 21)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> fileChooserParams, FileChooserParams fileChooserParams2) {
                CustomServiceActivity.this.fileCallbackMulti = fileChooserParams;
                String acceptType = fileChooserParams2 == null || fileChooserParams2.getAcceptTypes() == null || fileChooserParams2.getAcceptTypes().length <= 0 ? "*/*" : fileChooserParams2.getAcceptTypes()[0];
                CustomServiceActivity.this.openFileChooser(acceptType);
                return true;
            }
        });
        this.mWebView.registerHandler("closeActivity", (str, jsBridgeCallback) ->
                onCloseActivity(str, jsBridgeCallback)
        );
        // Exposes this activity to page JavaScript under the name ysc. historyGo is the method
        // marked for that use.
        this.mWebView.addJavascriptInterface(this, "ysc");


        if (!StringUtils.isEmpty(this.url)) {
            loadWebUrl();    //显示Url地址内容
        } else if (!StringUtils.isEmpty(this.apiPath)) {
            initApiPage();   //显示Api接口内容
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        // Reloads the page on a login event. Other events go to the base class.
        if (EventType.fromOrdinal(eventMessage.getType()) == EventType.EVENT_LOGIN) {
            this.mWebView.reload();
        } else {
            super.onEvent(eventMessage);
        }
    }
}
