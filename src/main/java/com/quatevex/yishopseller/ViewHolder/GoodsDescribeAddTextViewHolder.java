/*
 * Holds the text input of one RecyclerView row, filled by ButterKnife when the holder is built.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class GoodsDescribeAddTextViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_goods_describe_add_text_editText)
    public EditText addTextEditText;

    public GoodsDescribeAddTextViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Tagging lets code that has only the row view reach this holder through getTag().
        view.setTag(this);
    }
}
