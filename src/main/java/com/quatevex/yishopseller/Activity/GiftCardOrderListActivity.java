/*
 * Sets up the order list for order type 6. It supplies six OrderListFragment pages, one per status
 * filter, and six matching tab titles to the OrderListActivityNew base.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import com.quatevex.yishopseller.Fragment.OrderListFragment;
import com.quatevex.yishopseller.button.OrderNavigator;

import java.util.ArrayList;
import java.util.List;

public class GiftCardOrderListActivity extends OrderListActivityNew {
    @Override
    protected void addFragments() {
        fragments.add(OrderListFragment.newInstance("", true, this));
        fragments.add(OrderListFragment.newInstance("unshipped", true, this));
        fragments.add(OrderListFragment.newInstance("assign", true, this));
        fragments.add(OrderListFragment.newInstance("shipped_part", true, this));
        fragments.add(OrderListFragment.newInstance("shipped", true, this));
        fragments.add(OrderListFragment.newInstance("finished", true, this));
    }

    @Override
    protected List<String> defaultStatusTabs() {
        List<String> tabs = new ArrayList<>();
        tabs.add("全部");
        tabs.add("待发货未指派");
        tabs.add("待发货已指派");
        tabs.add("发货中");
        tabs.add("已发货");
        tabs.add("已完成");
        return tabs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so it takes effect only once the base setup has run.
        OrderNavigator.orderType = 6;
    }
}
