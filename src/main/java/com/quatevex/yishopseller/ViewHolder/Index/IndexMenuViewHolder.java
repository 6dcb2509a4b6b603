/*
 * Holds one menu cell of the index list: an icon, a label and a message-count text. The
 * constructor binds all three fields through ButterKnife; the holder is not stored in the view's
 * tag.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class IndexMenuViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_menuImageView)
    public ImageView menuImageView;

    @BindView(R.id.fragment_index_menuTextView)
    public TextView menuTextView;

    @BindView(R.id.fragment_index_menu_message_countTextView)
    public TextView messageCountTextView;

    public IndexMenuViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
