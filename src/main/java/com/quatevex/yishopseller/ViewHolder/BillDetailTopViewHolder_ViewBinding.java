/*
 * Assigns the six header text views of a BillDetailTopViewHolder by id under source, and clears
 * them in unbind. Every lookup requires the id to exist and the view to be a TextView, or
 * construction throws. unbind nulls the fields and target, so it may run only once per binding,
 * and the holder's fields read as null afterwards.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class BillDetailTopViewHolder_ViewBinding implements Unbinder {

    private BillDetailTopViewHolder target;

    public BillDetailTopViewHolder_ViewBinding(BillDetailTopViewHolder target, View source) {
        this.target = target;

        target.shopMoneyTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_shopMoneyTextView, "field 'shopMoneyTextView'", TextView.class);
        target.orderCountTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_orderCountTextView, "field 'orderCountTextView'", TextView.class);
        target.orderTimeTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_orderTimeTextView, "field 'orderTimeTextView'", TextView.class);

        // shopNameTip and shopNameTextView are separate ids, so the label and the name are two
        // views that can be set on their own.
        target.shopNameTip = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_shopNameTip, "field 'shopNameTip'", TextView.class);
        target.shopNameTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_shopNameTextView, "field 'shopNameTextView'", TextView.class);
        target.siteNameTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_siteNameTextView, "field 'siteNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        BillDetailTopViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With target now null, another unbind call throws at the check above instead of repeating
        // the clearing.
        this.target = null;

        target.shopMoneyTextView = null;
        target.orderCountTextView = null;
        target.orderTimeTextView = null;

        target.shopNameTip = null;
        target.shopNameTextView = null;
        target.siteNameTextView = null;
    }
}
