/*
 * Holds the views of one RecyclerView row: a goods image, name and count texts, an editable
 * quantity field of the project's CommonEditText type, and a checkbox. The constructor binds all
 * seven annotated fields from itemView and stores the holder as the view's tag.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class OrderPartDeliveryViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_order_part_delivery_goodsImageView)
    public ImageView goodsImageView;
    @BindView(R.id.item_order_part_delivery_goods_nameTextView)
    public TextView goodsNameTextView;
    @BindView(R.id.item_order_part_delivery_goodsNumberTextView)
    public TextView goodsNumberTextView;
    @BindView(R.id.item_order_part_delivery_sendNumberTextView)
    public TextView sendNumberTextView;
    @BindView(R.id.item_order_part_delivery_sendNumberMaxEditText)
    public CommonEditText sendNumberMaxEditText;
    @BindView(R.id.tv_goods_back_format)
    public TextView tv_goods_back_format;
    @BindView(R.id.item_checkbox)
    public CheckBox item_checkbox;

    public OrderPartDeliveryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Code that has only the row view can get this holder back with getTag(); the call
        // replaces any object set earlier through setTag(Object).
        itemView.setTag(this);
    }
}
