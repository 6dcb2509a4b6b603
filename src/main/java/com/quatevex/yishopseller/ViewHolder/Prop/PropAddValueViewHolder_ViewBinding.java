/*
 * Binds the property value holder from a row view. The two text fields are type-checked as
 * CommonEditText, the tip and delete views are fetched as any View, and unbind clears all four
 * once.
 */
package com.quatevex.yishopseller.ViewHolder.Prop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class PropAddValueViewHolder_ViewBinding implements Unbinder {
  private PropAddValueViewHolder target;

  public PropAddValueViewHolder_ViewBinding(PropAddValueViewHolder target, View source) {
    this.target = target;

    target.et_prop_vname = Utils.findRequiredViewAsType(source, R.id.et_prop_vname, "field 'et_prop_vname'", CommonEditText.class);
    target.et_prop_price = Utils.findRequiredViewAsType(source, R.id.et_prop_price, "field 'et_prop_price'", CommonEditText.class);
    // findRequiredView skips the type check and only requires that a view with this id exists.
    target.tv_tip = Utils.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
    target.img_delete = Utils.findRequiredView(source, R.id.img_delete, "field 'img_delete'");
  }

  @Override
  public void unbind() {
    PropAddValueViewHolder target = this.target;
    // A second unbind on the same binding throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_prop_vname = null;
    target.et_prop_price = null;
    target.tv_tip = null;
    target.img_delete = null;
  }
}
