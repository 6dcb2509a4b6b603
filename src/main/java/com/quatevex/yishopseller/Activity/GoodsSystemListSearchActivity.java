/*
 * Single-fragment screen that gives BaseCommonActivity a new GoodsSystemSearchFragment from
 * createFragment.
 */
package com.quatevex.yishopseller.Activity;

import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.GoodsSystemSearchFragment;
import lib.common.core.fragment.CommonBaseFragment;

public class GoodsSystemListSearchActivity extends BaseCommonActivity {

    @Override
    protected CommonBaseFragment createFragment() {
        return new GoodsSystemSearchFragment();
    }
}
