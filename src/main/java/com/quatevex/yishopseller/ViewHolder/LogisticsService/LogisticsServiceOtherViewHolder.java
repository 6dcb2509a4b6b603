/*
 * Row holder with a choice image, a name text and a default label text, all bound by ButterKnife.
 * The constructor also tags the row with the holder so getTag() on the row returns it.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class LogisticsServiceOtherViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.item_logistics_service_choiceImageView)
  public ImageView choiceImageView;

  @BindView(R.id.item_logistics_service_nameTextView)
  public TextView nameTextView;

  @BindView(R.id.item_logistics_service_defaultTextView)
  public TextView defaultTextView;

  public LogisticsServiceOtherViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this,itemView);
    itemView.setTag(this);
  }
}
