/*
 * Row holder with a name text and a delete icon. The constructor binds both through ButterKnife
 * and stores the holder as the item view's tag.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ChoiceCourierViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.item_choice_courier_nameTextView)
  public TextView nameTextView;

  @BindView(R.id.item_choice_courier_deleteImageView)
  public ImageView deleteImageView;

  public ChoiceCourierViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this,itemView);
    // The tag lets code that holds only the row view get this holder back through getTag().
    itemView.setTag(this);
  }
}
