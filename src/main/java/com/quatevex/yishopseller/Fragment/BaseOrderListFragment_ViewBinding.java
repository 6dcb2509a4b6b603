/*
 * Extends the data-list binding by also binding the recycler view into BaseOrderListFragment's
 * commonRecyclerViewChanage field. unbind clears that field and its own fragment reference before
 * calling super.unbind, so a second call throws before the parent's unbind runs.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonRecyclerViewChanage;

public class BaseOrderListFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  private BaseOrderListFragment fragment;

  public BaseOrderListFragment_ViewBinding(BaseOrderListFragment fragment, View source) {
    super(fragment, source);
    this.fragment = fragment;

    fragment.commonRecyclerViewChanage = Utils.findRequiredViewAsType(source, R.id.layout_data_list_recyclerView, "field 'commonRecyclerViewChanage'", CommonRecyclerViewChanage.class);
  }

  @Override
  public void unbind() {
    BaseOrderListFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.commonRecyclerViewChanage = null;

    super.unbind();
  }
}
