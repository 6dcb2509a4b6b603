/*
 * The arguments from step one decide the channel. With a mobile number, type is "phone" and the
 * title names the phone; otherwise type is "email". Tapping the send label posts to the
 * find-password send-captcha URL. A zero code locks the label with a SendCodeTimer. On failure the
 * server may ask for an image captcha, which is shown with CaptchaFragment's popup; confirming it
 * calls back onCaptchaConfirmed, which sends again with the captcha. The entered code goes to
 * SellerApi.validateFindPassword, and its HTTP_CHECK reply either moves on to
 * findPasswordThreeFragment or shows the server's message. The timer is cancelled in onDestroy.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.FindPassword.ShowCaptchaModel;
import com.quatevex.yishopseller.ResponseModel.ModelCommon;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.api.SellerApi;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.tools.ResCompat;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

/**
 * Second step of password recovery. A code is sent to the account's mobile number, or to its
 * e-mail address when it has no mobile number, and the entered code is checked before step three.
 */
public class FindPasswordTwoFragment extends CaptchaFragment {
    @BindView(R.id.fragment_identity_type)
    TextView mDescription;
    @BindView(R.id.fragment_find_password_verify_code_editText)
    CommonEditText mVerifyCodeEditText;
    @BindView(R.id.send_code)
    TextView mSendButton;
    @BindView(R.id.btn_submit)
    Button mStepFinishButton;
    @BindView(R.id.warning_layout)
    LinearLayout mFindPasswordTipLayout;
    @BindView(R.id.warning_tip)
    TextView mFindPasswordTip;
    @BindView(R.id.fragment_find_password_step_two_title)
    TextView getmFindPasswordTitle;

    /**
     * 60*1000 ms is 60 s, counted down once per second.
     */
    protected long countdownMillis = 60 * 1000;
    /**
     * Null until the first successful send and again after onDestroy. Each successful send makes a
     * new timer.
     */
    private SendCodeTimer countDownTimer;
    /**
     * "phone" or "email", the two types SellerApi.validateFindPassword accepts.
     */
    private String type;
    /**
     * Set once the server has asked for an image captcha and never cleared here, so every later
     * send includes the captcha field.
     */
    private boolean showCaptcha;

    /**
     * Keeps the send label disabled and grey while counting, then re-enables it on finish.
     */
    class SendCodeTimer extends CountDownTimer {

        /**
         * Both arguments are in milliseconds. This fragment passes countdownMillis and 1000.
         */
        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the label so that a new code can be requested.
            mSendButton.setText(R.string.sendVerifyCode);
            mSendButton.setEnabled(true);
            mSendButton.setTextColor(ResCompat.getColor(R.color.colorPrimary));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down: with 45300 ms remaining the label reads
            // 45秒后重新获取.
            mSendButton.setText((millisUntilFinished / 1000) + "秒后重新获取");
            // Disabled on every tick, so the label cannot be tapped while the count runs.
            mSendButton.setEnabled(false);
            mSendButton.setTextColor(ResCompat.getColor(R.color.grayHintText));
        }
    }

    private void showTip(String tip) {
        mFindPasswordTipLayout.setVisibility(View.VISIBLE);
        mFindPasswordTip.setText(tip);
    }

    /**
     * 发送验证码。The image captcha is added only after the server has asked for it.
     */
    private void requestSendCode() {
        // The local "phone" type is sent as "mobile" in the query, and any other type is sent as
        // "email".
        String url = AppUtils.getWwwHost() + "/user/find-password/send-captcha?type=" + ("phone".equals(type) ? "mobile" : "email");
        // Built with the HTTP_CODE index, which onRequestSucceed routes to handleSendCode.
        HttpRequest request = new HttpRequest(url, HttpType.HTTP_CODE.getIndex(), RequestMethod.POST);
        if (showCaptcha) {
            // captchaEditText is CaptchaFragment's field in the captcha popup. Its text is sent as
            // typed, without trimming.
            request.add("AccountModel[captcha]", captchaEditText.getText().toString());
        }
        addRequest(request);
    }

    private void handleSendCode(String response) {
        ShowCaptchaModel model = ModelParser.parse(response, ShowCaptchaModel.class);
        if (model.code == 0) {
            // A successful send closes any open captcha popup and drops the reference, so a later
            // demand for a captcha opens a fresh one.
            if (!AppUtils.isEmptyObject(popupWindow)) {
                popupWindow.dismiss();
                popupWindow = null;
            }
            showToastMessage(model.message);
            // A new timer is made on each success. countdownMillis is protected, so a subclass can
            // change the length.
            countDownTimer = new SendCodeTimer(countdownMillis, 1000);
            countDownTimer.start();
        } else {
            showToastMessage(model.message);
            // A popup opens when the server asks for the image captcha and none is open yet. An
            // open popup gets a new image for another try.
            if (model.data != null && model.data.show_captcha && AppUtils.isEmptyObject(popupWindow)) {
                showCaptcha = true;
                showCaptchaPopup(ViewType.VIEW_TYPE_FIND_PASSWORD.getIndex());
            } else if (!AppUtils.isEmptyObject(popupWindow) && popupWindow.isShowing()) {
                loadCaptchaImage();
            }
        }
    }

    /**
     * 提交验证码
     */
    private void submitCode() {
        // Trimmed, so a code made only of spaces is caught here as empty.
        String code = mVerifyCodeEditText.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            showTip("请输入验证码");
            return;
        }
        mFindPasswordTipLayout.setVisibility(View.GONE);
        // type is "phone" or "email", as chosen in onCreateView.
        addRequest(SellerApi.getInstance().validateFindPassword(type, code));
    }

    private void handleValidate(String response) {
        ModelCommon model = ModelParser.parse(response, ModelCommon.class);
        // A zero code means the code matched. Any other code shows the server's message and keeps
        // the page.
        if (model.code == 0) {
            Navigation.findNavController(mStepFinishButton).navigate(R.id.findPasswordThreeFragment);
        } else {
            showTip(model.message);
        }
    }

    @Override
    public void onCaptchaConfirmed(int viewType) {
        // Only the find-password captcha type is acted on; other view types are ignored.
        switch (ViewType.fromOrdinal(viewType)) {
            case VIEW_TYPE_FIND_PASSWORD:
                requestSendCode();
                break;
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        switch (HttpType.fromOrdinal(what)) {
            // The two requests of this page are told apart by type: HTTP_CODE for sending a code
            // and HTTP_CHECK for checking it.
            case HTTP_CODE:
                handleSendCode(response);
                break;
            case HTTP_CHECK:
                handleValidate(response);
                break;
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }

    @OnClick({R.id.send_code, R.id.btn_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                requestSendCode();
                break;
            case R.id.btn_submit:
                submitCode();
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_find_password_two;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // When the arguments are absent, both values stay null and the e-mail branch is taken.
        Bundle args = getArguments();
        String mobile = null;
        String email = null;
        if (args != null) {
            mobile = args.getString(ParamKey.KEY_PHONE.getKeyName());
            email = args.getString(ParamKey.KEY_EMAIL.getKeyName());
        }
        // The mobile number is preferred; the e-mail address is used only without one.
        if (!StringUtils.isEmpty(mobile)) {
            type = "phone";
            getmFindPasswordTitle.setText("手机验证");
            mDescription.setText("验证码将发送至手机：" + mobile);
        } else {
            type = "email";
            getmFindPasswordTitle.setText("邮箱验证");
            mDescription.setText("验证码将发送至邮箱：" + email);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Cancelled so that onTick and onFinish don't touch views after the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
