/*
 * Holds one settings row with a label and an image toggle, bound by ButterKnife when the holder is
 * built.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class MessageConfigViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_message_config_itemTextView)
    public TextView textView;

    @BindView(R.id.fragment_message_config_itemImageView)
    public ImageView openImageView;

    /**
     * The row view is not tagged here, so getTag() on it will not return this holder unless other
     * code sets it.
     */
    public MessageConfigViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
