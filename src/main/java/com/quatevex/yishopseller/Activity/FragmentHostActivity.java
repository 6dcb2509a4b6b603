/*
 * Supplies a new CloudGoodsSearchFragment as the content fragment that the BaseCommonActivity base
 * asks for through createFragment.
 */
package com.quatevex.yishopseller.Activity;

import lib.common.core.fragment.CommonBaseFragment;

import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.CloudGoodsSearchFragment;

public class FragmentHostActivity extends BaseCommonActivity {

    @Override
    protected CommonBaseFragment createFragment() {
        return new CloudGoodsSearchFragment();
    }
}
