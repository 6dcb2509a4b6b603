/*
 * Take-order list built on OrderListActivityNew, with a single TakeOrderFragment and its tab bar
 * hidden. It sets OrderNavigator.orderType to 2 after the base onCreate.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.view.View;

import com.quatevex.yishopseller.Fragment.TakeOrderFragment;
import com.quatevex.yishopseller.button.OrderNavigator;

import java.util.ArrayList;
import java.util.List;

public class TakeOrderListActivity extends OrderListActivityNew {

    @Override
    protected void addFragments() {
        fragments.add(TakeOrderFragment.newInstance("", true, this));
    }

    @Override
    protected void showStatusTabs(List<String> options) {
        // The first option is shown as a count in the title: "0" gives the plain title, and "5"
        // gives the title followed by "(5)".
        titleView.setText("接单订单列表" + (options.get(0).equals("0") ? "" : ("(" + options.get(0) + ")")));
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    protected List<String> defaultStatusTabs() {
        List<String> options = new ArrayList<>();
        options.add("0");
        return options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OrderNavigator.orderType = 2;
    }
}
