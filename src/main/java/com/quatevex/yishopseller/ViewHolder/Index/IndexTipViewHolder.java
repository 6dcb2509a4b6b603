/*
 * Holds the single tip text of an index list item, bound by id through ButterKnife in the
 * constructor; the holder is not placed in the view's tag.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class IndexTipViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_tip_textView)
    public TextView textView;

    public IndexTipViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
