/*
 * Holds the widgets of one editable specification row: a name label, inventory and price inputs of
 * type CommonEditText, and a plain View with id view_priceEditText_line. The constructor fills
 * them through ButterKnife.bind and then sets the holder as the row view's tag.
 */
package com.quatevex.yishopseller.ViewHolder.Specification;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class ViewHolderSpecificationEdit extends RecyclerView.ViewHolder {
    @BindView(R.id.item_specification_edit_nameTextView)
    public TextView nameTextView;

    @BindView(R.id.item_specification_edit_inventoryEditText)
    public CommonEditText inventoryEditText;

    @BindView(R.id.item_specification_edit_priceEditText)
    public CommonEditText priceEditText;

    @BindView(R.id.view_priceEditText_line)
    public View view_priceEditText_line;

    public ViewHolderSpecificationEdit(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
