/*
 * Fills and clears the four fields of a ViewHolderSpecificationEdit. The two inputs are checked to
 * be CommonEditText instances. view_priceEditText_line is fetched with findRequiredView, which
 * only requires the id to exist and accepts any View type. unbind sets all four fields to null and
 * throws if it is called a second time.
 */
package com.quatevex.yishopseller.ViewHolder.Specification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class ViewHolderSpecificationEdit_ViewBinding implements Unbinder {
  private ViewHolderSpecificationEdit target;

  public ViewHolderSpecificationEdit_ViewBinding(ViewHolderSpecificationEdit target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_specification_edit_nameTextView, "field 'nameTextView'", TextView.class);
    target.inventoryEditText = Utils.findRequiredViewAsType(source, R.id.item_specification_edit_inventoryEditText, "field 'inventoryEditText'", CommonEditText.class);
    target.priceEditText = Utils.findRequiredViewAsType(source, R.id.item_specification_edit_priceEditText, "field 'priceEditText'", CommonEditText.class);
    // No type check is made here because the field is declared as a plain View.
    target.view_priceEditText_line = Utils.findRequiredView(source, R.id.view_priceEditText_line, "field 'view_priceEditText_line'");
  }

  @Override
  public void unbind() {
    ViewHolderSpecificationEdit target = this.target;
    // The first unbind leaves target null, so this check makes any repeated call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.inventoryEditText = null;
    target.priceEditText = null;
    target.view_priceEditText_line = null;
  }
}
