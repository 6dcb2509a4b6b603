/*
 * Supplies a new VerifyOrderFragment as the content fragment that the BaseCommonActivity base asks
 * for through createFragment.
 */
package com.quatevex.yishopseller.Activity;

import lib.common.core.fragment.CommonBaseFragment;

import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.VerifyOrderFragment;

public class VerifyOrderActivity extends BaseCommonActivity {

    @Override
    protected CommonBaseFragment createFragment() {
        return new VerifyOrderFragment();
    }
}
