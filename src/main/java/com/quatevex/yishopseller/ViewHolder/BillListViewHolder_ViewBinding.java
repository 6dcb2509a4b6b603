/*
 * Fills and later clears the view fields of a BillListViewHolder. The constructor records the
 * holder and looks up each field's view by id inside source, casting the TextView ones. unbind
 * then drops the record and sets every field back to null. Construction and unbind must come in
 * that order, and unbind works only once per instance.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

/**
 * 账单 ViewHolder_ViewBinding
 */

public class BillListViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder this binding filled; null after unbind, which is how a second unbind is detected.
     */
    private BillListViewHolder boundViewHolder;

    /**
     * source must be the row view that contains every id below. ButterKnife's required lookups
     * throw an exception quoting the "field '...'" string when an id is absent or the view has
     * another type, so a layout change that drops or retypes one of these views fails here at
     * construction.
     */
    public BillListViewHolder_ViewBinding(BillListViewHolder viewHolder, View source) {
        this.boundViewHolder = viewHolder;

        // The lookups are independent of one another, so their order does not matter; each field
        // assigned here needs a matching null assignment in unbind.
        viewHolder.timeTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_timeTextView, "field 'timeTextView'", TextView.class);
        viewHolder.settledStatusTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_settledStatusTextView, "field 'settledStatusTextView'", TextView.class);
        viewHolder.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_totalAmountTextView, "field 'totalAmountTextView'", TextView.class);
        viewHolder.orderAccountTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_orderAccountTextView, "field 'orderAccountTextView'", TextView.class);
        viewHolder.orderAmountTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_orderAmountTextView, "field 'orderAmountTextView'", TextView.class);
        viewHolder.activityMoneyTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_activityMoneyTextView, "field 'activityMoneyTextView'", TextView.class);
        viewHolder.shippingFeeTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_shippingFeeTextView, "field 'shippingFeeTextView'", TextView.class);
        viewHolder.otherShippingFeeTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_otherShippingFeeTextView, "field 'otherShippingFeeTextView'", TextView.class);
        viewHolder.packingFeeTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_packingFeeTextView, "field 'packingFeeTextView'", TextView.class);
        viewHolder.systemMoneyTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_systemMoneyTextView, "field 'systemMoneyTextView'", TextView.class);
        viewHolder.siteMoneyTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_siteMoneyTextView, "field 'siteMoneyTextView'", TextView.class);
        viewHolder.lookDetailTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_lookDetailTextView, "field 'lookDetailTextView'", TextView.class);
        viewHolder.item_bill_list_integralMoneyTextView = Utils.findRequiredViewAsType(source, R.id.item_bill_list_integralMoneyTextView, "field 'item_bill_list_integralMoneyTextView'", TextView.class);
        // The ll_ container fields use findRequiredView with no type check because they are
        // declared as plain View.
        viewHolder.ll_store_name = Utils.findRequiredView(source, R.id.ll_store_name, "field 'll_store_name'");
        viewHolder.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
        viewHolder.ll_shop_money = Utils.findRequiredView(source, R.id.ll_shop_money, "field 'll_shop_money'");
        viewHolder.tv_shop_money = Utils.findRequiredViewAsType(source, R.id.tv_shop_money, "field 'tv_shop_money'", TextView.class);
        viewHolder.ll_store_take_rate = Utils.findRequiredView(source, R.id.ll_store_take_rate, "field 'll_store_take_rate'");
        viewHolder.tv_store_take_rate = Utils.findRequiredViewAsType(source, R.id.tv_store_take_rate, "field 'tv_store_take_rate'", TextView.class);
        viewHolder.ll_finish_money = Utils.findRequiredView(source, R.id.ll_finish_money, "field 'll_finish_money'");
        viewHolder.tv_finish_money = Utils.findRequiredViewAsType(source, R.id.tv_finish_money, "field 'tv_finish_money'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reading the field into a local first lets the method clear boundViewHolder and still
        // reach the holder's fields.
        BillListViewHolder viewHolder = this.boundViewHolder;
        // A null record means unbind already ran, so a second call throws IllegalStateException
        // instead of silently passing.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the record before the fields ensures any later unbind on this instance hits
            // the exception above.
            this.boundViewHolder = null;
            // Nulling each field drops the holder's references to the row views; code that touches
            // these fields afterwards gets a NullPointerException.
            viewHolder.timeTextView = null;
            viewHolder.settledStatusTextView = null;
            viewHolder.totalAmountTextView = null;
            viewHolder.orderAccountTextView = null;
            viewHolder.orderAmountTextView = null;
            viewHolder.activityMoneyTextView = null;
            viewHolder.shippingFeeTextView = null;
            viewHolder.otherShippingFeeTextView = null;
            viewHolder.packingFeeTextView = null;
            viewHolder.systemMoneyTextView = null;
            viewHolder.siteMoneyTextView = null;
            viewHolder.lookDetailTextView = null;
            viewHolder.item_bill_list_integralMoneyTextView = null;
            viewHolder.ll_store_name = null;
            viewHolder.tv_store_name = null;
            viewHolder.ll_shop_money = null;
            viewHolder.tv_shop_money = null;
            viewHolder.ll_store_take_rate = null;
            viewHolder.tv_store_take_rate = null;
            viewHolder.ll_finish_money = null;
            viewHolder.tv_finish_money = null;
        }
    }
}
