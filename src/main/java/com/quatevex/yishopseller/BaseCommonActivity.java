/*
 * Base activity for subclasses that adds fixed headers to each HTTP request, plays slide
 * transitions when activities start and finish, and registers itself on a shared activity stack.
 * For most activity classes it also configures a page component with edge, sensitivity, mask and
 * close settings. onCreate computes the simple class name, and that name decides through
 * isStatusBarEnabled whether Components is called in onCreate, onPostCreate and onDestroy, which
 * keeps those three calls paired. An optional toolbar gets a navigation click that behaves like
 * back.
 */
package com.quatevex.yishopseller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Activity.SplashActivity;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ToastHelper;
import com.quatevex.yishopseller.button.ActivityStack;
import com.quatevex.yishopseller.button.AppContext;

import app.activity.BaseActivity;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;
import lib.page.helper.Components;
import lib.page.helper.PageListener;
import lib.page.helper.PageSettings;

public abstract class BaseCommonActivity extends BaseActivity {

    /**
     * May be null when the layout has no view with this id, and the check at the end of onCreate
     * allows for that.
     */
    @Nullable
    @BindView(R.id.activity_common_toolbar)
    Toolbar mToolbar;

    /**
     * onCreate replaces this with the subclass's simple name, and isStatusBarEnabled switches on
     * it.
     */
    String activityName = "BaseCommonActivity";

    /**
     * Adds the version, app and device headers before passing the request to the base class, so
     * every request sent through here carries them.
     */
    @Override
    public void addRequest(HttpRequest request) {
        request.addHeader("szy-version", "6.5");
        request.addHeader("X-SZY-APP", "szyapp/android");
        request.addHeader("User-Agent", AppUtils.getDeviceInfo());
        super.addRequest(request);
    }

    /**
     * The slide animation is set after super.finish so that it replaces the default closing
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with ActivityStack.remove in onDestroy.
        ActivityStack.push(this);
        //标志未置位时，关闭所有Activity并重新打开SplashActivity
        if (!AppContext.debugEnabled) {
            ActivityStack.finishAll();
            openActivity(SplashActivity.class);
        }

        // Only shows a toast; creation continues without a network.
        if (!hasNetwork()) {
            showToast(R.string.pleaseCheckYourNetwork);
        }

        //设置当前Activity的名称
        try {
            // Keeps the text after the last dot, so
            // com.quatevex.yishopseller.Activity.LoginActivity gives LoginActivity. A name with no
            // dot gives -1 + 1 = 0, and the whole name is kept.
            activityName = this.getClass().getName().substring(this.getClass().getName().lastIndexOf(".") + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The settings are applied while the page is disabled, and it is enabled only at the end
        // of this block, after the listener is added.
        if (isStatusBarEnabled()) {
            Components.onCreate(this);
            PageSettings statusBarChanger = Components.getPage(this);

            statusBarChanger.setEnabled(false);
            statusBarChanger.setEdgeSize(100);
            statusBarChanger.setSensitivity(0.1f);
            statusBarChanger.setEdgePercent(0.5f);
            // #80000000 is black with alpha 0x80, about half of 0xFF.
            statusBarChanger.setMaskColor(Color.parseColor("#80000000"));
            statusBarChanger.setClosePercent(0.8f);

            statusBarChanger.setRelateEnabled(false);
            statusBarChanger.setRelateOffset(100);
            statusBarChanger.setDisallowIntercept(false);
            // All three callbacks are empty, so scroll, edge-touch and close events do nothing
            // extra here.
            statusBarChanger.addListener(new PageListener() {
                @Override
                public void onScroll(float alpha, int size) {

                }

                @Override
                public void onEdgeTouch() {

                }

                @Override
                public void onScrollToClose() {

                }
            });
            Components.getPage(this).setEnabled(true);
        }

        // Runs only when the toolbar was bound. The click goes through onBackPressed, so a
        // subclass that overrides back handling also handles the toolbar arrow.
        if (!AppUtils.isEmptyObject(mToolbar)) mToolbar.setNavigationOnClickListener(v -> onNavigationBack(v));
    }

    /**
     * Returns false for the listed simple class names and true for every other name, including the
     * default before onCreate sets it. Adding a name here removes the Components calls for that
     * activity in onCreate, onPostCreate and onDestroy alike.
     */
    private boolean isStatusBarEnabled() {
        switch (activityName) {
            case "LoginActivity":
            case "CustomIntegralAccountActivity":
            case "RootActivity":
            case "CustomIntegralRechargeActivity":
            case "RegionActivity":
            case "MessageListActivity":
            case "LiveListActivity":
            case "MessageDetailActivity":
            case "CustomIntegralActivity":
            case "LivePrepareActivity":
            case "WeekActivity":
                return false;
        }
        return true;
    }

    private void onNavigationBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Uses the same name test as onCreate, so Components.onDestroy runs only where
        // Components.onCreate ran.
        if (isStatusBarEnabled()) {
            Components.onDestroy(this);
        }
        ActivityStack.remove(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        if (isStatusBarEnabled()) {
            Components.onPostCreate(this);
        }
    }

    /**
     * 网络是否可用
     *
     * @return Network is available
     */
    protected boolean hasNetwork() {
        return StringUtils.isNetworkConnected(this);
    }

    /**
     * 替换startActivity
     *
     * @param intent intent
     */
    @Override
    public void startActivity(Intent intent) {
        // The transition is set after the start call so it applies to opening the new activity;
        // openActivity and openActivityWithExtras both pass through here.
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Same opening slide as startActivity.
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    /**
     * 打开Activity
     *
     * @param cls cls
     */
    protected void openActivity(Class<?> cls) {
        // Goes through the overridden startActivity, so the slide transition applies.
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    /**
     * 带参的打开Activity
     *
     * @param cls     cls
     * @param extras Bundle
     */
    protected void openActivityWithExtras(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * 打印Toast
     *
     * @param message message
     */
    protected void showToast(int message) {
        // Takes a string resource id; showToastMessage takes text and uses forceShowToast instead.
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
}
