/*
 * Hosts the finance navigation graph and updates the title bar each time the destination changes.
 * onCreate sets the graph first and then registers onNavigationChanged as the listener.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity;

import lib.common.core.fragment.CommonBaseFragment;

public class FinanceActivity extends BaseCommonActivity {
    @Override
    protected CommonBaseFragment createFragment() {
        return null;
    }

    /**
     * The bar is cleared every time and then refilled. The account list shows the bare bar, three
     * destinations set a title, and any other destination leaves the bar cleared.
     */
    private void onNavigationChanged(NavController controller, NavDestination destination, Bundle args) {
        titleBar.clear();
        if (destination.getId() == R.id.sellerAccountListFragment) {
            titleBar.show();
        } else if (destination.getId() == R.id.billListFragment) {
            setTitle(R.string.billList);
        } else if (destination.getId() == R.id.billDetailFragment) {
            setTitle(R.string.billDetail);
        } else if (destination.getId() == R.id.financeFragment) {
            setTitle("财务管理");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that main_content exists for the lookup below.
        layoutId = R.layout.activity_navigation_layout;
        super.onCreate(savedInstanceState);

        NavController controller = ((NavHostFragment)getSupportFragmentManager().findFragmentById(R.id.main_content)).getNavController();
        controller.setGraph(R.navigation.finance_navigation);
        // Registered after setGraph, so it is called for the graph's start destination and for
        // each later move.
        controller.addOnDestinationChangedListener((controller1, destination, args) -> onNavigationChanged(controller1, destination, args));
    }
}
