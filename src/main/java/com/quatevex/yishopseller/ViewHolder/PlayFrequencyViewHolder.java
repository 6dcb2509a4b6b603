/*
 * Holds a RecyclerView row's RelativeLayout container, a text view and an image view. The
 * constructor binds them from itemView with Butter Knife and stores the holder as the row view's
 * tag, so later code can read it back with getTag().
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class PlayFrequencyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_play_frequency_layout)
    public RelativeLayout layout;
    @BindView(R.id.item_play_frequency_textView)
    public TextView textView;
    @BindView(R.id.item_play_frequency_imageView)
    public ImageView imageView;

    public PlayFrequencyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
