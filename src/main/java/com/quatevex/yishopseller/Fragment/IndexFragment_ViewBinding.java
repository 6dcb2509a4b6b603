/*
 * Binds three views of IndexFragment's data-list layout to the fragment's fields by id: the pull
 * layout, the recycler view and its wrapper. unbind nulls them again, and no click listeners are
 * attached here.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonRecyclerViewChanage;

import me.zongren.pullablelayout.Main.PullableLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    target.mPullLayout = Utils.findRequiredViewAsType(source, R.id.layout_data_list_pullLayout, "field 'mPullLayout'", PullableLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_data_list_recyclerView, "field 'mRecyclerView'", CommonRecyclerViewChanage.class);
    target.layout_data_list_wrapper = Utils.findRequiredView(source, R.id.layout_data_list_wrapper, "field 'layout_data_list_wrapper'");
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullLayout = null;
    target.mRecyclerView = null;
    target.layout_data_list_wrapper = null;
  }
}
