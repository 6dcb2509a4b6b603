/*
 * Copies six views from a goods row into an OrderDetailsGoodsViewHolder and later releases them.
 * The constructor must run before unbind, and unbind may run only once. Afterwards neither the
 * binding nor the holder references any of the views.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class OrderDetailsGoodsViewHolder_ViewBinding implements Unbinder {
    private OrderDetailsGoodsViewHolder target;

    public OrderDetailsGoodsViewHolder_ViewBinding(OrderDetailsGoodsViewHolder target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another class. A layout missing one of these six views stops construction at that
        // lookup, and the fields set before it stay set.
        target.orderDetailsGoodsImageView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goodsImageView, "field 'orderDetailsGoodsImageView'", ImageView.class);
        target.orderDetailsGoodsNameTextView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_nameTextView, "field 'orderDetailsGoodsNameTextView'", TextView.class);
        target.orderDetailsGoodsSpecTextView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_specTextView, "field 'orderDetailsGoodsSpecTextView'", TextView.class);
        target.orderDetailsGoodsPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_priceTextView, "field 'orderDetailsGoodsPriceTextView'", TextView.class);
        target.orderDetailsGoodsNumTextView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_numTextView, "field 'orderDetailsGoodsNumTextView'", TextView.class);
        target.orderDetailsGoodsStatusTextView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_statusTextView, "field 'orderDetailsGoodsStatusTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading target into a local first lets the method clear this.target before it resets the
        // holder's fields.
        OrderDetailsGoodsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.orderDetailsGoodsImageView = null;
        target.orderDetailsGoodsNameTextView = null;
        target.orderDetailsGoodsSpecTextView = null;
        target.orderDetailsGoodsPriceTextView = null;
        target.orderDetailsGoodsNumTextView = null;
        target.orderDetailsGoodsStatusTextView = null;
    }
}
