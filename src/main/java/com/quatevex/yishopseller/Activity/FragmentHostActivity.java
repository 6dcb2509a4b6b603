package com.quatevex.yishopseller.Activity;

import app.resource.common.fragment.BaseFragment;

import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.CloudGoodsSearchFragment;

/**
 * Hosts a CloudGoodsSearchFragment as its only content.
 */
public class FragmentHostActivity extends BaseCommonActivity {

    @Override
    protected BaseFragment createFragment() {
        return new CloudGoodsSearchFragment();
    }
}
