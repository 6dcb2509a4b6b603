/*
 * Binds the four LogisticsServiceAssignViewHolder fields from the row view and releases them in
 * unbind. The nested list is looked up by fragment_assignRecyclerView, an ID without the item_
 * prefix the other three use. It must still sit inside this row's layout, because the lookup only
 * searches under source.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class LogisticsServiceAssignViewHolder_ViewBinding implements Unbinder {
  private LogisticsServiceAssignViewHolder target;

  public LogisticsServiceAssignViewHolder_ViewBinding(LogisticsServiceAssignViewHolder target,
      View source) {
    this.target = target;

    // The field name assignEdtiText and the quoted name in the error text match each other, so
    // change both together when renaming.
    target.assignEdtiText = Utils.findRequiredViewAsType(source, R.id.item_logistics_service_assignEditText, "field 'assignEdtiText'", EditText.class);
    target.courierChoiceTextView = Utils.findRequiredViewAsType(source, R.id.item_logistics_service_assign_courier_choiceTextView, "field 'courierChoiceTextView'", TextView.class);
    target.courierChoiceImageView = Utils.findRequiredViewAsType(source, R.id.item_logistics_service_assign_courier_choiceImageView, "field 'courierChoiceImageView'", ImageView.class);
    target.assignRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_assignRecyclerView, "field 'assignRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsServiceAssignViewHolder target = this.target;
    // Repeat calls throw, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assignEdtiText = null;
    target.courierChoiceTextView = null;
    target.courierChoiceImageView = null;
    target.assignRecyclerView = null;
  }
}
