/*
 * First step of taking a payment by phone number. The seller types a mobile number, the fragment
 * validates it and asks the server to send an SMS code, then moves to step two with the number.
 * The send-code reply can require an image captcha. In that case the popup from CaptchaFragment is
 * shown, and confirming it calls onCaptchaConfirmed, which resends with the captcha text. phone
 * and showCaptcha carry state between the click, the request and the reply.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Custom.CustomPhonePayModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ModelParser;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;
import com.yanzhenjie.nohttp.RequestMethod;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CustomPhonePayStepOneFragment extends CaptchaFragment {
    @BindView(R.id.fragment_custom_phone_pay_phone)
    public EditText fragment_custom_phone_pay_phone;
    @BindView(R.id.btn_submit)
    public Button btn_submit;
    /**
     * The trimmed number captured on submit, reused by every resend and passed on to step two.
     */
    private String phone;
    private Timer timer;
    /**
     * Once a reply sets this true, every later send includes the image captcha text.
     */
    private boolean showCaptcha;

  private void requestSmsCode() {
    // Tagged HTTP_CHECK so that onRequestSucceed routes the reply to handleCheckResponse.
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
    // code 0 means the SMS was sent. Any open captcha popup is dismissed and cleared before
    // navigating.
    if (model.code == 0) {
      if (!AppUtils.isEmptyObject(popupWindow)) {
        popupWindow.dismiss();
        popupWindow = null;
      }
      Bundle bundle = new Bundle();
      bundle.putString(ParamKey.KEY_PHONE.getKeyName(), phone);
      Navigation.findNavController(fragment_custom_phone_pay_phone).navigate(R.id.customPhonePayStepTwoFragment, bundle);
    } else {
      showToastMessage(model.message);
      // The popup opens only when the server names smsCaptcha, asks for a captcha and no popup
      // exists yet. If a popup is already showing, for example after a wrong captcha, a fresh
      // image is loaded into it instead.
      if ("smsCaptcha".equals(model.data.field) && model.data.show_captcha && AppUtils.isEmptyObject(popupWindow)) {
            showCaptcha = model.data.show_captcha;
          showCaptchaPopup(ViewType.VIEW_TYPE_CODE.getIndex());
      } else if (!AppUtils.isEmptyObject(popupWindow) && popupWindow.isShowing()) {
          loadCaptchaImage();
      }
    }
  }

    @Override
    protected void onRequestSucceed(int serialNumber, String responseString) {
        switch (HttpType.fromOrdinal(serialNumber)) {
            case HTTP_CHECK:
                handleCheckResponse(responseString);
                break;
            default:
                super.onRequestSucceed(serialNumber, responseString);
                break;
        }
    }

    @Override
    public void onCaptchaConfirmed(int type) {
        switch (ViewType.fromOrdinal(type)) {
            case VIEW_TYPE_CODE:
                requestSmsCode();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                phone = fragment_custom_phone_pay_phone.getText().toString().trim();
              // The empty check runs before the format check, so each case gets its own message.
              if (StringUtils.isEmpty(phone)) {
                showToastMessage("手机号不能为空");
              } else if (!StringUtils.isMobile(phone)) {
                showToastMessage("手机号码输入错误");
                } else {
                requestSmsCode();
              }
              break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_custom_phone_pay_step_one;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        fragment_custom_phone_pay_phone.setFocusable(true);
        fragment_custom_phone_pay_phone.setFocusableInTouchMode(true);
        fragment_custom_phone_pay_phone.requestFocus();
        btn_submit.setText("获取短信验证码");
        // The listener is registered here, since the binding class attaches no click handler to
        // this button.
        btn_submit.setOnClickListener(this);
        getActivity().setTitle("手机号码收款");
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Toggle the soft keyboard shortly after the page is shown
        timer = new Timer();
        // Runs after 100 ms on the Timer's background thread. toggleSoftInput flips the keyboard
        // state rather than only showing it.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager =
                        (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the keyboard task if the page stops before the 100 ms delay has passed.
        timer.cancel();
    }
}
