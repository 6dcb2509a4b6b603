/*
 * Product list opened for a search: the factory packs search text, barcode and an alarm flag into
 * arguments, and initViewModel copies the first two into searchKey and filter.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;

import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ParamKey;

import java.util.List;

/**
 * 商品搜索
 */

public class GoodsSearchFragment extends GoodsListFragment {
  public static GoodsSearchFragment newInstance(String search, String barcode, boolean alarm) {
    GoodsSearchFragment goodsSearchFragment = new GoodsSearchFragment();
    Bundle bundle = new Bundle();
    bundle.putString(ParamKey.KEY_SEARCH_KEY.getKeyName(), search);
    bundle.putString(ParamKey.KEY_BARCODE.getKeyName(), barcode);
    bundle.putBoolean(ParamKey.KEY_ALARM.getKeyName(), alarm);
    goodsSearchFragment.setArguments(bundle);
    return goodsSearchFragment;
  }

  @Override
  public void initViewModel() {
    // The parent reads the arguments first; searchKey and the barcode filter are then overwritten
    // from them.
    super.initViewModel();

    Bundle bundle = getArguments();
    if (AppUtils.isEmptyObject(bundle) || bundle.isEmpty()) {
      return;
    }

    // Missing keys fall back to empty strings, not null.
    searchKey = bundle.getString(ParamKey.KEY_SEARCH_KEY.getKeyName(), "");
    filter = bundle.getString(ParamKey.KEY_BARCODE.getKeyName(), "");
  }

  @Override
  public void refresh() {
    // Clearing before the request makes the results replace the list; false marks it as not a
    // pull-to-refresh.
    adapter.getItems().clear();
    refreshData(false);
  }

  @Override
  public void showImages(List<String> images) {
  }
}
