/*
 * Holds the keyword-type spinner and keyword text field of one order-filter row, and ButterKnife
 * binds both in the constructor.
 */
package com.quatevex.yishopseller.ViewHolder.Order;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class OrderFilterKeyWordViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.spinner_keyword_type)
    public Spinner spinner;
    @BindView(R.id.et_keyword)
    public CommonEditText et_keyword;

    public OrderFilterKeyWordViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // The tag lets code that holds only the row view, such as a click or text callback,
        // recover this holder.
        view.setTag(this);
    }
}
