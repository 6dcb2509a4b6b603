/*
 * Holds the layout and text of the bottom item in the index list. The constructor binds both
 * fields through ButterKnife but, unlike the classify and trade-config holders, does not put the
 * holder in the view's tag.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class IndexBottomViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_bottom_layout)
    public RelativeLayout layout;

    @BindView(R.id.fragment_index_bottom_textView)
    public TextView textView;

    public IndexBottomViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
