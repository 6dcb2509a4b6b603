/*
 * Reuses the goods-list screen for search results. A single GoodsSearchFragment is built from the
 * keyword and barcode in the launching intent, the tab bar and category button are hidden, and new
 * searches run inside that fragment.
 */
package com.quatevex.yishopseller.Activity;

import android.os.Bundle;
import android.view.Menu;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Fragment.GoodsSearchFragment;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ParamKey;
import lib.common.core.fragment.CommonBaseFragment;
import app.resource.common.util.StringUtils;

/**
 * 商品列表搜索结果页
 */
public class GoodsListSearchActivity extends GoodsListActivity {
    /**
     * 搜索出来的关键字
     */
    private String searchKey;

    /**
     * 输入条形码搜索时的 商品条形码
     */
    private String barcode;

    /**
     * 搜索时直接在当前列表中搜索，不再打开新页面
     */
    @Override
    protected void onSearch() {
        String searchKey = searchEditText.getText().toString().trim();
        if (StringUtils.isEmpty(searchKey)) {
            showToast(R.string.hintSearchGoods);
            return;
        }
        // The trimmed keyword goes to currentFragment, the GoodsSearchFragment from onBeforeInit,
        // instead of opening another activity.
        currentFragment.search(searchKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //1 设置参数
        Bundle extras = getIntent().getExtras();
        // Extras are read before super.onCreate, so searchKey and barcode are set if onBeforeInit
        // runs from within it. With no extras, both stay null and reach the fragment as null.
        if (!AppUtils.isEmptyObject(extras) && !extras.isEmpty()) {
            searchKey = extras.getString(ParamKey.KEY_SEARCH_KEY.getKeyName());
            barcode = extras.getString(ParamKey.KEY_BARCODE.getKeyName());
        }
        //2 页面初始化
        super.onCreate(savedInstanceState);

        //3 搜索框
        if (!StringUtils.isEmpty(searchKey)) {
            searchEditText.setText(searchKey);
            // Puts the cursor at the end of the prefilled keyword.
            searchEditText.setSelection(searchKey.length());
        }
        hideClassifyButton();
        hideTabLayout();

    }

    @Override
    protected void onBeforeInit() {
        GoodsSearchFragment fragment = GoodsSearchFragment.newInstance(searchKey, barcode, true);
        currentFragment = fragment;
        fragmentList.add(fragment);
    }

    @Override
    protected CommonBaseFragment createFragment() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating goods_list, so this screen has no edit item and edit mode
        // cannot be toggled.
        return true;
    }
}
