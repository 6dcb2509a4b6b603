/*
 * Hosts any fragment from com.quatevex.yishopseller.Fragment named by the intent's
 * KEY_FRAGMENT_NAME and gives it the title from KEY_TITLE. The name is read before the base
 * onCreate runs. Afterwards, the title set by createFragment is applied, or the title bar is
 * cleared when none was set.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;

import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.constant.ParamKey;
import lib.common.core.fragment.CommonBaseFragment;

public class ShellActivity extends BaseCommonActivity {
    private BaseFragment fragment3;
    private String title;
    private String fragmentName;

    @Override
    protected CommonBaseFragment createFragment() {
        try {
            // Only classes in com.quatevex.yishopseller.Fragment can load. Any failure leaves title
            // null and returns whatever fragment3 already held.
            Class<?> clazz = Class.forName("com.quatevex.yishopseller.Fragment." + fragmentName);
            fragment3 = (BaseFragment) (clazz.newInstance());
            title = getIntent().getStringExtra(ParamKey.KEY_TITLE.getKeyName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that createFragment, whose title the check below relies on,
        // already has the name.
        fragmentName = getIntent().getStringExtra(ParamKey.KEY_FRAGMENT_NAME.getKeyName());
        super.onCreate(savedInstanceState);
        // title stays null when the intent has none or the fragment failed to load; in that case
        // the title bar is cleared.
        if(title!=null){
            setTitle(title);
        }else{
            titleBar.clear();
        }


    }
}
