/*
 * Binds the name field, multi-enable image and sort field of the property-name holder from a row
 * view, and clears them on unbind, which may run only once.
 */
package com.quatevex.yishopseller.ViewHolder.Prop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class PropAddNameViewHolder_ViewBinding implements Unbinder {
  private PropAddNameViewHolder target;

  public PropAddNameViewHolder_ViewBinding(PropAddNameViewHolder target, View source) {
    this.target = target;

    target.et_prop_name = Utils.findRequiredViewAsType(source, R.id.et_prop_name, "field 'et_prop_name'", CommonEditText.class);
    // The image is checked to be an ImageView, and any other view type at this id makes binding
    // throw instead of assigning.
    target.img_prop_multi_enable = Utils.findRequiredViewAsType(source, R.id.img_prop_multi_enable, "field 'img_prop_multi_enable'", ImageView.class);
    target.et_prop_sort = Utils.findRequiredViewAsType(source, R.id.et_prop_sort, "field 'et_prop_sort'", CommonEditText.class);
  }

  @Override
  public void unbind() {
    PropAddNameViewHolder target = this.target;
    // Setting target to null first makes a repeat unbind throw here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_prop_name = null;
    target.img_prop_multi_enable = null;
    target.et_prop_sort = null;
  }
}
