package com.quatevex.yishopseller.Activity;

import app.resource.common.fragment.BaseFragment;

import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.VerifyOrderFragment;

/**
 * Hosts a VerifyOrderFragment as its only content.
 */
public class VerifyOrderActivity extends BaseCommonActivity {

    @Override
    protected BaseFragment createFragment() {
        return new VerifyOrderFragment();
    }
}
