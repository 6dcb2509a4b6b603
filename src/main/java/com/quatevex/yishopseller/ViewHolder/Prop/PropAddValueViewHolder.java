/*
 * Holds the value-name and price CommonEditText fields of one property value row, together with a
 * tip view and a delete view that are both typed only as View.
 */
package com.quatevex.yishopseller.ViewHolder.Prop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class PropAddValueViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.et_prop_vname)
    public CommonEditText et_prop_vname;

    @BindView(R.id.et_prop_price)
    public CommonEditText et_prop_price;

    @BindView(R.id.tv_tip)
    public View tv_tip;

    @BindView(R.id.img_delete)
    public View img_delete;

    public PropAddValueViewHolder(View view) {
        super(view);
        // ButterKnife.bind fills all four fields, and no tag is set on the row view.
        ButterKnife.bind(this, view);
    }
}
