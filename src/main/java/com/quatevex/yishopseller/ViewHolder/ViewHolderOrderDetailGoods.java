/*
 * Holds one goods line of an order detail: spec, quantity, price and status texts, a goods image,
 * and a TagTextView for the name. ButterKnife sets all of them in the constructor.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.TagTextView;

public class ViewHolderOrderDetailGoods extends RecyclerView.ViewHolder {

    @BindView(R.id.item_order_details_goods_specTextView)
    public TextView orderDetailsGoodsSpecTextView;
    @BindView(R.id.item_order_details_goods_numTextView)
    public TextView goodsNumberTextView;
    @BindView(R.id.item_order_details_goods_priceTextView)
    public TextView goodsPriceTextView;
    @BindView(R.id.item_order_details_goodsImageView)
    public ImageView goodsImageView;
    /**
     * Declared as TagTextView rather than TextView, so the layout must supply that class under
     * this id.
     */
    @BindView(R.id.item_order_details_goods_nameTextView)
    public TagTextView goodsNameTextView;
    @BindView(R.id.item_order_details_goods_order_statusTextView)
    public TextView tvOrderStatus;

    public ViewHolderOrderDetailGoods(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The tag lets code that is given only the row view reach this holder.
        itemView.setTag(this);
    }

}
