/*
 * Shows a full-screen popup in which the user types a captcha read from an image fetched over
 * HTTP, for fragments that extend this class. showCaptchaPopup inflates the layout, stores the
 * view type and binds the views into fields, then calls loadCaptchaImage, which reads those
 * fields. Tapping the image reloads it, cancel dismisses the popup, and confirm passes a non-empty
 * entry on to onCaptchaConfirmed, which subclasses override. The popup must be shown before the
 * image, edit text or popup fields are used.
 */
package com.quatevex.yishopseller.Fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.ViewType;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.tools.ResCompat;

import app.resource.common.util.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

public class CaptchaFragment extends BaseFragment {
    /**
     * Built anew on each showCaptchaPopup call; cancel dismisses the latest one.
     */
    protected PopupWindow popupWindow;
    /**
     * Protected so that a subclass's onCaptchaConfirmed can read the entered text.
     */
    protected EditText captchaEditText;
    private ImageView captchaImage;
    /**
     * The view type from the last showCaptchaPopup call; loadCaptchaImage reads it to choose the
     * captcha endpoint.
     */
    private int captchaType;

    /**
     * Default hook that only logs; a subclass overrides it to act on the captcha. The popup stays
     * open unless that override closes it.
     */
    public void onCaptchaConfirmed(int viewType) {
        Log.i(this.getClass().getSimpleName(), "Stub method:onPopupWindowConfirmed been called");
    }

    private void onConfirmClick(int viewType, View view) {
        String captcha = captchaEditText.getText().toString();
        // An empty entry shows a toast and returns, so the hook never sees an empty captcha.
        if (StringUtils.isEmpty(captcha)) {
            showToastMessage("请输入验证码");
            return;
        }

        onCaptchaConfirmed(viewType);
    }

    private void onCancelClick(View view) {
        popupWindow.dismiss();
    }

    private void onCaptchaImageClick(View view) {
        loadCaptchaImage();
    }

    protected void loadCaptchaImage() {
        String captchaUrl = ApiUrl.CAPTCHA_URL;

        // The find-password flow fetches the image from the www host's site captcha path; every
        // other type uses ApiUrl.CAPTCHA_URL.
        if (captchaType == ViewType.VIEW_TYPE_FIND_PASSWORD.getIndex()) {
            captchaUrl = AppUtils.getWwwHost() + "/site/captcha.html?refresh=1&format=raw";
        }

        Request<Bitmap> request = NoHttp.createImageRequest(captchaUrl);

        // Tries the network first and falls back to a cached image only when the request fails.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        request.setUserAgent(AppUtils.getDeviceInfo());
        request.addHeader("szy-version", "6.5");
        request.addHeader("X-SZY-APP", "szyapp/android");

        // Queued with what = 0. On success the bitmap goes into captchaImage, so that field must
        // be set before this call.
        requestQueue.add(0, request, new SimpleResponseListener<Bitmap>() {
            @Override
            public void onFailed(int what, Response<Bitmap> response) {
                super.onFailed(what, response);
            }

            @Override
            public void onSucceed(int what, Response<Bitmap> response) {
                captchaImage.setImageBitmap(response.get());
            }
        });


    }

    public void showCaptchaPopup(int viewType) {
        View mContentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_pop_captcha, null);

        // Must be set before loadCaptchaImage below, which reads it to pick the URL.
        captchaType = viewType;

        // The final true makes the popup focusable, so the EditText can take keyboard input.
        popupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(mContentView);

        int textColor = ResCompat.getColor(R.color.colorPrimary);

        TextView confirmBtn = (TextView) mContentView.findViewById(R.id.tv_confrim);
        confirmBtn.setTextColor(textColor);


        TextView cancelBtn = (TextView) mContentView.findViewById(R.id.tv_cancel);
        cancelBtn.setTextColor(textColor);


        captchaEditText = (EditText) mContentView.findViewById(R.id.captcha_edittext);
        cancelBtn.setTextColor(textColor);

        // Bound before loadCaptchaImage because the success callback writes into this view.
        captchaImage = (ImageView) mContentView.findViewById(R.id.captcha);
        loadCaptchaImage();

        // Uses the viewType argument rather than the captchaType field; the two hold the same
        // value.
        confirmBtn.setOnClickListener(v -> {
            onConfirmClick(viewType, v);
        });

        cancelBtn.setOnClickListener(v -> {
            onCancelClick(v);
        });

        captchaImage.setOnClickListener(v -> {
            onCaptchaImageClick(v);
        });
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // After 500 ms, once the popup is on screen, the soft keyboard is requested for the
        // captcha field and the timer cancels itself, so it runs only once.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) captchaEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(captchaEditText, 0);           //显示软键盘
                timer.cancel();
            }
        }, 500);// 等待0.5秒
    }
}
