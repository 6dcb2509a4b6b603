/*
 * Hosts LivePrepareFragment on a layout without a toolbar and lets the back key close its beauty
 * panel before leaving the screen.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.LivePrepareFragment;
import lib.common.core.fragment.CommonBaseFragment;

public class LivePrepareActivity extends BaseCommonActivity {
    /**
     * Kept from createFragment so onKeyDown can reach the fragment.
     */
    private LivePrepareFragment fragment2;

    @Override
    protected CommonBaseFragment createFragment() {
        fragment2 = new LivePrepareFragment();
        return fragment2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the no-toolbar layout is in place when the base class
        // builds the screen.
        layoutId = R.layout.activity_common_no_toolbar;
        super.onCreate(savedInstanceState);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment2 != null) {
                // If hideBeautyPanel returns true, the back press is consumed. Otherwise normal
                // back handling runs.
                boolean hide = fragment2.hideBeautyPanel();
                if (hide) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
