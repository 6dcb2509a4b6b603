/*
 * Extends the base list binding with AddressListFragment's add-address button. It binds the button
 * into its field and forwards clicks through a debouncing listener to onClick. unbind clears its
 * own binding first, then lets the base binding clear the rest.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class AddressListFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  /**
   * Kept separate from the base class's target so this class can null its own reference
   * independently.
   */
  private AddressListFragment target5;

  private View addAddressView;

  public AddressListFragment_ViewBinding(AddressListFragment target, View source) {
    super(target, source);

    this.target5 = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address' and method 'onClick'");
    target.tv_add_address = Utils.castView(view, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListFragment target = this.target5;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target.tv_add_address = null;

    addAddressView.setOnClickListener(null);
    addAddressView = null;

    // The base bindings are released last, after this class's own field and listener are cleared.
    super.unbind();
  }
}
