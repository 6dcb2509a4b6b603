/*
 * Settlement bills in four tabs, one BillListFragment2 per settlement period, built in
 * onBeforeInit in the same order as the titles.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.yishopseller.Fragment.BillListFragment2;

import java.util.ArrayList;
import java.util.List;

// 多商户 结算
public class MultiStoreBillActivity extends TabViewPagerActivity {
    @Override
    protected List<String> createTabTitles() {
        List<String> titles = new ArrayList<String>();
        titles.add("月结");
        titles.add("周结");
        titles.add("日结");
        titles.add("3日结");
        return titles;
    }

    @Override
    protected void onBeforeInit() {
        // Codes "0" to "3" line up with 月结, 周结, 日结 and 3日结. Only the first fragment is built with
        // true.
        fragmentList.add(BillListFragment2.newInstance("0", true));
        fragmentList.add(BillListFragment2.newInstance("1", false));
        fragmentList.add(BillListFragment2.newInstance("2", false));
        fragmentList.add(BillListFragment2.newInstance("3", false));
    }


}
