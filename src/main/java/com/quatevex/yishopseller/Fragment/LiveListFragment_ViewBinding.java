/*
 * Binds LiveListFragment's recycler view and pull layout by id. It routes clicks on the close icon
 * to target.onClick through a debouncing listener; list item clicks are not wired here. unbind
 * clears the two fields and the listener and throws if called a second time.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonRecyclerViewChanage;

import me.zongren.pullablelayout.Main.PullableLayout;

public class LiveListFragment_ViewBinding implements Unbinder {
  private LiveListFragment target;

  private View closeView;

  public LiveListFragment_ViewBinding(final LiveListFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_data_list_recyclerView, "field 'mRecyclerView'", CommonRecyclerViewChanage.class);
    target.mPullableLayout = Utils.findRequiredViewAsType(source, R.id.layout_data_list_pullLayout, "field 'mPullableLayout'", PullableLayout.class);
    view = Utils.findRequiredView(source, R.id.imageViewClose, "method 'onClick'");
    // The close icon is kept so unbind can remove its listener, since the fragment has no field
    // for it.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPullableLayout = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
