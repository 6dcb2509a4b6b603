/*
 * Runs the seller login screen: it sends the user name, password and an optional captcha to the
 * login address, and on a code-0 reply stores the user id, posts refresh events over EventBus and
 * opens RootActivity. Replies arrive through onRequestSucceed, keyed by the HttpType index passed
 * as the request's what value, so HTTP_LOGIN and HTTP_INFO each have their own branch. A
 * change-URL dialog, built once and kept in changeUrlDialog, lets the user type or scan a seller
 * address; its app-info reply saves the host and restarts the app. The screen also slides its
 * content up when the keyboard opens, using a threshold computed before the layout listener is
 * attached.
 */
package com.quatevex.yishopseller.Fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.Activity.FindPasswordActivity;
import com.quatevex.yishopseller.Activity.RootActivity;
import com.quatevex.yishopseller.Activity.ScanCodeEditWayBillActivity;
import com.quatevex.yishopseller.Activity.SplashActivity;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Dialog.ChangeUrlDialog;
import com.quatevex.yishopseller.GlideUtil;
import com.quatevex.yishopseller.ResponseModel.AppInfo.ResponseAppInfoModel;
import com.quatevex.yishopseller.ResponseModel.Login.ResponseLoginModel;
import com.quatevex.yishopseller.Util.AppLog;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.FormValidator;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.Util.PrinterConfig;
import com.quatevex.yishopseller.button.EventPoster;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.RequestCode;
import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.permissionx.guolindev.PermissionX;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 登录主界面
 */
public class LoginFragment extends BaseFragment {

    @BindView(R.id.fragment_login_usernameCommonEditText)
    CommonEditText mUsernameCommonEditText;
    @BindView(R.id.fragment_login_passwordCommonEditText)
    CommonEditText mPasswordCommonEditText;
    @BindView(R.id.fragment_login_actionButton)
    Button mActionButton;
    @BindView(R.id.fragment_login_sellerButton)
    Button mSellerButton;
    @BindView(R.id.fragment_login_storeButton)
    Button mStoreButton;
    @BindView(R.id.fragment_login_tabMiddleView)
    View mTabMiddleView;
    @BindView(R.id.fragment_login_showPasswordImageView)
    ImageView mShowPasswordImageView;
    /**
     * Holds the captcha input and image; hidden until a failed login reply sets show_captcha, and
     * hidden again after a successful login.
     */
    @BindView(R.id.fragment_login_authCodeRelativeLayout)
    LinearLayout mAuthCodeRelativeLayout;
    @BindView(R.id.fragment_login_authCodeEditText)
    CommonEditText mAuthCodeEditText;
    @BindView(R.id.fragment_login_authCodeImageView)
    ImageView mAuthCodeImageView;
    @BindView(R.id.fragment_login_backgroundImageView)
    ImageView backgroundImageView;
    @BindView(R.id.tv_change_url)
    TextView tv_change_url;
    //下划线
    @BindView(R.id.fragment_login_passwordLineView)
    View mPasswordLineView;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.content_view)
    View contentView;
    /**
     * Built lazily on the first showChangeUrlDialog call and reused afterwards; onActivityResult
     * and the HTTP_INFO branch write to it, and both only run after it has been shown.
     */
    private ChangeUrlDialog changeUrlDialog;
    /**
     * Set from the KEY_SELLER_URL preference in updateChangeUrlVisibility; an empty value means no
     * seller address has been saved yet.
     */
    private String sellerUrl;

    /**
     * A third of the screen height, set in initKeyboardThreshold; a change in the scroll view's
     * bottom edge larger than this is treated as the keyboard opening or closing. It stays 0 until
     * that method runs.
     */
    private int keyboardThreshold = 0;

    /**
     * Passed to PermissionX before the scan screen is opened.
     */
    private static final String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan screen is started only from the dialog's scan listener with REQUEST_CODE_SCAN,
        // so the dialog already exists when its text is set here. A cancelled scan or missing data
        // leaves the dialog text unchanged.
        if (RequestCode.fromOrdinal(requestCode) == RequestCode.REQUEST_CODE_SCAN) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String result = data.getStringExtra(ParamKey.KEY_CODE.getKeyName());
                changeUrlDialog.setText(result);
            }
        }
    }

    @Override
    @OnClick({
            R.id.fragment_login_actionButton,
            R.id.fragment_login_authCodeImageView,
            R.id.fragment_login_showPasswordImageView,
            R.id.tv_change_url,
            R.id.tv_find_password
    })
    public void onClick(View view) {
        // Drops taps that AppUtils treats as too soon after the previous one, on top of the
        // debouncing listeners that the binding class attaches to most of these views.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fragment_login_actionButton:
                AppUtils.hideActivityKeyboard(getActivity());
                this.submitLogin();
                break;
            case R.id.fragment_login_authCodeImageView:
                this.loadAuthCodeImage();
                break;
            case R.id.fragment_login_showPasswordImageView:
                AppUtils.togglePasswordVisibility(mPasswordCommonEditText, mShowPasswordImageView);
                break;
            case R.id.tv_change_url:
                showChangeUrlDialog(true);
                break;
            // These two cases are reached through the setOnClickListener(this) calls in
            // onCreateView, not through the annotation list above.
            case R.id.fragment_login_sellerButton:
            case R.id.fragment_login_storeButton:
                // The tapped tab is shown selected, the other one not.
                mSellerButton.setSelected(view == mSellerButton);
                mStoreButton.setSelected(view == mStoreButton);
                break;

            case R.id.tv_find_password:
                //跳转到找回密码界面
                this.openActivity(FindPasswordActivity.class);
                break;
        }
    }

    @Override
    protected void onRequestFailed(int what, String url) {
        super.onRequestFailed(what, url);
    }

    @Override
    protected void onRequestStart(int what) {
        super.onRequestStart(what);
    }

    @Override
    protected void onRequestFinish(int what) {
        super.onRequestFinish(what);
    }

    @Override
    protected void onRequestSucceed(int what, String url) {
        // what is the HttpType index the request was created with, mapped back to the enum here.
        HttpType httpType = HttpType.fromOrdinal(what);
        if (httpType == HttpType.HTTP_LOGIN) {
            //登录数据
            try {
                ResponseLoginModel responseModel = ModelParser.parse(url, ResponseLoginModel.class);

                // Code 0 means success. The user id is then kept in three places: the
                // PrinterConfig userId, the KEY_USER_ID preference and the EVENT_LOGIN
                // payload.
                if (responseModel.code == 0) {
                    PrinterConfig.getInstance().userId = responseModel.data.user_id;
                    AppLog.logDebug("mUserIdLogIn", PrinterConfig.getInstance().userId);
                    StringUtils.saveString(getActivity().getApplicationContext(), ParamKey.KEY_USER_ID.getKeyName(), responseModel.data.user_id);
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_LOGIN.getIndex(), responseModel.data.user_id));
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_INDEX.getIndex()));
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_REFRESH_SHOP_CONFIG.getIndex()));
                    EventBus.getDefault().post(new EventMessage(EventType.EVENT_MESSAGE_REFRESH.getIndex()));
                    // Clears the password and captcha and hides the captcha row, so the form is
                    // reset if the user returns to this screen.
                    mPasswordCommonEditText.setText("");
                    mAuthCodeRelativeLayout.setVisibility(View.GONE);
                    mPasswordLineView.setVisibility(View.GONE);
                    mAuthCodeEditText.setText("");
                    //跳转主界面
                    this.openActivity(RootActivity.class);
                } else {
                    // On failure the reply decides whether a captcha is needed; when it is, a
                    // fresh image is loaded before the message is shown.
                    if (responseModel.data.show_captcha) {
                        mAuthCodeRelativeLayout.setVisibility(View.VISIBLE);
                        mPasswordLineView.setVisibility(View.VISIBLE);
                        this.loadAuthCodeImage();
                    } else {
                        mAuthCodeRelativeLayout.setVisibility(View.GONE);
                        mPasswordLineView.setVisibility(View.GONE);
                    }
                    showToastMessage(responseModel.message);
                }
            } catch (Exception e) {
                // A parse failure or a missing data object ends here with only a stack trace; no
                // message is shown to the user.
                e.printStackTrace();
            }
        } else if (httpType == HttpType.HTTP_INFO) {
            try {
                ResponseAppInfoModel responseAppInfoModel = ModelParser.parse(url, ResponseAppInfoModel.class);
                if (responseAppInfoModel.code == 0) {
                    // The host from the reply, not the typed address, is what gets saved under
                    // KEY_SELLER_URL; updateChangeUrlVisibility reads the same key to decide
                    // whether to force the dialog.
                    StringUtils.saveString(getActivity(), "KEY_SELLER_URL", responseAppInfoModel.data.host);
                    changeUrlDialog.dismiss();
                    showToastMessage("域名切换成功，即将重启App");
                    // After a 3000 ms delay the screen is backed out, SplashActivity is started
                    // and the process is ended with System.exit(0).
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().onBackPressed();
                            Intent intent = new Intent(getActivity(), SplashActivity.class);
                            startActivity(intent);
                            System.exit(0);
                            closeFragment();
                        }
                    }, 3000);
                } else {
                    // A non-zero code leaves the dialog open so the user can correct the address.
                    showToastMessage("请输入正确的商家网址");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onRequestSucceed(what, url);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so the layout id is in place before onCreateView runs.
        this.layoutId = R.layout.fragment_login;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bound fields used below are read only after this call, so it must come first.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The two tab buttons are not in the @OnClick list, so they get the fragment as their
        // listener here.
        mSellerButton.setOnClickListener(this);
        mStoreButton.setOnClickListener(this);
        // The stored login background image address is loaded only when it is not empty.
        String launchPageUrl = PrinterConfig.getInstance().getLoginBackgroundImage();
        // Glide skips the memory cache but keeps disk caching, and shows the bundled bg_login
        // image if loading fails; with no stored address nothing is loaded.
        if (!StringUtils.isEmpty(launchPageUrl)) {
            GlideUtil
                    .getGlideRequests(getContext())
                    .load(AppUtils.toAbsoluteUrl(launchPageUrl))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.bg_login)
                    .into(backgroundImageView);
        }
        // Registers both login fields with the action button as the submit view.
        FormValidator.Builder builder = new FormValidator.Builder();
        builder.addField(mUsernameCommonEditText);
        builder.addField(mPasswordCommonEditText);
        builder.setSubmitView(mActionButton);
        builder.build();

        EventPoster.postFindPasswordFinish();

        // The threshold is computed before the layout listener is added, so the first layout
        // change never compares against 0.
        this.initKeyboardThreshold();
        this.setupScrollListeners();
        this.updateChangeUrlVisibility();


        return view;
    }

    /**
     * 获取验证码并展示
     */
    private void loadAuthCodeImage() {
        // The captcha image is fetched with its own listener, so its reply never reaches
        // onRequestSucceed; the 0 passed as what only tags this request.
        // REQUEST_NETWORK_FAILED_READ_CACHE asks the network first and falls back to a cached
        // image on failure.
        Request request = NoHttp.createImageRequest(ApiUrl.AUTH_CODE_URL);
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        request.setUserAgent(AppUtils.getDeviceInfo());
        request.addHeader("X-SZY-APP", "szyapp/android");
        request.addHeader("szy-version", "6.5");
        requestQueue.add(0, request, new SimpleResponseListener<Bitmap>() {
            @Override
            public void onFailed(int i, Response<Bitmap> response) {
                super.onFailed(i, response);
            }

            @Override
            public void onSucceed(int i, Response<Bitmap> response) {
                // The decoded Bitmap replaces the previous captcha; a failed load leaves the old
                // image in place.
                mAuthCodeImageView.setImageBitmap(response.get());
            }
        });
    }

    /**
     * 提交登录
     */
    private void submitLogin() {
        // Without a network connection no request is built and only a toast is shown.
        if (StringUtils.isNetworkConnected(getContext())) {
            String username = mUsernameCommonEditText.getText().toString();
            String password = mPasswordCommonEditText.getText().toString();
            // Only the captcha is trimmed; user name and password are sent exactly as typed, and
            // the captcha is sent as an empty string when nothing was typed.
            String authCode = mAuthCodeEditText.getText().toString().trim();

            //组装参数
            HttpRequest httpRequest = new HttpRequest(ApiUrl.LOGIN_URL, HttpType.HTTP_LOGIN.getIndex(), RequestMethod.POST);
            httpRequest.add("user_name", username);
            httpRequest.add("password", password);
            httpRequest.add("verifyCode", authCode);
            //发送登录请求
            this.addRequest(httpRequest);
        } else {
            showToastMessage(this.getString(R.string.networkUnavailable));
        }
    }

    private void updateChangeUrlVisibility() {
        String packageName = getActivity().getPackageName();
        // The change-URL link and the forced dialog appear only when the package is
        // com.quatevex.yishopseller.
        final boolean isSellerApp = "com.quatevex.yishopseller".equals(packageName);
        tv_change_url.setVisibility(isSellerApp ? View.VISIBLE : View.GONE);
        sellerUrl = StringUtils.getPreference(getActivity(), "KEY_SELLER_URL");
        // With no saved seller address the dialog is opened as not cancelable, so the user has to
        // enter one first.
        if (StringUtils.isEmpty(sellerUrl) && isSellerApp) {
            showChangeUrlDialog(false);
        }
    }

    private void setupScrollListeners() {
        // Returning true consumes every touch, so the scroll view cannot be scrolled by hand; only
        // the translation in onKeyboardLayoutChanged moves the content.
        scrollView.setOnTouchListener((view, motionEvent) -> true);
        scrollView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                onKeyboardLayoutChanged(view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    private void initKeyboardThreshold() {
        int screenHeight = StringUtils.getScreenHeight(getActivity());
        // For example, a screen height of 1920 pixels gives a threshold of 640.
        keyboardThreshold = (int) (screenHeight / 3.0);
    }

    /**
     * Compares the scroll view's old and new bottom edge, skipping zero values. Example with
     * threshold 640: the bottom going from 1920 to 1100 shrinks by 820, so if contentView's bottom
     * is 1500 it slides up by 400 over 300 ms. A later growth of more than 640 slides it from its
     * current offset back to 0.
     */
    private void onKeyboardLayoutChanged(View view, int left, int top, int right,
                                         int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {
            int height = contentView.getBottom() - bottom;
            if (height > 0) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY", 0.0f, -height);
                animator.setDuration(300);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
            }
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {
            // Uses oldBottom, the shrunken edge, to check that the content had reached below the
            // visible area before resetting it.
            if (contentView.getBottom() - oldBottom > 0) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(contentView, "translationY",
                        contentView.getTranslationY(), 0);
                animator.setDuration(300);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
            }
        }
    }

    /**
     * This listener is set as the dialog's cancel listener, so that button starts the camera
     * permission check.
     */
    private ChangeUrlDialog.OnUrlConfirmListener createScanListener() {
        return this::requestCameraPermission;
    }

    private ChangeUrlDialog.OnUrlConfirmListener createUrlListener() {
        return this::onUrlConfirmed;
    }

    /**
     * The dialog and url arguments are not used; only the permission result decides what happens
     * next.
     */
    private void requestCameraPermission(View dialog, String url) {
        PermissionX.init(getActivity())
                .permissions(cameraPermissions)
                .request((allGranted, granted, denied) -> onCameraPermissionResult(allGranted, granted, denied));
    }

    private void onUrlConfirmed(View dialog, String url) {
        requestAppInfo(url);
    }

    private void requestAppInfo(String url) {
        // The entered address is used as given, with /site/app-info appended. The reply is handled
        // in onRequestSucceed under HTTP_INFO.
        addRequest(new HttpRequest(url + "/site/app-info", HttpType.HTTP_INFO.getIndex()));
    }

    /**
     * On a full grant the scan screen opens with REQUEST_CODE_SCAN; its result comes back in
     * onActivityResult and fills the dialog. Any denied permission only shows a toast.
     */
    private void onCameraPermissionResult(boolean allGranted, List<String> granted, List<String> denied) {
        if (allGranted) {
            Intent it = new Intent(getActivity(), ScanCodeEditWayBillActivity.class);
            it.putExtra(ParamKey.KEY_TITLE.getKeyName(), "扫码登录");
            startActivityForResult(it, RequestCode.REQUEST_CODE_SCAN.getIndex());
        } else {
            showToastMessage("缺少相机的权限，无法直接扫码登录！");
        }
    }

    /**
     * cancelable is applied only when the dialog is first built; later calls reuse the same dialog
     * with that first setting, so a dialog first shown as not cancelable stays that way.
     */
    private void showChangeUrlDialog(boolean cancelable) {
        if (changeUrlDialog == null) {
            ChangeUrlDialog.Builder builder = new ChangeUrlDialog.Builder(getContext());
            builder.setCancelListener(createScanListener());
            builder.setConfirmListener(createUrlListener());
            builder.setCancelable(cancelable);
            changeUrlDialog = builder.create();
        }
        changeUrlDialog.show();
    }

}
