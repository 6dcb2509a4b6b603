/*
 * Delivery list with three status tabs, one DeliveryListFragment per status. The fragments line up
 * by position with defaultStatusTabs.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.view.View;

import com.quatevex.yishopseller.Fragment.DeliveryListFragment;
import com.quatevex.yishopseller.button.OrderNavigator;

import java.util.ArrayList;
import java.util.List;

public class InvoiceListActivity extends OrderListActivityNew {
    @Override
    protected void addFragments() {
        fragments.add(DeliveryListFragment.newInstance("", true, this));
        fragments.add(DeliveryListFragment.newInstance("unshipped", true, this));
        fragments.add(DeliveryListFragment.newInstance("shipped", true, this));

    }

    @Override
    protected void initPopup() {
        super.initPopup();
        // The parent's popup is built first, and then its moreLayout is hidden for this screen.
        moreLayout.setVisibility(View.GONE);
    }

    @Override
    protected List<String> defaultStatusTabs() {
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待发货");
        titles.add("已发货");
        return titles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Writes order type 4 to the static OrderNavigator field after super.onCreate.
        OrderNavigator.orderType = 4;
    }
}
