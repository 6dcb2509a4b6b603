/*
 * Shows the points recharge flow by installing the custom_integral_recharge_navigation graph in
 * the shared navigation layout. No destination listener is registered, so titles are not changed
 * here as the screens change.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity;
import lib.common.core.fragment.CommonBaseFragment;

public class CustomIntegralRechargeActivity extends BaseCommonActivity {

    @Override
    protected CommonBaseFragment createFragment() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the main_content host exists for the lookup below.
        layoutId = R.layout.activity_navigation_layout;
        super.onCreate(savedInstanceState);

        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
        NavController navController = host.getNavController();

        navController.setGraph(R.navigation.custom_integral_recharge_navigation);
    }
}
