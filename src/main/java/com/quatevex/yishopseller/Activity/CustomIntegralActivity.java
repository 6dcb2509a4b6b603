/*
 * Hosts the points feature in a navigation host and keeps the title in step with the current
 * screen. onCreate installs the custom_integral_navigation graph and registers a listener.
 * updateTitleForDestination picks each title from the destination id, and for the code and list
 * screens it also reads the navigation arguments.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.constant.ParamKey;
import lib.common.core.fragment.CommonBaseFragment;
import app.resource.common.util.StringUtils;

public class CustomIntegralActivity extends BaseCommonActivity {

    @Override
    protected CommonBaseFragment createFragment() {
        return null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        layoutId = R.layout.activity_navigation_layout;

        super.onCreate(savedInstanceState);

        NavHostFragment host = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.main_content);
        NavController navController = host.getNavController();

        navController.setGraph(R.navigation.custom_integral_navigation);
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> updateTitleForDestination(controller, destination, arguments));
    }

    private void updateTitleForDestination(
            NavController controller,
            NavDestination destination,
            Bundle arguments
    ) {

        if (destination.getId() == R.id.customIntegralFragment) {
            setTitle("积分");
        } else if (destination.getId() == R.id.customIntegralCodeFragment) {
            // The code argument is comma-separated, and its third field decides the mode. Example:
            // a value like x,y,expend gives the consume title, and any other third field gives the
            // issue title. An empty or absent code falls back to the consume title.
            String code = arguments.getString(ParamKey.KEY_CODE.getKeyName());
            if (!StringUtils.isEmpty(code)) {
                String[] codes = code.split(",");
                if (codes[2].equals("expend")) {
                    setTitle("消耗积分");
                } else {
                    setTitle("发放积分");
                }
            } else {
                setTitle("消耗积分");
            }
        } else if (destination.getId() == R.id.customIntegralSetFragment) {
            setTitle("设置积分");
        } else if (destination.getId() == R.id.customIntegralAccountFragment) {
            setTitle("积分账本");
        } else if (destination.getId() == R.id.customIntegralListFragment) {
            // The list screen depends on a type argument: expend selects the consume-records
            // title, and anything else selects the issued-records title.
            if (arguments.getString(ParamKey.KEY_TYPE.getKeyName()).equals("expend")) {
                setTitle("消耗记录");
            } else {
                setTitle("发放记录");
            }

        }
    }
}
