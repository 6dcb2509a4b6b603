/*
 * Reuses the cloud goods list for searching: after setup it unfocuses the search box and hides the
 * scan view.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

public class CloudGoodsSearchFragment extends CloudGoodsListFragment {
    @Override
    public void initListeners() {
        super.initListeners();

        //去掉光标并隐藏扫描View
        mSearchEditText.clearFocus();
        mClassifyScanTextView.setVisibility(View.GONE);
    }
}
