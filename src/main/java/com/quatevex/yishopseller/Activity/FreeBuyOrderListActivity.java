/*
 * Sets up the order list for order type 1. It supplies five ReceivedOrderFragment pages, one per
 * status filter, and five matching tab titles to the OrderListActivityNew base.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import com.quatevex.yishopseller.Fragment.ReceivedOrderFragment;
import com.quatevex.yishopseller.button.OrderNavigator;

import java.util.ArrayList;
import java.util.List;

public class FreeBuyOrderListActivity extends OrderListActivityNew {

    @Override
    protected void addFragments() {
        fragments.add(ReceivedOrderFragment.newInstance("", true, this));
        fragments.add(ReceivedOrderFragment.newInstance("unpayed", true, this));
        fragments.add(ReceivedOrderFragment.newInstance("unshipped", true, this));
        fragments.add(ReceivedOrderFragment.newInstance("finished", true, this));
        fragments.add(ReceivedOrderFragment.newInstance("closed", true, this));
    }

    @Override
    protected List<String> defaultStatusTabs() {
        List<String> tabs = new ArrayList<>();
        tabs.add("全部");
        tabs.add("待付款");
        tabs.add("待核销");
        tabs.add("已完成");
        tabs.add("已关闭");
        return tabs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it takes effect only once the base setup has run.
        OrderNavigator.orderType = 1;
    }
}
