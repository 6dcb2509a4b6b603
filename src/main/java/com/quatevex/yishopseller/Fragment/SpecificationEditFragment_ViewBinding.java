/*
 * Connects SpecificationEditFragment to its inflated layout. The constructor looks up the list and
 * the price tip by ID. It routes the confirm button to the fragment's onClick through a debouncing
 * listener, which drops repeated taps that arrive in quick succession. unbind clears the fields
 * and the listener and can run only once.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class SpecificationEditFragment_ViewBinding implements Unbinder {
  private SpecificationEditFragment target;

  private View viewConfirmButton;

  public SpecificationEditFragment_ViewBinding(final SpecificationEditFragment target,
      View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw an IllegalStateException naming the field when the ID is
    // absent from the layout, so a missing view fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_specification_edit_recyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
    target.mPriceTip = Utils.findRequiredView(source, R.id.fragment_specification_edit_price_tip, "field 'mPriceTip'");
    view = Utils.findRequiredView(source, R.id.fragment_specification_edit_confirmButton, "method 'onClick'");
    viewConfirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SpecificationEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mPriceTip = null;

    // Removing the listener stops the button from calling into the fragment after its fields are
    // cleared.
    viewConfirmButton.setOnClickListener(null);
    viewConfirmButton = null;
  }
}
