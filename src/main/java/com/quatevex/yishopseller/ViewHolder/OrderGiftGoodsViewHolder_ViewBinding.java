/*
 * Fills the single gift image field of an OrderGiftGoodsViewHolder and clears it on unbind, which
 * may run only once.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class OrderGiftGoodsViewHolder_ViewBinding implements Unbinder {
    private OrderGiftGoodsViewHolder target;

    public OrderGiftGoodsViewHolder_ViewBinding(OrderGiftGoodsViewHolder target, View source) {
        this.target = target;

        // Fails with an exception naming orderGoodsGiftImageView if the row lacks this id or the
        // view is not an ImageView.
        target.orderGoodsGiftImageView = Utils.findRequiredViewAsType(source, R.id.item_order_goods_giftImageView, "field 'orderGoodsGiftImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderGiftGoodsViewHolder target = this.target;
        if (target == null) {
            // A second unbind throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.orderGoodsGiftImageView = null;
    }
}
