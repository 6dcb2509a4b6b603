/*
 * Holds one item of a week list: a container layout, a text and a status image. The constructor
 * binds the three fields through ButterKnife and leaves the view's tag unset.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class WeekViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_week_item_layout)
    public LinearLayout layout;

    @BindView(R.id.fragment_week_itemTextView)
    public TextView textView;

    @BindView(R.id.fragment_week_item_statusImageView)
    public ImageView statusImageView;

    public WeekViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
