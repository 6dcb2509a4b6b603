/*
 * Runs a camera scanning screen. A scanning fragment decodes codes and hands each non-empty result
 * to onScanResult, and a search box offers typed input instead. It also keeps its own request
 * queue: addRequest adds headers, addOrReplaceRequest keeps one entry per request sign in
 * requestMap, and responseListener2 removes finished entries and recomputes whether the loading
 * dialog shows. onCreate must create the queue, dialog and map before any request is sent.
 * Subclasses fill in the search, scan, initData and request hooks.
 */
package com.quatevex.yishopseller.Activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.android.yzkj.business.R;
import com.quatevex.common.View.LoadingDialog;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.UrlRouteRegistry;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.support.SearchRouteHandler;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import lib.common.core.fragment.CommonBaseFragment;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CaptureActivity extends BaseCommonActivity {
    public TextView titleTextView;
    public TextView menuTextView;
    public ImageView backImageView;

    public View menuLayout;
    public TextView normalOrderTextView;
    public TextView virtualOrderTextView;
    public TextView integralOrderTextView;

    private CaptureFragment captureFragment;

    private View parentView;

    /**
     * This default lasts only until onCreate calls initScanData, which overwrites it with the
     * intent extra; getStringExtra gives null when the extra is absent.
     */
    private String scanType = "1";
    private String scanTitle;

    public String getScanTitle() {
        return scanTitle;
    }

    public String getScanType() {
        return scanType;
    }

    public void setScanType(String scanType) {
        this.scanType = scanType;
    }

    /**
     * Runs inside onCreate before the fragment is committed, so scanType and scanTitle are set
     * before scanning or initData starts. It also registers a SearchRouteHandler built from the
     * scan type in scanPresenter.
     */
    private void initScanData() {
        Intent intent = getIntent();
        scanType = intent.getStringExtra(ParamKey.KEY_SCAN_TYPE.getKeyName());
        scanTitle = intent.getStringExtra(ParamKey.KEY_TITLE.getKeyName());
        scanPresenter.addRoute(new SearchRouteHandler(scanType));
    }

    /**
     * Called by onSearchClick only with non-empty search-box text. It is empty here, so a subclass
     * decides what a typed search does.
     */
    public void onSearchText(String searchText) {
    }

    /**
     * Called when the search button is pressed while the box is empty.
     */
    public void onEmptySearch() {
    }

    /**
     * Receives each non-empty decoded result. scanCallback restarts the preview after this
     * returns, so overrides need not do so.
     */
    public void onScanResult(String resultString) {
    }

    protected EditText searchEditText;

    /**
     * Both outcomes end in restartPreview, so scanning keeps going after every attempt. An empty
     * decoded string is treated the same as a failed decode and shows the not-found toast.
     */
    final CodeUtils.AnalyzeCallback scanCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeFailed() {
            showNotFound();
            restartPreview();
        }

        @Override
        public void onAnalyzeSuccess(Bitmap bitmap, String result) {
            if (TextUtils.isEmpty(result)) {
                showNotFound();
                restartPreview();
            } else {
                onScanResult(result);
                restartPreview();
            }
        }
    };

    public void showNotFound(){
        showToastMessage("未找到相关信息，请仔细核对二维码/条形码并重新扫描或输入");
    }

    /**
     * Posts the restart_preview message to the fragment's handler with a 1000 ms delay, which
     * leaves a one-second pause before the next decode.
     */
    private void restartPreview() {
        Handler handler = captureFragment.getHandler();
        Message message = new Message();
        message.what = R.id.restart_preview;
        handler.sendMessageDelayed(message, 1000);
    }

    /**
     * Does nothing for a null exception. Otherwise it blacks out the background, shows a
     * permission toast and closes the screen.
     */
    private void onCameraError(Exception e) {
        if (e != null) {
            parentView.setBackgroundColor(Color.parseColor("#000000"));
            showToastMessage("缺少相机的权限，此功能无法正常使用!");
            finish();
        }
    }

    @TargetApi(11)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_scan_qr;
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        parentView = findViewById(R.id.framelayout_parent);
        captureFragment = new CaptureFragment();
        // Camera start-up errors from the fragment go to onCameraError.
        captureFragment.setCameraInitCallBack((Exception error) -> {
            onCameraError(error);
        });
        initScanData();
        // The camera layout and the analyze callback are set on the fragment before the
        // transaction commits, so they are in place when the fragment starts.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        captureFragment.setAnalyzeCallback(scanCallback);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_my_container, captureFragment);
        transaction.commit();

        ImageView imageView = (ImageView) findViewById(R.id.capture_scan_line);

        // Scan line slides from top to bottom of the parent, repeating forever
        TranslateAnimation mAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, -0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f);
        // Each sweep takes 2000 ms. A repeat count of -1 repeats without end, and RESTART jumps
        // the line back to the top instead of reversing it.
        mAnimation.setDuration(2000);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        imageView.startAnimation(mAnimation);

        searchEditText = (EditText) findViewById(R.id.activity_capture_searchEditText);
        searchTextView = (TextView) findViewById(R.id.activity_capture_searchTextView);
        titleTextView = (TextView) findViewById(R.id.activity_capture_titleTextView);
        backImageView = (ImageView) findViewById(R.id.activity_capture_backImageView);
        menuTextView = (TextView) findViewById(R.id.activity_capture_menuTextView);
        menuLayout = findViewById(R.id.fragment_message_menuLinearLayout);
        normalOrderTextView = (TextView) findViewById(R.id.tv_normal_order);
        virtualOrderTextView = (TextView) findViewById(R.id.tv_virtual_order);
        integralOrderTextView = (TextView) findViewById(R.id.tv_integral_order);
        normalOrderTextView.setOnClickListener(this);
        virtualOrderTextView.setOnClickListener(this);
        integralOrderTextView.setOnClickListener(this);
        // requestQueue2, loadingDialog2 and requestMap are first created here. addRequest,
        // updateProgress and onDestroy all use them, so requests must not be sent before this
        // point.
        requestQueue2 = NoHttp.newRequestQueue();
        loadingDialog2 = new LoadingDialog(this);
        requestMap = new HashMap<>();

        // Touching outside the dialog does not close it. Cancelling it, for example with the back
        // key, cancels every queued request.
        loadingDialog2.setCanceledOnTouchOutside(false);
        loadingDialog2.setOnCancelListener((DialogInterface dialog) -> {
            cancelRequests(dialog);
        });
        menuTextView.setOnClickListener(this);
        searchLayout = (LinearLayout) findViewById(R.id.activity_capture_searchLayout);
        searchTextView.setOnClickListener((View view) -> {
            onSearchClick(view);
        });
        clearTextImageView = (ImageView) findViewById(R.id.activity_capture_clearTextImageView);
        clearTextImageView.setOnClickListener((View view) -> {
            clearSearch(view);
        });
        // The clear button is visible only while the box has text. Clearing through clearSearch
        // triggers this watcher and hides the button again.
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    clearTextImageView.setVisibility(View.GONE);
                } else {
                    clearTextImageView.setVisibility(View.VISIBLE);
                }
            }
        });
        backImageView.setOnClickListener((View view) -> {
            onBackClick(view);
        });
        maskBottomTextView = (TextView) findViewById(R.id.capture_mask_bottom);
        // Runs last, after every view, the queue and the routes exist, so subclasses can send
        // requests from initData.
        initData();
    }

    @Override
    protected CommonBaseFragment createFragment() {
        return null;
    }

    private void onSearchClick(View view) {
        String keyword = searchEditText.getText().toString();
        if (StringUtils.isEmpty(keyword)) {
            onEmptySearch();
        } else {
            onSearchText(keyword);
        }
    }

    protected ImageView clearTextImageView;
    protected TextView searchTextView;
    protected LinearLayout searchLayout;
    protected TextView maskBottomTextView;

    private void clearSearch(View view) {
        searchEditText.setText("");
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Holds the routes added by initScanData.
     */
    protected final UrlRouteRegistry scanPresenter = new UrlRouteRegistry();

    protected void initData() {

    }

    protected LoadingDialog loadingDialog2;
    protected Map<Integer, HttpRequest> requestMap;
    protected RequestQueue requestQueue2;

    /**
     * Adds three fixed headers to every request and routes its responses through
     * responseListener2.
     */
    @Override
    public void addRequest(HttpRequest request) {
        request.addHeader("szy-version", "6.5");
        request.addHeader("X-SZY-APP", "szyapp/android");
        request.addHeader("User-Agent", AppUtils.getDeviceInfo());
        addOrReplaceRequest(request, responseListener2);
    }

    @Override
    public void addOrReplaceRequest(HttpRequest request, OnResponseListener responseListener) {
        for (HttpRequest existRequest : requestMap.values()) {
            if (existRequest.getSign() == request.getSign()) {
                requestQueue2.cancelBySign(request.getSign());
                requestMap.remove(existRequest.getSign());
                break;
            }
        }
        requestMap.put(request.getSign(), request);
        requestQueue2.add(request.getSign(), request, responseListener);
    }

    /**
     * Dismisses a showing dialog before the window goes away. It then stops the queue and cancels
     * whatever is still pending so no callbacks arrive after destruction.
     */
    @Override
    protected void onDestroy() {
        if (loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
        }
        requestQueue2.stop();
        requestQueue2.cancelAll();
        super.onDestroy();
    }

    @Override
    protected void updateProgress() {
        boolean showDialog = false;
        for (HttpRequest request : requestMap.values()) {
            if (request.showLoading) {
                showDialog = true;
                break;
            }
        }
        if (showDialog) {
            if (!loadingDialog2.isShowing() && !isFinishing()) {
                loadingDialog2.show();
            }
        } else {
            loadingDialog2.dismiss();
        }
    }

    private void cancelRequests(DialogInterface dialog) {
        requestQueue2.cancelAll();
    }

    /**
     * Checks connectivity first. When offline, it shows the app's network error toast and the
     * request is never queued.
     */
    public void sendRequest(HttpRequest request) {
        if (StringUtils.isNetworkConnected(this)) {
            addRequest(request);
        } else {
            showToastMessage(AppContext.getNetworkErrorMessage());
        }
    }

    @Override
    protected void onRequestFailed(int what, String url) {
    }

    @Override
    protected void onRequestFinished(int what) {
    }

    @Override
    protected void onRequestStarted(int what) {
    }

    @Override
    protected void onRequestSucceeded(int what, String url) {
    }

    /**
     * onFinish removes the request from requestMap before calling updateProgress, so the dialog
     * reflects only the requests still pending. onStart recomputes the dialog before calling the
     * subclass hook.
     */
    protected final OnResponseListener<String> responseListener2 = new OnResponseListener<String>() {
        @Override
        public void onFailed(int what, Response<String> response) {
            onRequestFailed(what, response.get());
        }

        @Override
        public void onFinish(int what) {
            requestMap.remove(what);
            updateProgress();
            onRequestFinished(what);
        }

        @Override
        public void onStart(int what) {
            updateProgress();
            onRequestStarted(what);
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            onRequestSucceeded(what, response.get());
        }
    };
}
