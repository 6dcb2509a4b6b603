/*
 * Reuses the order list screen for a smaller set of five statuses, swapping in filter-list
 * fragments with matching labels and marking the shared order type as 7.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import com.quatevex.yishopseller.Fragment.OrderFilterListFragment;
import com.quatevex.yishopseller.button.OrderNavigator;

import java.util.ArrayList;
import java.util.List;

public class ReachBuyOrderListActivity extends OrderListActivityNew {

    /**
     * Five fragments pair index by index with the five labels below. The popup gets the labels
     * from index 3, so position 0 opens "finished" and position 1 opens "closed".
     */
    @Override
    protected void addFragments() {
        fragments.add(OrderFilterListFragment.newInstance("", true, this));
        fragments.add(OrderFilterListFragment.newInstance("unpayed", true, this));
        fragments.add(OrderFilterListFragment.newInstance("unshipped", true, this));
        fragments.add(OrderFilterListFragment.newInstance("finished", true, this));
        fragments.add(OrderFilterListFragment.newInstance("closed", true, this));
    }

    @Override
    protected List<String> defaultStatusTabs() {
        List<String> labels = new ArrayList<>();
        labels.add("全部");
        labels.add("待付款");
        labels.add("待核销");
        labels.add("已完成");
        labels.add("已关闭");
        return labels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the parent's onCreate has set the order type to 0 and built the fragments, so
        // 7 is the value left afterwards.
        OrderNavigator.orderType = 7;
    }
}
