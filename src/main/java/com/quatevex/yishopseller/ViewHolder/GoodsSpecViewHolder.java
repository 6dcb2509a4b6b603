/*
 * Holds one specification row: a label and two CommonEditText inputs, one for price and one for
 * number, all bound by ButterKnife at construction.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class GoodsSpecViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_goods_specTextView)
    public TextView goodsSpecTextView;

    /**
     * Both inputs are CommonEditText, so the row layout must use that class for these ids.
     */
    @BindView(R.id.item_goods_spec_priceEditText)
    public CommonEditText goodsSpecPriceEditText;

    @BindView(R.id.item_goods_spec_numEditText)
    public CommonEditText goodsSpecNumEditText;

    public GoodsSpecViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The tag makes this holder reachable from the row view alone.
        itemView.setTag(this);
    }
}
