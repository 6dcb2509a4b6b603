/*
 * Fills the seven view fields of an OrderEditPriceViewHolder from a goods row and clears them on
 * unbind. Every lookup checks the view's class, so each id must exist in the row with the declared
 * type. unbind may be called only once, after construction.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class OrderEditPriceViewHolder_ViewBinding implements Unbinder {
    private OrderEditPriceViewHolder target;

    public OrderEditPriceViewHolder_ViewBinding(OrderEditPriceViewHolder target, View source) {
        this.target = target;

        // Lookups run in field order. If one throws, the fields before it are already set and the
        // rest stay null.
        target.orderEditPriceGoodsImageView = Utils.findRequiredViewAsType(source, R.id.item_edit_price_goodsImageView, "field 'orderEditPriceGoodsImageView'", ImageView.class);
        target.orderEditPriceGoodsAddMinusImageView = Utils.findRequiredViewAsType(source, R.id.item_edit_price_goods_add_minusImageView, "field 'orderEditPriceGoodsAddMinusImageView'", ImageView.class);
        // The view must be a CommonEditText, not just any EditText, or the type check fails.
        target.orderEditPriceGoodsEditText = Utils.findRequiredViewAsType(source, R.id.item_edit_price_goodsEditText, "field 'orderEditPriceGoodsEditText'", CommonEditText.class);
        target.orderEditPriceGoodsNameTextView = Utils.findRequiredViewAsType(source, R.id.item_edit_price_goods_nameTextView, "field 'orderEditPriceGoodsNameTextView'", TextView.class);
        target.orderEditPriceGoodsPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_edit_price_goods_priceTextView, "field 'orderEditPriceGoodsPriceTextView'", TextView.class);
        target.orderEditPriceGoodsSpecTextView = Utils.findRequiredViewAsType(source, R.id.item_edit_price_goods_specTextView, "field 'orderEditPriceGoodsSpecTextView'", TextView.class);
        target.orderEditPriceGoodsNumTextView = Utils.findRequiredViewAsType(source, R.id.item_edit_price_goods_numTextView, "field 'orderEditPriceGoodsNumTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderEditPriceViewHolder target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing all seven references lets the row's views be garbage collected even while the
        // holder itself is still reachable.
        target.orderEditPriceGoodsImageView = null;
        target.orderEditPriceGoodsAddMinusImageView = null;
        target.orderEditPriceGoodsEditText = null;
        target.orderEditPriceGoodsNameTextView = null;
        target.orderEditPriceGoodsPriceTextView = null;
        target.orderEditPriceGoodsSpecTextView = null;
        target.orderEditPriceGoodsNumTextView = null;
    }
}
