/*
 * Assigns the two ChoiceCourierViewHolder fields from the row view and nulls them again on unbind.
 * ButterKnife.bind in the holder's constructor finds this class by its name and creates an
 * instance of it.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ChoiceCourierViewHolder_ViewBinding implements Unbinder {
  private ChoiceCourierViewHolder target;

  public ChoiceCourierViewHolder_ViewBinding(ChoiceCourierViewHolder target, View source) {
    this.target = target;

    // Each of the two lookups throws if its ID is missing or the view there has another type.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_choice_courier_nameTextView, "field 'nameTextView'", TextView.class);
    target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.item_choice_courier_deleteImageView, "field 'deleteImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChoiceCourierViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.deleteImageView = null;
  }
}
