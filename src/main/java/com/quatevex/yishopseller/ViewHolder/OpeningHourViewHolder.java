/*
 * Row holder for a RecyclerView that shows a weekday, its own nested list of periods and an
 * add-period button.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class OpeningHourViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ll_week)
    public View ll_week;

    @BindView(R.id.tv_week)
    public TextView tv_week;

    @BindView(R.id.rl_period)
    public RecyclerView rl_period;

    @BindView(R.id.btn_add_period)
    public Button btn_add_period;

    public OpeningHourViewHolder(View itemView) {
        super(itemView);
        // Fills all four fields through OpeningHourViewHolder_ViewBinding, which fails if any of
        // the ids is absent from the row. The Unbinder this call returns is not stored.
        ButterKnife.bind(this, itemView);
    }
}
