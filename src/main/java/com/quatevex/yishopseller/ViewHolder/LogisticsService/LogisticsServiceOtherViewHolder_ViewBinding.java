/*
 * Binds the three LogisticsServiceOtherViewHolder fields from the row view and releases them in
 * unbind, which may run only once.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class LogisticsServiceOtherViewHolder_ViewBinding implements Unbinder {
  private LogisticsServiceOtherViewHolder target;

  public LogisticsServiceOtherViewHolder_ViewBinding(LogisticsServiceOtherViewHolder target,
      View source) {
    this.target = target;

    // All three lookups are typed, so a missing ID or a widget of another type in the row layout
    // throws while the holder is being built, not at first use.
    target.choiceImageView = Utils.findRequiredViewAsType(source, R.id.item_logistics_service_choiceImageView, "field 'choiceImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_logistics_service_nameTextView, "field 'nameTextView'", TextView.class);
    target.defaultTextView = Utils.findRequiredViewAsType(source, R.id.item_logistics_service_defaultTextView, "field 'defaultTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LogisticsServiceOtherViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choiceImageView = null;
    target.nameTextView = null;
    target.defaultTextView = null;
  }
}
