/*
 * Holds the label and the CommonEditText input of one order-filter row in a RecyclerView, and
 * ButterKnife fills both fields when the holder is built.
 */
package com.quatevex.yishopseller.ViewHolder.Order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class OrderFilterEditTextViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_keyword)
    public TextView tv_keyword;
    @BindView(R.id.et_keyword)
    public CommonEditText et_keyword;

    public OrderFilterEditTextViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Storing the holder as the row view's tag lets code that has only the view get this
        // holder back.
        view.setTag(this);
    }
}
