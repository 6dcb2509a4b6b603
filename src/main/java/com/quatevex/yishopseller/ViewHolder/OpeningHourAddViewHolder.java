/*
 * Holds a row with one add button, bound by ButterKnife at construction.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class OpeningHourAddViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.btn_add_week)
    public Button btn_add_week;

    /**
     * This constructor does not tag the row view with the holder.
     */
    public OpeningHourAddViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
