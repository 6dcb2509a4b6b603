/*
 * Binds nameTextView of a ViewHolderSpecificationListContent from the row view and throws if that
 * id is missing or is not a TextView. unbind sets the field back to null.
 */
package com.quatevex.yishopseller.ViewHolder.Specification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderSpecificationListContent_ViewBinding implements Unbinder {
  private ViewHolderSpecificationListContent target;

  public ViewHolderSpecificationListContent_ViewBinding(ViewHolderSpecificationListContent target,
      View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_specification_list_content_nameTextView, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderSpecificationListContent target = this.target;
    // target becomes null after the first unbind, so calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
