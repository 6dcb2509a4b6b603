/*
 * Row holder for a courier entry, with a selection layout and button plus name, state, work, phone
 * and distance texts, all bound by ButterKnife in the constructor.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class CourierViewHolder  extends RecyclerView.ViewHolder {

  @BindView(R.id.item_courier_choiceLayout)
  public RelativeLayout choiceLayout;


  @BindView(R.id.item_courier_choiceImageButton)
  public ImageButton choiceImageButton;

  @BindView(R.id.item_courier_nameTextView)
  public TextView nameTextView;

  @BindView(R.id.item_courier_stateTextView)
  public TextView stateTextView;

  @BindView(R.id.item_courier_workTextView)
  public TextView workTextView;

  @BindView(R.id.item_courier_phoneTextView)
  public TextView phoneTextView;

  @BindView(R.id.item_courier_distanceTextView)
  public TextView distanceTextView;

  public CourierViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this,itemView);
    // Storing the holder as the row's tag lets code that holds only the row view recover it
    // through getTag().
    itemView.setTag(this);
  }
}
