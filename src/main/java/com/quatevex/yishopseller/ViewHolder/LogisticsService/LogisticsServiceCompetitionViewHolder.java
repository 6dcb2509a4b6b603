/*
 * Row holder pairing an edit text with a CommonRecyclerView list. ButterKnife binds both in the
 * constructor, which also stores the holder as the row's tag so getTag() returns it.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class LogisticsServiceCompetitionViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.item_logistics_service_competitionEditText)
  public EditText competitionEdidText;

  @BindView(R.id.item_logistics_service_competition_recyclerView)
  public CommonRecyclerView commonRecyclerView;

  public LogisticsServiceCompetitionViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this,itemView);
    itemView.setTag(this);
  }
}
