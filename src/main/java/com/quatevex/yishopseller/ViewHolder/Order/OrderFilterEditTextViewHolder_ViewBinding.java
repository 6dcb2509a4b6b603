/*
 * Assigns the two fields of the edit-text filter holder from a row view and clears them again, and
 * unbind is allowed only once per binding object.
 */
package com.quatevex.yishopseller.ViewHolder.Order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class OrderFilterEditTextViewHolder_ViewBinding implements Unbinder {
  private OrderFilterEditTextViewHolder target;

  public OrderFilterEditTextViewHolder_ViewBinding(OrderFilterEditTextViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view there has another type, so a
    // layout mismatch shows up at bind time and not later as a null field.
    target.tv_keyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tv_keyword'", TextView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", CommonEditText.class);
  }

  @Override
  public void unbind() {
    OrderFilterEditTextViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a second unbind call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_keyword = null;
    target.et_keyword = null;
  }
}
