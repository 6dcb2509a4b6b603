/*
 * Holds a tip label and the from and to text fields of a time row in the order filter list, bound
 * by ButterKnife on construction.
 */
package com.quatevex.yishopseller.ViewHolder.Order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class OrderFilterTimeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_time_tip)
    public TextView tv_time_tip;

    @BindView(R.id.et_from)
    public EditText et_from;

    @BindView(R.id.et_to)
    public EditText et_to;

    public OrderFilterTimeViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Like the other order filter holders, it stores itself as the row view's tag.
        view.setTag(this);
    }
}
