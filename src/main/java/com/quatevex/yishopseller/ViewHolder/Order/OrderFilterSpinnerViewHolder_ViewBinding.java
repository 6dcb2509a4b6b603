/*
 * Binds the spinner and tip text view of the spinner filter holder from a row view, and unbind
 * drops both references so the holder stops keeping those views.
 */
package com.quatevex.yishopseller.ViewHolder.Order;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class OrderFilterSpinnerViewHolder_ViewBinding implements Unbinder {
  private OrderFilterSpinnerViewHolder target;

  public OrderFilterSpinnerViewHolder_ViewBinding(OrderFilterSpinnerViewHolder target,
      View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    // This lookup works like the one above: it throws if the id is missing or is not a TextView,
    // and it names the field in the message.
    target.tv_filter_spinner_tip = Utils.findRequiredViewAsType(source, R.id.tv_filter_spinner_tip, "field 'tv_filter_spinner_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderFilterSpinnerViewHolder target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.tv_filter_spinner_tip = null;
  }
}
