/*
 * Hosts the find-password navigation graph. Back on the fourth step leaves the flow for the login
 * screen; on any other step back follows the normal back-stack behaviour.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity;

import lib.common.core.fragment.CommonBaseFragment;

public class FindPasswordActivity extends BaseCommonActivity {
    @Override
    public CommonBaseFragment createFragment() {
        return null;
    }

    @Override
    public void onBackPressed() {
        NavController navController = Navigation.findNavController(this, R.id.main_content);
        NavDestination destination = navController.getCurrentDestination();

        // From the final step, back does not return to earlier steps: it closes this screen and
        // opens login.
        if (destination.getId() == R.id.findPasswordFourFragment) {
            finish();
            openActivity(LoginActivity.class);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that main_content exists for the NavHostFragment lookup.
        layoutId = R.layout.activity_navigation_layout;
        super.onCreate(savedInstanceState);

        ((NavHostFragment)getSupportFragmentManager().findFragmentById(R.id.main_content)).getNavController().setGraph(R.navigation.findpassword_navigation);
    }
}
