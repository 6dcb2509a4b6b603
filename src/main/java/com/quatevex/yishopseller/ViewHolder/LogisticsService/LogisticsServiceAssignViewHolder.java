/*
 * Holder for a row with an edit text, a courier choice text and image, and a nested RecyclerView,
 * all bound by ButterKnife in the constructor.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class LogisticsServiceAssignViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.item_logistics_service_assignEditText)
  public EditText assignEdtiText;

  @BindView(R.id.item_logistics_service_assign_courier_choiceTextView)
  public TextView courierChoiceTextView;

  @BindView(R.id.item_logistics_service_assign_courier_choiceImageView)
  public ImageView courierChoiceImageView;

  @BindView(R.id.fragment_assignRecyclerView)
  public RecyclerView assignRecyclerView;

  public LogisticsServiceAssignViewHolder(View itemView) {
    super(itemView);
    // Unlike ChoiceCourierViewHolder and CourierViewHolder, this constructor sets no tag on
    // itemView.
    ButterKnife.bind(this,itemView);

  }
}
