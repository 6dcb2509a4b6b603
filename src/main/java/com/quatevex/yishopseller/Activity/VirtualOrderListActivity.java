/*
 * Virtual-goods order list with seven tabs, each an OrderListFragment4 for one status key: all
 * (""), then unpayed, unshipped, finished, closed, backing and cancel. defaultStatusTabs lists the
 * tab labels in the same order, so each label sits at the same index as its fragment.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import com.quatevex.yishopseller.Fragment.OrderListFragment4;
import com.quatevex.yishopseller.button.OrderNavigator;

import java.util.ArrayList;
import java.util.List;

public class VirtualOrderListActivity extends OrderListActivityNew {
    @Override
    protected void addFragments() {
        fragments.add(OrderListFragment4.newInstance("", true, this));
        fragments.add(OrderListFragment4.newInstance("unpayed", true, this));
        fragments.add(OrderListFragment4.newInstance("unshipped", true, this));
        fragments.add(OrderListFragment4.newInstance("finished", true, this));
        fragments.add(OrderListFragment4.newInstance("closed", true, this));
        fragments.add(OrderListFragment4.newInstance("backing", true, this));
        fragments.add(OrderListFragment4.newInstance("cancel", true, this));
    }

    @Override
    protected List<String> defaultStatusTabs() {
        List<String> options = new ArrayList<>();
        options.add("全部");
        options.add("等待买家付款");
        options.add("待核销");
        options.add("已成功");
        options.add("已关闭");
        options.add("退款中");
        options.add("已取消");
        return options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate returns, so anything the base runs during onCreate still
        // sees the previous value.
        OrderNavigator.orderType = 3;
    }
}
