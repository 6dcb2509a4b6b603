/*
 * Fills the seven public CourierViewHolder fields from the row view when ButterKnife binds the
 * holder, and clears them in unbind. Lookups follow field order, and unbind nulls the same seven
 * in the same order. Both lists must change together when a field is added or removed.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class CourierViewHolder_ViewBinding implements Unbinder {
  private CourierViewHolder target;

  public CourierViewHolder_ViewBinding(CourierViewHolder target, View source) {
    this.target = target;

    // choiceLayout and choiceImageButton are cast to RelativeLayout and ImageButton. The row
    // layout must declare those exact widget types, or subclasses of them, or binding throws.
    target.choiceLayout = Utils.findRequiredViewAsType(source, R.id.item_courier_choiceLayout, "field 'choiceLayout'", RelativeLayout.class);
    target.choiceImageButton = Utils.findRequiredViewAsType(source, R.id.item_courier_choiceImageButton, "field 'choiceImageButton'", ImageButton.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_courier_nameTextView, "field 'nameTextView'", TextView.class);
    target.stateTextView = Utils.findRequiredViewAsType(source, R.id.item_courier_stateTextView, "field 'stateTextView'", TextView.class);
    target.workTextView = Utils.findRequiredViewAsType(source, R.id.item_courier_workTextView, "field 'workTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.item_courier_phoneTextView, "field 'phoneTextView'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.item_courier_distanceTextView, "field 'distanceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CourierViewHolder target = this.target;
    // Throws on a repeat call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choiceLayout = null;
    target.choiceImageButton = null;
    target.nameTextView = null;
    target.stateTextView = null;
    target.workTextView = null;
    target.phoneTextView = null;
    target.distanceTextView = null;
  }
}
