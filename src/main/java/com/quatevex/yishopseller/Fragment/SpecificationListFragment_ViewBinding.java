/*
 * Looks up the list and confirm button of SpecificationListFragment by ID when its layout is
 * bound, and clears both fields on unbind. No click listeners are attached here; the fragment
 * attaches its own in onCreateView.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class SpecificationListFragment_ViewBinding implements Unbinder {
  private SpecificationListFragment target;

  public SpecificationListFragment_ViewBinding(SpecificationListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
    target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mConfirmButton'", Button.class);
  }

  @Override
  public void unbind() {
    SpecificationListFragment target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mConfirmButton = null;
  }
}
