/*
 * Hosts the add-printer flow in a navigation host fragment. onCreate installs the
 * add_printer_navigation graph, and a destination listener changes the screen title as the user
 * moves between the printer, configuration and Bluetooth screens.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity;
import lib.common.core.fragment.CommonBaseFragment;

public class AddPrinterActivity extends BaseCommonActivity {

    @Override
    protected CommonBaseFragment createFragment() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Chosen before super.onCreate so the navigation layout that holds the main_content host
        // is in place when the host is looked up below.
        layoutId = R.layout.activity_navigation_layout;

        super.onCreate(savedInstanceState);

        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
        NavController navController = host.getNavController();

        navController.setGraph(R.navigation.add_printer_navigation);
        // NavController also calls a new listener for the current destination, so the start screen
        // gets its title too.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> updateTitleForDestination(controller, destination, arguments));
    }

    private void updateTitleForDestination(
            NavController controller,
            NavDestination destination,
            Bundle arguments
    ) {
        // The add-printer and printer configuration screens share one string-resource title.
        // Destinations not listed here keep whatever title was set last.
        if (destination.getId() == R.id.addPrinterFragment|| destination.getId() == R.id.printerConfigFragment) {
            setTitle(R.string.addPrinterConfig);
        } else if (destination.getId() == R.id.blueToothListFragment) {
            setTitle("蓝牙列表");
        } else if (destination.getId() == R.id.bluetoothConfigFragment) {
            setTitle("设置打印机");
        }

    }
}
