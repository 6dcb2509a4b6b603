/*
 * Holds the whole row layout, the name label and the check box of one freight-template choice row;
 * the constructor binds them through ButterKnife, then sets the holder as the view's tag so getTag
 * on the row returns it.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

/**
 * 商品编辑 运费模版 ViewHolder
 */

public class FreightMouldViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_freight_mould_layout)
    public LinearLayout linearLayout;//整个布局
    @BindView(R.id.item_freight_mould_textView)
    public TextView textView;//名字
    @BindView(R.id.item_freight_mould_checkbox)
    public CheckBox checkBox;
    public FreightMouldViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setTag(this);
    }
}
