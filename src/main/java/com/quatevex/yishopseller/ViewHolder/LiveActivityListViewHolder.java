/*
 * Holds one row of a list with a title label and a selection marker, bound by ButterKnife.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class LiveActivityListViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.textViewLiveTitle)
    public TextView textViewLiveTitle;

    @BindView(R.id.imageViewSelect)
    public View imageViewSelect;


    /**
     * Unlike the goods holders, this constructor does not tag the row view with the holder.
     */
    public LiveActivityListViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
