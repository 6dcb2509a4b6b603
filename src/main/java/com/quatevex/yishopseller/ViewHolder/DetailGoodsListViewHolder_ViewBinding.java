/*
 * Fills the six goods-row views of a DetailGoodsListViewHolder from source by id and clears them
 * again when unbind is called.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.TagTextView;

/**
 * 订单详情 ViewHolder_ViewBinding
 */

public class DetailGoodsListViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the bound holder until unbind; its being null is the only sign that the binding was
     * released.
     */
    private DetailGoodsListViewHolder boundViewHolder;

    /**
     * Each required lookup throws if its id is absent or the view there is not of the requested
     * class; for the name field the class is TagTextView, so a plain TextView at that id fails.
     */
    public DetailGoodsListViewHolder_ViewBinding(DetailGoodsListViewHolder viewHolder, View source) {
        this.boundViewHolder = viewHolder;

        viewHolder.orderDetailsGoodsImageView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goodsImageView, "field 'orderDetailsGoodsImageView'", ImageView.class);
        viewHolder.orderDetailsGoodsNameTextView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_nameTextView, "field 'orderDetailsGoodsNameTextView'", TagTextView.class);
        viewHolder.orderDetailsGoodsSpecTextView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_specTextView, "field 'orderDetailsGoodsSpecTextView'", TextView.class);
        viewHolder.orderDetailsGoodsPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_priceTextView, "field 'orderDetailsGoodsPriceTextView'", TextView.class);
        viewHolder.orderDetailsGoodsNumTextView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_numTextView, "field 'orderDetailsGoodsNumTextView'", TextView.class);
        viewHolder.orderDetailsGoodsStatusTextView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_order_statusTextView, "field 'orderDetailsGoodsStatusTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        DetailGoodsListViewHolder viewHolder = this.boundViewHolder;
        // unbind may run once; the second call finds the record null and throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The record is cleared before the fields, then each of the six fields is set to null
            // so the holder keeps no references to the row views.
            this.boundViewHolder = null;
            viewHolder.orderDetailsGoodsImageView = null;
            viewHolder.orderDetailsGoodsNameTextView = null;
            viewHolder.orderDetailsGoodsSpecTextView = null;
            viewHolder.orderDetailsGoodsPriceTextView = null;
            viewHolder.orderDetailsGoodsNumTextView = null;
            viewHolder.orderDetailsGoodsStatusTextView = null;
        }
    }
}
