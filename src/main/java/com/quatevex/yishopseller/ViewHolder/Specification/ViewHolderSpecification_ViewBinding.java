/*
 * Fills and clears nameTextView and valueTextView of a ViewHolderSpecification. The constructor
 * requires both ids under the row view as TextViews. unbind sets both fields to null after
 * dropping its own reference to the holder.
 */
package com.quatevex.yishopseller.ViewHolder.Specification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderSpecification_ViewBinding implements Unbinder {
  private ViewHolderSpecification target;

  public ViewHolderSpecification_ViewBinding(ViewHolderSpecification target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_specification_nameTextView, "field 'nameTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.item_specification_valueTextView, "field 'valueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared. A second unbind then
    // finds null and throws.
    ViewHolderSpecification target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.valueTextView = null;
  }
}
