/*
 * Holds the center item of the index list: a layout and a count text for the unship ids, and a
 * layout and a count text for the take ids. The constructor binds the four fields through
 * ButterKnife and does not set the view's tag.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class IndexCenterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_unship_layout)
    public LinearLayout unshipLayout;

    @BindView(R.id.fragment_index_unship_messageCountTextView)
    public TextView unShipMessageCountTextView;

    @BindView(R.id.fragment_index_take_layout)
    public LinearLayout unTakeLayout;

    @BindView(R.id.fragment_index_take_messageCountTextView)
    public TextView unTakeMessageCountTextView;

    public IndexCenterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
