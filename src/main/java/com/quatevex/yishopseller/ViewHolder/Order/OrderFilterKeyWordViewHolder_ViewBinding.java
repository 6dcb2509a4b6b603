/*
 * Looks up the spinner and keyword field in a row view, assigns them to the keyword filter holder,
 * and unbind clears both references once.
 */
package com.quatevex.yishopseller.ViewHolder.Order;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class OrderFilterKeyWordViewHolder_ViewBinding implements Unbinder {
  private OrderFilterKeyWordViewHolder target;

  public OrderFilterKeyWordViewHolder_ViewBinding(OrderFilterKeyWordViewHolder target,
      View source) {
    this.target = target;

    // The layout id is spinner_keyword_type while the field is named spinner, and the quoted text
    // only names the field in the lookup's error message.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner_keyword_type, "field 'spinner'", Spinner.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", CommonEditText.class);
  }

  @Override
  public void unbind() {
    OrderFilterKeyWordViewHolder target = this.target;
    // A repeat unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.et_keyword = null;
  }
}
