/*
 * Order list with five status tabs, each an OrderListFragment2 built for one status string. The
 * fragments line up by position with the titles from defaultStatusTabs.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import com.quatevex.yishopseller.Fragment.OrderListFragment2;
import com.quatevex.yishopseller.button.OrderNavigator;

import java.util.ArrayList;
import java.util.List;

public class IntegralOrderListActivity extends OrderListActivityNew {
    @Override
    protected void addFragments() {
        // The empty status string is the fragment under 全部.
        fragments.add(OrderListFragment2.newInstance("", true, this));
        fragments.add(OrderListFragment2.newInstance("unshipped", true, this));
        fragments.add(OrderListFragment2.newInstance("uncancel", true, this));
        fragments.add(OrderListFragment2.newInstance("shipped", true, this));
        fragments.add(OrderListFragment2.newInstance("finished", true, this));

    }

    @Override
    protected List<String> defaultStatusTabs() {
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待发货");
        titles.add("待核销");
        titles.add("已发货");
        titles.add("交易成功");
        return titles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // orderType is a static field shared with other screens; InvoiceListActivity writes 4 to
        // it. Because it is set after super.onCreate, anything that reads it during super.onCreate
        // still sees the earlier value.
        OrderNavigator.orderType = 5;
    }
}
