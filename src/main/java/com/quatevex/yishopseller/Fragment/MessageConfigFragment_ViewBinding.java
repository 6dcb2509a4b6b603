/*
 * Binds MessageConfigFragment's pull layout and recycler view from the inflated layout, throwing
 * if either id is missing or of another type. unbind clears both fields and throws if it is called
 * a second time.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonRecyclerViewChanage;

import me.zongren.pullablelayout.Main.PullableLayout;

public class MessageConfigFragment_ViewBinding implements Unbinder {
  private MessageConfigFragment target;

  public MessageConfigFragment_ViewBinding(MessageConfigFragment target, View source) {
    this.target = target;

    target.mPullableLayout = Utils.findRequiredViewAsType(source, R.id.layout_data_list_pullLayout, "field 'mPullableLayout'", PullableLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.layout_data_list_recyclerView, "field 'mRecyclerView'", CommonRecyclerViewChanage.class);
  }

  @Override
  public void unbind() {
    MessageConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind reach the exception above.
    this.target = null;

    target.mPullableLayout = null;
    target.mRecyclerView = null;
  }
}
