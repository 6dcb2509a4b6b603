package com.quatevex.yishopseller.Activity;

import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.RegionFragment;

import lib.common.core.fragment.CommonBaseFragment;

/**
 * 地区选择。The caller's extras ("REGION_FRAGMENT_KEY_REGION_CODE", "REGION_FRAGMENT_KEY_API")
 * become RegionFragment's arguments; the fragment hands the chosen region back as this activity's
 * result ("REGION_FRAGMENT_KEY_REGION_CODE", "REGION_FRAGMENT_KEY_REGION_LIST").
 */
public class RegionActivity extends BaseCommonActivity {
    @Override
    protected CommonBaseFragment createFragment() {
        return new RegionFragment();
    }
}
