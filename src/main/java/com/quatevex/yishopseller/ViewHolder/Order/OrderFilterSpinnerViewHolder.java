/*
 * Holds a spinner and its tip text for one order-filter row, and ButterKnife binds both when the
 * holder is created.
 */
package com.quatevex.yishopseller.ViewHolder.Order;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class OrderFilterSpinnerViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.spinner)
    public Spinner spinner;

    @BindView(R.id.tv_filter_spinner_tip)
    public TextView tv_filter_spinner_tip;

    public OrderFilterSpinnerViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Tagging the root view with the holder lets code that has the view reach its bound
        // spinner and tip.
        view.setTag(this);
    }
}
