/*
 * Second step of phone-number payment. It shows which number the code was sent to, runs a resend
 * countdown, and verifies the code as soon as PhoneCodeInput reports it complete. A successful
 * verify navigates to QRCodePriceSetFragment with the phone number. Resending uses the same
 * send-code endpoint as step one and can trigger the captcha popup, whose confirmation resends
 * with the captcha text. Replies are split by HttpType: HTTP_INFO goes to the verify handler and
 * HTTP_CHECK to the resend handler. The countdown, both resend paths and onDestroy all share
 * countDownTimer.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Custom.CustomPhonePayModel;
import com.quatevex.yishopseller.ResponseModel.ModelCommon;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.View.PhoneCodeInput;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.tools.ResCompat;

import app.resource.common.http.HttpRequest;

public class CustomPhonePayStepTwoFragment extends CaptchaFragment {

  /**
   * Countdown length in milliseconds: 60 * 1000 = 60000, ticking every 1000 ms.
   */
  protected long countdownMillis = 60*1000;
  @BindView(R.id.fragment_custom_phone_pay_code)
  public PhoneCodeInput etCode;
  @BindView(R.id.fragment_custom_phone_pay_send_code)
  public TextView tvSendCode;
  private SendCodeTimer countDownTimer;
  private String phone;
  @BindView(R.id.tv_phone_tip)
  public TextView tv_phone_tip;
  private boolean showCaptcha;
  private void requestVerifyCaptcha(String code) {
    HttpRequest request = new HttpRequest(ApiUrl.PHONE_PAY_VERIFY_URL, HttpType.HTTP_INFO.getIndex(), RequestMethod.POST);
    request.add("mobile", phone);
    request.add("captcha", code);
    addRequest(request);
  }

  private void handleVerifyResponse(String responseString) {
    ModelCommon model = ModelParser.parse(responseString, ModelCommon.class);
    if (model.code == 0) {
      Bundle bundle = new Bundle();
      bundle.putString(ParamKey.KEY_PHONE.getKeyName(),phone);
      Navigation.findNavController(etCode).navigate(R.id.QRCodePriceSetFragment, bundle);
    } else {
      showToastMessage(model.message);
    }
  }

  /**
   * An inner class, so it can update tvSendCode directly. Each tick shows whole seconds left, for
   * example 59500 ms gives 59 by integer division, and keeps the label disabled and grey. onFinish
   * restores the label, the primary colour and clickability.
   */
  class SendCodeTimer extends CountDownTimer {

    public SendCodeTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      tvSendCode.setText(R.string.sendVerifyCode);
      tvSendCode.setEnabled(true);
      tvSendCode.setTextColor(ResCompat.getColor(R.color.colorPrimary));
    }

    @Override
    public void onTick(long millisUntilFinished) {
      tvSendCode.setText((millisUntilFinished / 1000) + "秒后重新获取");
      tvSendCode.setEnabled(false);
      tvSendCode.setTextColor(ResCompat.getColor(R.color.grayHintText));
    }
  }

  /**
   * Called from onCreateView because step one navigates here only after the server accepted a
   * send. Any running timer is cancelled before a fresh one starts, and the code boxes are
   * cleared.
   */
  private void startCountdown() {
    tv_phone_tip.setText("验证码已发送至 " + phone);
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
    countDownTimer = new SendCodeTimer(countdownMillis, 1000);
    countDownTimer.start();
    tvSendCode.setTextColor(ResCompat.getColor(R.color.grayHintText));
    etCode.clearInput();
  }

  private void requestCheckCode() {
    HttpRequest request = new HttpRequest(ApiUrl.PHONE_PAY_SEND_CODE_URL, HttpType.HTTP_CHECK.getIndex(), RequestMethod.POST);
    request.add("mobile", phone);
    if (showCaptcha) {
      request.add("img_captcha", captchaEditText.getText().toString());
    }
    addRequest(request);
  }

  private void handleCheckResponse(String responseString) {
    Log.d("ExampleCo", responseString);
    CustomPhonePayModel model = ModelParser.parse(responseString, CustomPhonePayModel.class);
    if (model.code == 0) {
      if (!AppUtils.isEmptyObject(popupWindow)) {
        popupWindow.dismiss();
        popupWindow = null;
      }
      // Starts the timer that the click path or the captcha path built just before sending the
      // request.
      countDownTimer.start();
    } else {
      showToastMessage(model.message);
      // Same captcha rule as step one: open the popup only when smsCaptcha is required and none
      // exists, otherwise refresh the image of the showing popup.
      if ("smsCaptcha".equals(model.data.field) && model.data.show_captcha && AppUtils.isEmptyObject(popupWindow)) {
        showCaptcha = model.data.show_captcha;
        showCaptchaPopup(ViewType.VIEW_TYPE_CODE.getIndex());
      } else if (!AppUtils.isEmptyObject(popupWindow) && popupWindow.isShowing()) {
        loadCaptchaImage();
      }
    }
  }

  private void setupInputListeners() {
    etCode.setOnInputListener(new PhoneCodeInput.OnCodeInputListener() {
      @Override
      public void onCodeEntered(String code) {
        // Verification is sent as soon as the input reports a full code. Clearing the input
        // triggers nothing.
        requestVerifyCaptcha(code);
      }

      @Override
      public void onCodeCleared() {
      }
    });
    // The resend label uses this fragment as its listener, so taps reach onClick below.
    tvSendCode.setOnClickListener(this);
  }

  @Override
  public void onCaptchaConfirmed(int type) {
    switch (ViewType.fromOrdinal(type)) {
      case VIEW_TYPE_CODE:
        requestCheckCode();
        countDownTimer = new SendCodeTimer(countdownMillis, 1000);
        break;
    }
  }

  @Override
  protected void onRequestSucceed(int serialNumber, String responseString) {
    switch (HttpType.fromOrdinal(serialNumber)) {
      case HTTP_INFO:
        handleVerifyResponse(responseString);
        break;
      case HTTP_CHECK:
        handleCheckResponse(responseString);
        break;
      default:
        super.onRequestSucceed(serialNumber, responseString);
        break;
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.fragment_custom_phone_pay_send_code:
        requestCheckCode();
        // A new timer is created but not started here. handleCheckResponse starts it only once the
        // server accepts the resend.
        countDownTimer = new SendCodeTimer(countdownMillis, 1000);
        break;
      default:
        super.onClick(v);
        break;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layoutId = R.layout.fragment_custom_phone_pay_step_two;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = super.onCreateView(inflater, container, savedInstanceState);
    Bundle args = getArguments();
    // phone is read before startCountdown, which puts it into the tip text.
    if (args != null) {
      phone = args.getString(ParamKey.KEY_PHONE.getKeyName());
    }
    (this).startCountdown();
    setupInputListeners();
    return v;
  }

  @Override
  public void onDestroy() {
    // Cancelling stops further ticks from touching tvSendCode after the fragment is destroyed.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    super.onDestroy();
  }
}
