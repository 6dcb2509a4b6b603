/*
 * System product list opened for a search: search text and barcode arguments become searchKey and
 * keyword, and both scan views are hidden.
 */
package com.quatevex.yishopseller.Fragment;

import android.os.Bundle;
import android.view.View;

import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ParamKey;

public class GoodsSystemSearchFragment extends GoodsSystemListFragment {

  @Override
  public void initViewModel() {
    // The parent's initViewModel is not called, so only these two fields come from the arguments.
    Bundle bundle = getArguments();
    if (AppUtils.isEmptyObject(bundle) || bundle.isEmpty()) {
      return;
    }

    searchKey = bundle.getString(ParamKey.KEY_SEARCH_KEY.getKeyName(), "");
    keyword = bundle.getString(ParamKey.KEY_BARCODE.getKeyName(), "");
  }

  @Override
  public void initListeners() {
    super.initListeners();

    mClassifyScanTextView.setVisibility(View.GONE);
    scanTextView.setVisibility(View.GONE);
  }
}
