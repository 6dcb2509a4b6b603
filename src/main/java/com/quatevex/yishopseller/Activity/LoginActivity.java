/*
 * Login screen that hosts LoginFragment. It calls QRCodePayTracker.reset each time the screen is
 * created, and on back it sends the whole task to the background instead of closing.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.LoginFragment;
import lib.common.core.fragment.CommonBaseFragment;

/**
 * 登录界面
 */

public class LoginActivity extends BaseCommonActivity {
    @Override
    public CommonBaseFragment createFragment() {
        return new LoginFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QRCodePayTracker.reset();
    }

    @Override
    public void onBackPressed() {
        // The activity is not finished, so returning to the app shows this screen again.
        moveTaskToBack(true);
    }
}
