/*
 * Assigns the edit text and the CommonRecyclerView of a LogisticsServiceCompetitionViewHolder from
 * the row view, then nulls both on unbind.
 */
package com.quatevex.yishopseller.ViewHolder.LogisticsService;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class LogisticsServiceCompetitionViewHolder_ViewBinding implements Unbinder {
  private LogisticsServiceCompetitionViewHolder target;

  public LogisticsServiceCompetitionViewHolder_ViewBinding(
      LogisticsServiceCompetitionViewHolder target, View source) {
    this.target = target;

    target.competitionEdidText = Utils.findRequiredViewAsType(source, R.id.item_logistics_service_competitionEditText, "field 'competitionEdidText'", EditText.class);
    // Casting to CommonRecyclerView means the layout must use that class, or a subclass, for this
    // ID. A plain RecyclerView there makes binding throw.
    target.commonRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_logistics_service_competition_recyclerView, "field 'commonRecyclerView'", CommonRecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsServiceCompetitionViewHolder target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.competitionEdidText = null;
    target.commonRecyclerView = null;
  }
}
