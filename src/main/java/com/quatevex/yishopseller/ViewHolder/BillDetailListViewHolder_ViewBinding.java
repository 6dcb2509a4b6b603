/*
 * Fills and clears the 19 view fields of a BillDetailListViewHolder. The constructor resolves each
 * id under source: twelve fee and amount text views, the integral text view, and three
 * container-and-text pairs. Each resolved view is assigned to the holder field of the same role.
 * Any absent id or wrong type throws right away, so a mismatch between layout and holder shows up
 * when the row is created. unbind nulls the same 19 fields and clears target, so the holder drops
 * its views and a second unbind throws.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

/**
 * 账单详情列表ViewHolder
 */
public class BillDetailListViewHolder_ViewBinding implements Unbinder {

    private BillDetailListViewHolder target;

    public BillDetailListViewHolder_ViewBinding(BillDetailListViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType both checks that the id exists and casts to the given class; for
        // example, if the view with this id were not a TextView, construction would throw instead
        // of storing it.
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_timeTextView, "field 'timeTextView'", TextView.class);
        target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_totalAmountTextView, "field 'totalAmountTextView'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.payTypeTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_payTypeTextView, "field 'payTypeTextView'", TextView.class);
        target.orderAmountTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_orderAmountTextView, "field 'orderAmountTextView'", TextView.class);
        target.activityMoneyTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_activityMoneyTextView, "field 'activityMoneyTextView'", TextView.class);
        target.shippingFeeTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_shippingFeeTextView, "field 'shippingFeeTextView'", TextView.class);
        target.otherShippingFeeTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_otherShippingFeeTextView, "field 'otherShippingFeeTextView'", TextView.class);
        target.packingFeeTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_packingFeeTextView, "field 'packingFeeTextView'", TextView.class);
        target.systemMoneyTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_systemMoneyTextView, "field 'systemMoneyTextView'", TextView.class);
        target.siteMoneyTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_siteMoneyTextView, "field 'siteMoneyTextView'", TextView.class);
        target.lookDetailTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_detail_list_lookDetailTextView, "field 'lookDetailTextView'", TextView.class);

        target.item_bill_list_integralMoneyTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_integralMoneyTextView, "field 'item_bill_list_integralMoneyTextView'", TextView.class);
        // The three ll_ containers use findRequiredView, which checks existence only, since their
        // fields are plain View and need no cast.
        target.ll_shop_money = Utils.findRequiredView(source, R.id.ll_shop_money, "field 'll_shop_money'");
        target.tv_shop_money = Utils.findRequiredViewAsType(source, R.id.tv_shop_money, "field 'tv_shop_money'", TextView.class);
        target.ll_store_take_rate = Utils.findRequiredView(source, R.id.ll_store_take_rate, "field 'll_store_take_rate'");
        target.tv_store_take_rate = Utils.findRequiredViewAsType(source, R.id.tv_store_take_rate, "field 'tv_store_take_rate'", TextView.class);
        target.ll_store_status_format = Utils.findRequiredView(source, R.id.ll_store_status_format, "field 'll_store_status_format'");
        target.tv_store_status_format = Utils.findRequiredViewAsType(source, R.id.tv_store_status_format, "field 'tv_store_status_format'", TextView.class);
    }

    @Override
    public void unbind() {
        BillDetailListViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes the null check above reject any later unbind call.
        this.target = null;

        // The fields nulled here must be the same 19 the constructor set; a field left out would
        // keep its view reachable after unbinding.
        target.timeTextView = null;
        target.totalAmountTextView = null;
        target.tv_tip = null;
        target.payTypeTextView = null;
        target.orderAmountTextView = null;
        target.activityMoneyTextView = null;
        target.shippingFeeTextView = null;
        target.otherShippingFeeTextView = null;
        target.packingFeeTextView = null;
        target.systemMoneyTextView = null;
        target.siteMoneyTextView = null;
        target.lookDetailTextView = null;

        target.item_bill_list_integralMoneyTextView = null;
        target.ll_shop_money = null;
        target.tv_shop_money = null;
        target.ll_store_take_rate = null;
        target.tv_store_take_rate = null;
        target.ll_store_status_format = null;
        target.tv_store_status_format = null;
    }
}
