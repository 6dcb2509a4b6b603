/*
 * Holds the name field, sort field and multi-enable image of a property-add row. Unlike the order
 * filter holders, it does not set itself as the row view's tag, so it cannot be read back from
 * getTag.
 */
package com.quatevex.yishopseller.ViewHolder.Prop;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class PropAddNameViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.et_prop_name)
    public CommonEditText et_prop_name;

    @BindView(R.id.img_prop_multi_enable)
    public ImageView img_prop_multi_enable;

    @BindView(R.id.et_prop_sort)
    public CommonEditText et_prop_sort;

    public PropAddNameViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
