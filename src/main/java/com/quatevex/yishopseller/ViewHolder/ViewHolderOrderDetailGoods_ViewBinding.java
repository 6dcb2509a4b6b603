/*
 * Binds the six views of a ViewHolderOrderDetailGoods by id and assigns them to its fields;
 * unbind() sets them all back to null. The binding keeps the holder in target only until unbind(),
 * so the same binding cannot be unbound twice.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.TagTextView;

public class ViewHolderOrderDetailGoods_ViewBinding implements Unbinder {
	private ViewHolderOrderDetailGoods target;

	public ViewHolderOrderDetailGoods_ViewBinding(ViewHolderOrderDetailGoods target, View source) {
		this.target = target;

		target.orderDetailsGoodsSpecTextView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_specTextView, "field 'orderDetailsGoodsSpecTextView'", TextView.class);
        target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goodsImageView, "field 'goodsImageView'", ImageView.class);
        // Casting to TagTextView makes the lookup throw IllegalStateException if the name view in
        // the layout is an ordinary TextView.
        target.goodsNameTextView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_nameTextView, "field 'goodsNameTextView'", TagTextView.class);
        target.goodsNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_numTextView, "field 'goodsNumberTextView'", TextView.class);
        target.goodsPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_priceTextView, "field 'goodsPriceTextView'", TextView.class);
        // The status view is required like the others, so a row layout without this id cannot be
        // bound at all.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_order_details_goods_order_statusTextView, "field 'tvOrderStatus'", TextView.class);

	}

	@Override
	public void unbind() {
		ViewHolderOrderDetailGoods target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// From here the binding no longer refers to the holder, though the fields are still
		// cleared through the local copy.
		this.target = null;

        target.orderDetailsGoodsSpecTextView = null;
        target.goodsImageView = null;
        target.goodsNameTextView = null;
        target.goodsNumberTextView = null;
        target.goodsPriceTextView = null;
        target.tvOrderStatus = null;
	}
}
