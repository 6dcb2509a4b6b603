/*
 * Holds the six views of one goods row: an image, and text views for name, spec, price, count and
 * status.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.yzkj.business.R;

import app.common.base.holder.BaseViewHolder;

public class OrderDetailsGoodsViewHolder extends BaseViewHolder {

    @BindView(R.id.item_order_details_goodsImageView)
    public ImageView orderDetailsGoodsImageView;
    @BindView(R.id.item_order_details_goods_nameTextView)
    public TextView orderDetailsGoodsNameTextView;
    @BindView(R.id.item_order_details_goods_specTextView)
    public TextView orderDetailsGoodsSpecTextView;
    @BindView(R.id.item_order_details_goods_priceTextView)
    public TextView orderDetailsGoodsPriceTextView;
    @BindView(R.id.item_order_details_goods_numTextView)
    public TextView orderDetailsGoodsNumTextView;
    @BindView(R.id.item_order_details_goods_statusTextView)
    public TextView orderDetailsGoodsStatusTextView;

    /**
     * Passes null as the item view to BaseViewHolder and binds nothing itself, so the six fields
     * stay null unless something else fills them. OrderDetailsGoodsViewHolder_ViewBinding is one
     * way to fill them. The constructor is protected.
     */
    protected OrderDetailsGoodsViewHolder() {
        super(null);
    }
}
