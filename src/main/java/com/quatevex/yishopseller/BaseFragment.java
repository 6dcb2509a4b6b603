/*
 * Base fragment matching the activity base class. It adds the same fixed headers to each HTTP
 * request and plays slide transitions on the host activity when starting activities or closing. It
 * also offers helpers to open activities with or without extras or for a result, and to show
 * toasts. onCreate builds a DrawableUtils helper for subclasses, and two methods acquire or
 * release a global reference counter.
 */
package com.quatevex.yishopseller;

import android.content.Intent;
import android.os.Bundle;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.DrawableUtils;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ToastHelper;
import com.quatevex.yishopseller.refcount.GlobalRefCounter;

import lib.common.core.fragment.CommonBaseFragment;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

public class BaseFragment extends CommonBaseFragment {

    /**
     * Created in onCreate, so it is null before that call.
     */
    protected DrawableUtils helper;

    /**
     * Same three headers as BaseCommonActivity.addRequest; a change to one usually needs the same
     * change in the other.
     */
    @Override
    public void addRequest(HttpRequest request) {
        request.addHeader("szy-version", "6.5");
        request.addHeader("X-SZY-APP", "szyapp/android");
        request.addHeader("User-Agent", AppUtils.getDeviceInfo());
        super.addRequest(request);
    }

    @Override
    public void closeFragment() {
        super.closeFragment();
        // getActivity() is called after super.closeFragment, so the fragment must still be
        // attached at that point, or a NullPointerException follows.
        getActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new DrawableUtils(getContext());
    }

    /**
     * Releases the global counter only when getCounter reports it is not idle; when it is idle,
     * the call does nothing.
     */
    public void checkLogin() {
        if (!GlobalRefCounter.getCounter().isIdleNow()) {
            GlobalRefCounter.release();
        }
    }

    /**
     * Acquires the global counter once per call; checkLogin releases it.
     */
    public void clearSession() {
        GlobalRefCounter.acquire();
    }

    @Override
    public void startActivity(Intent intent) {
        // The transition is set on the host activity after starting, which requires the fragment
        // to be attached.
        super.startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * 网络是否可用
     *
     * @return Network is available
     */
    protected boolean hasNetwork() {
        return StringUtils.isNetworkConnected(getContext());
    }

    /**
     * 打开Activity
     *
     * @param cls cls
     */
    protected void openActivity(Class<?> cls) {
        // Routes through this class's startActivity, so the slide transition applies; each open
        // helper below does the same through startActivity or startActivityForResult.
        Intent intent = new Intent(getContext(), cls);
        startActivity(intent);
    }

    /**
     * 带参的打开Activity
     *
     * @param cls     cls
     * @param extras Bundle
     */
    protected void openActivityWithExtras(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * 打开Activity并有返回值
     *
     * @param cls         cls
     * @param requestCode requestCode
     */
    protected void openActivityForResult(Class<?> cls, int requestCode) {
        // Started through the fragment, so the result is delivered to this fragment's
        // onActivityResult.
        Intent intent = new Intent(getContext(), cls);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 带参打开Activity并有返回值
     *
     * @param cls         cls
     * @param requestCode requestCode
     * @param extras     Bundle
     */
    protected void openActivityForResultWithExtras(Class<?> cls, int requestCode, Bundle extras) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtras(extras);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 打印Toast
     *
     * @param message message
     */
    protected void showToast(int message) {
        ToastHelper.showToastResource(message);
    }

    /**
     * 打印Toast
     *
     * @param message message
     */
    protected void showToastMessage(String message) {
        ToastHelper.forceShowToast(message);
    }

    /**
     * Public entry point for callers outside subclasses; it shows the text through
     * showToastMessage.
     */
    public void showMessage(String message) {
        showToastMessage(message);
    }
}
