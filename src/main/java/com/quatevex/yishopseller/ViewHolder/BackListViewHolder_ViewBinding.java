/*
 * Assigns and later clears the nine view fields of a BackListViewHolder. The constructor looks up
 * every view by id under source and stores it on the holder; any absent id or mismatched type
 * throws at once. unbind nulls the same nine fields and clears target, so it can run only once.
 * After that, reading a holder field gives null.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

/**
 * 售后管理列表ViewHolder
 */
public class BackListViewHolder_ViewBinding implements Unbinder {
    private BackListViewHolder target;

    public BackListViewHolder_ViewBinding(BackListViewHolder target, View source) {
        this.target = target;

        // findRequiredView only checks that the id exists and does no type cast, which matches the
        // plain View type of this field; the lookups below also check the declared class.
        target.item_back_goodsRelativeLayout = Utils.findRequiredView(source, R.id.item_back_goodsRelativeLayout, "field 'item_back_goodsRelativeLayout'");

        // The order of these lookups does not matter: each one is independent, and backOrderSn
        // being set before backBackSn has no effect on the result.
        target.backUserName = Utils.findRequiredViewAsType(source, R.id.item_back_userNameTextView, "field 'backUserName'", TextView.class);
        target.backStatus = Utils.findRequiredViewAsType(source, R.id.item_back_backStatusTextView, "field 'backStatus'", TextView.class);
        target.backSkuImage = Utils.findRequiredViewAsType(source, R.id.item_back_goodsImageView, "field 'backSkuImage'", ImageView.class);
        target.backGoodsName = Utils.findRequiredViewAsType(source, R.id.item_back_goods_nameTextView, "field 'backGoodsName'", TextView.class);
        target.backOrderSn = Utils.findRequiredViewAsType(source, R.id.item_back_order_snTextView, "field 'backOrderSn'", TextView.class);
        target.backBackSn = Utils.findRequiredViewAsType(source, R.id.item_back_back_snTextView, "field 'backBackSn'", TextView.class);
        target.backRefundMoney = Utils.findRequiredViewAsType(source, R.id.item_item_refund_moneyTextView, "field 'backRefundMoney'", TextView.class);
        target.backDetailButton = Utils.findRequiredViewAsType(source, R.id.item_back_buttonTextView, "field 'backDetailButton'", TextView.class);
    }

    @Override
    public void unbind() {
        BackListViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first turns a second unbind into an IllegalStateException rather than a
        // repeat of the clearing.
        this.target = null;

        target.item_back_goodsRelativeLayout = null;

        target.backUserName = null;
        target.backStatus = null;
        target.backSkuImage = null;
        target.backGoodsName = null;
        target.backOrderSn = null;
        target.backBackSn = null;
        target.backRefundMoney = null;
        target.backDetailButton = null;
    }
}
