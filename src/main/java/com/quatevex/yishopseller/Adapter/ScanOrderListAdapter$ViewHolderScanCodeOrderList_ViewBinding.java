/*
 * Connects the fields of ScanOrderListAdapter.ViewHolderScanCodeOrderList to views in a row
 * layout, and releases them again. The constructor finds each field's view by id with
 * ButterKnife's required, type-checked lookup, and unbind clears them. ButterKnife.bind in the
 * view holder's constructor locates this class by its name.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ScanOrderListAdapter$ViewHolderScanCodeOrderList_ViewBinding implements Unbinder {
  private ScanOrderListAdapter.ViewHolderScanCodeOrderList target;

  public ScanOrderListAdapter$ViewHolderScanCodeOrderList_ViewBinding(
      ScanOrderListAdapter.ViewHolderScanCodeOrderList target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is missing from source or
    // has another type.
    target.cb_select_item = Utils.findRequiredViewAsType(source, R.id.cb_select_item, "field 'cb_select_item'", CheckBox.class);
    target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
    target.tv_shipping_type = Utils.findRequiredViewAsType(source, R.id.tv_shipping_type, "field 'tv_shipping_type'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanOrderListAdapter.ViewHolderScanCodeOrderList target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.cb_select_item = null;
    target.tv_order_sn = null;
    target.tv_shipping_type = null;
    target.tv_reason = null;
    target.tv_name = null;
    target.tv_time = null;
  }
}
