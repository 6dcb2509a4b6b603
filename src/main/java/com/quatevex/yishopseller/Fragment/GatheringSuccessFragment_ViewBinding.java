/*
 * Butter Knife view binding that fills the success screen's price and customer name text fields
 * from the root view and nulls them again on unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class GatheringSuccessFragment_ViewBinding implements Unbinder {
  private GatheringSuccessFragment target;

  public GatheringSuccessFragment_ViewBinding(GatheringSuccessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView.
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.fragment_gathering_success_priceTextView, "field 'priceTextView'", TextView.class);
    target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.fragment_gathering_success_customerNameTextView, "field 'customerNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GatheringSuccessFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTextView = null;
    target.customerNameTextView = null;
  }
}
