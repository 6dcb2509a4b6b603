/*
 * Fills and clears the three fields of a ViewHolderSpecificationTitle. Every id must exist under
 * the row view, or construction throws.
 */
package com.quatevex.yishopseller.ViewHolder.Specification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderSpecificationTitle_ViewBinding implements Unbinder {
  private ViewHolderSpecificationTitle target;

  public ViewHolderSpecificationTitle_ViewBinding(ViewHolderSpecificationTitle target,
      View source) {
    this.target = target;

    // topLineView uses findRequiredView because its field type is View, so a view of any class
    // with this id is accepted.
    target.topLineView = Utils.findRequiredView(source, R.id.item_specification_list_title_topLineView, "field 'topLineView'");
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_specification_list_title_nameTextView, "field 'nameTextView'", TextView.class);
    target.editNameTextView = Utils.findRequiredViewAsType(source, R.id.item_specification_list_title_editNameTextView, "field 'editNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderSpecificationTitle target = this.target;
    // The first call clears target, so this check makes any later call throw instead of clearing
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLineView = null;
    target.nameTextView = null;
    target.editNameTextView = null;
  }
}
