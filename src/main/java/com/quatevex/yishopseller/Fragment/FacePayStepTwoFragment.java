/*
 * Runs the second step of face payment. The amount comes from the navigation arguments, and the
 * seller enters a phone number that is checked locally and then sent to the face-pay check
 * endpoint. The reply returns through onRequestSucceed, which recognises it by its HttpType index.
 * On success the returned data is stored as the user id, and FaceDetectActivity is started with
 * that id and the amount. A keyboard timer is rebuilt on every onResume and cancelled in onStop.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.FaceDetectActivity;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.ResponseModel.ModelCommon;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.yanzhenjie.nohttp.RequestMethod;

import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class FacePayStepTwoFragment extends BaseFragment {

    @BindView(R.id.fragment_face_pay_phone_number)
    public EditText fragment_face_pay_phone_number;
    @BindView(R.id.btn_submit)
    public Button btn_submit;

    /**
     * Read from the arguments in onCreateView; it stays null if the fragment was opened without
     * arguments.
     */
    private String amount;
    /**
     * Set by onClick just before sendPhoneCheck reads it.
     */
    private String phoneNumber;
    /**
     * Filled only by a successful check reply, then read by openFaceDetect.
     */
    private String userId;

    private Timer keyboardTimer;


    private void sendPhoneCheck(){
        // The HTTP_CHECK index tags this request so that onRequestSucceed can route its response to
        // handleCheckResponse.
        HttpRequest httpRequest = new HttpRequest(ApiUrl.API_FACE_PAY_CHECK, HttpType.HTTP_CHECK.getIndex(), RequestMethod.POST);
        // The trimmed, validated phone number is sent as the "mobile" form field.
        httpRequest.add("mobile",phoneNumber);
        addRequest(httpRequest);
    }

    private void handleCheckResponse(String result){
        // There are three outcomes: a parse or transport error shows its message, a special server
        // code shows the model's message, and only success moves on.
        ResponseDispatcher.parse(result, ModelCommon.class, new ResponseDispatcher.ResultCallback<ModelCommon>() {
            @Override
            public void onError(String message) {
                showToastMessage(message);
            }

            @Override
            public void onSpecialCode(ModelCommon t) {
                showToastMessage(t.message);
            }

            @Override
            public void onSuccess(ModelCommon t) {
                // The reply's data field is treated as the user id for face detection.
                userId = t.data;
                openFaceDetect();
            }
        });
    }

    /**
     * Reads userId and amount at call time, so both extras reflect the latest check reply and the
     * arguments given at creation.
     */
    private void openFaceDetect(){
        Intent intent = new Intent();
        intent.putExtra(ParamKey.KEY_USER_ID.getKeyName(), userId);
        intent.putExtra(ParamKey.KEY_AMOUNT.getKeyName(),amount);
        intent.setClass(getActivity(),FaceDetectActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onRequestSucceed(int i, String result) {
        // Any request type other than HTTP_CHECK falls through to the base class handling.
        if(HttpType.fromOrdinal(i) == HttpType.HTTP_CHECK){
            handleCheckResponse(result);
        }else{
            super.onRequestSucceed(i, result);
        }
    }


    @OnClick({R.id.btn_submit})
    @Override
    public void onClick(View view) {
        if(view.getId() != R.id.btn_submit){
            return;
        }

        // Validation runs in order: empty input, then the isMobile format check, and only input
        // that passes both sends a request.
        phoneNumber = fragment_face_pay_phone_number.getText().toString().trim();

        if(StringUtils.isEmpty(phoneNumber)){
            showToastMessage("手机号不能为空");
            return;
        }

        boolean isValidPhone = StringUtils.isMobile(phoneNumber);

        if(!isValidPhone){
            showToastMessage("请输入正确的11位手机号");
            return;
        }

        sendPhoneCheck();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layoutId = R.layout.fragment_face_pay_step_two;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        btn_submit.setText(R.string.confirm);

        Bundle bundle = getArguments();
        if (bundle != null) {
            amount = bundle.getString(ParamKey.KEY_AMOUNT.getKeyName());
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume can run many times, so any earlier timer is cancelled first; a cancelled Timer
        // cannot be rescheduled, which is why a new one is created.
        if (keyboardTimer != null) {
            keyboardTimer.cancel();
        }
        keyboardTimer = new Timer();
        keyboardTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                //获取焦点   触发键盘弹出
                InputMethodManager inputManager = (InputMethodManager) fragment_face_pay_phone_number.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(fragment_face_pay_phone_number, 0);
            }
        }, 100);
    }

    @Override
    public void onStop() {
        super.onStop();
        // onResume always runs before onStop in the fragment lifecycle, so the timer is set by the
        // time this runs.
        keyboardTimer.cancel();
    }
}
