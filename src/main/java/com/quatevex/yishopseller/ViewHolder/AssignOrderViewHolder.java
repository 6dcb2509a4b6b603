/*
 * Holds the checkbox and text views of one row in the order-assignment list, and binds them once
 * when the row view is created.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

/**
 * 指派订单ViewHolder
 */
public class AssignOrderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_assign_order_choiceCheckBox)
    public CheckBox choiceCheckBox;
    @BindView(R.id.item_assign_order_shopTextView)
    public TextView shopTextView;
    @BindView(R.id.item_assign_order_personTextView)
    public TextView personTextView;
    @BindView(R.id.item_assign_order_phoneTextView)
    public TextView phoneTextView;
    @BindView(R.id.item_assign_order_addressTextView)
    public TextView addressTextView;

    public AssignOrderViewHolder(View view) {
        super(view);
        // Binding runs in the constructor, so every field is set before the adapter first fills
        // this row; a missing id fails here, when the row is created.
        ButterKnife.bind(this, view);
        // Storing the holder as the view's tag lets code that has only the row view cast the tag
        // back and reach these fields.
        view.setTag(this);
    }

}
