/*
 * Binds the tip label and the from and to edit fields of the time filter holder from a row view,
 * and unbind nulls all three and refuses a second call.
 */
package com.quatevex.yishopseller.ViewHolder.Order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class OrderFilterTimeViewHolder_ViewBinding implements Unbinder {
  private OrderFilterTimeViewHolder target;

  public OrderFilterTimeViewHolder_ViewBinding(OrderFilterTimeViewHolder target, View source) {
    this.target = target;

    target.tv_time_tip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'tv_time_tip'", TextView.class);
    // Both range fields use the stock EditText type, unlike the CommonEditText fields in the other
    // filter holders, so the lookup checks against EditText.
    target.et_from = Utils.findRequiredViewAsType(source, R.id.et_from, "field 'et_from'", EditText.class);
    target.et_to = Utils.findRequiredViewAsType(source, R.id.et_to, "field 'et_to'", EditText.class);
  }

  @Override
  public void unbind() {
    OrderFilterTimeViewHolder target = this.target;
    // Target is nulled before the fields, so a repeated unbind stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time_tip = null;
    target.et_from = null;
    target.et_to = null;
  }
}
