/*
 * Reuses the order-list screen from OrderListActivityNew for return and refund orders. It supplies
 * its own tab labels and one BackListFragment per tab, and it opens its own filter popup from the
 * toolbar filter item.
 */
package com.quatevex.yishopseller.Activity;

import android.view.MenuItem;

import com.quatevex.yishopseller.Dialog.BackListFilterPopup;
import com.quatevex.yishopseller.Fragment.BackListFragment;
import com.quatevex.yishopseller.ResponseModel.Order.BackListFilterData;

import java.util.ArrayList;
import java.util.List;

public class BackListActivity extends OrderListActivityNew {


    public String selectedFilter;
    public BackListFilterPopup filterPopup2;
    public BackListFilterData filterData2;

    @Override
    protected List<String> defaultStatusTabs() {
        // Labels pair with the fragments in addFragments by position, so both lists must keep the
        // same order and length.
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("等待商家处理仅退款");
        list.add("等待商家处理退款退货-消费者寄回货品");
        list.add("等待商家处理退款退货-商家上门取货");
        list.add("等待卖家确认收货");
        list.add("等待商家上门取货");
        return list;
    }

    @Override
    protected void addFragments() {
        // Each status key belongs to the tab label at the same index, from the empty key for all
        // orders to the pickup key for the last tab.
        fragments.add(BackListFragment.newInstance("", true));
        fragments.add(BackListFragment.newInstance("wait0", true));
        fragments.add(BackListFragment.newInstance("wait1", true));
        fragments.add(BackListFragment.newInstance("wait2", true));
        fragments.add(BackListFragment.newInstance("shipping", true));
        fragments.add(BackListFragment.newInstance("wattingpickup", true));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == com.android.yzkj.business.R.id.menu_filter) {

            // The popup is built on first use and then kept, so later taps reuse the same instance
            // and its state.
            if (filterPopup2 == null) {
                filterPopup2 = new BackListFilterPopup(this, 0);
            }
            filterPopup2.fillFromDateIfEmpty(selectedFilter);
            filterPopup2.showAsDropDown(popupAnchor);
        }

        // Returns true for every item, so no menu selection reaches the superclass handler.
        return true;
    }
}
