package com.quatevex.yishopseller.Activity;

import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.GoodsSystemSearchFragment;
import app.resource.common.base.BaseFragment;

/**
 * Hosts a single GoodsSystemSearchFragment and adds no other behavior.
 */
public class GoodsSystemListSearchActivity extends BaseCommonActivity {

    @Override
    protected BaseFragment createFragment() {
        return new GoodsSystemSearchFragment();
    }
}
