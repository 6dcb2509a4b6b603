/*
 * Holds the views of one goods attribute row: a point tip, a name, a selected attribute name, an
 * arrow image, a nested CommonRecyclerView, a line view and an edit text. ButterKnife fills all
 * seven in the constructor, and the holder is kept as the row view's tag.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class ViewHolderGoodsRequiredAttribute extends RecyclerView.ViewHolder {

    @BindView(R.id.item_goods_required_attribute_pointTipTextView)
    public TextView pointTipTextView;

    @BindView(R.id.item_goods_required_attribute_nameTextView)
    public TextView nameTextView;

    @BindView(R.id.item_goods_required_attribute_selectedAttributeNameTextView)
    public TextView selectedAttributeNameTextView;

    @BindView(R.id.item_goods_required_attribute_arrowImageView)
    public ImageView arrowImageView;

    /**
     * The nested list is a CommonRecyclerView, so the layout must use that class for this id or
     * binding fails.
     */
    @BindView(R.id.item_goods_required_attribute_recyclerView)
    public CommonRecyclerView recyclerView;
    @BindView(R.id.item_goods_required_attribute_lineView)
    public View lineView;
    @BindView(R.id.item_goods_required_attribute_textEditText)
    public EditText textEditText;

    public ViewHolderGoodsRequiredAttribute(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }

}
