/*
 * Holds one editable field row: a name input, a type selector with its label, a required checkbox
 * and a delete label, all bound by ButterKnife.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseEditText;

public class GoodsUserInfomationContentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_goods_user_infomation_nameEditText)
    public BaseEditText nameEditText;

    /**
     * Kept as a plain View; only its presence in the row matters for binding.
     */
    @BindView(R.id.item_goods_user_infomation_typeLinearLayout)
    public View typeLayout;

    @BindView(R.id.item_goods_user_infomation_typeTextView)
    public TextView typeTextView;

    @BindView(R.id.item_goods_user_infomation_is_requireCheckbox)
    public CheckBox isRequireCheckbox;

    @BindView(R.id.item_goods_user_infomation_deleteTextView)
    public TextView deleteTextView;

    public GoodsUserInfomationContentViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        // Tagging the row view lets code get back to this holder with getTag().
        view.setTag(this);
    }
}
