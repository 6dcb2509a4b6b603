/*
 * Holds the views of one bill-detail row: amounts, fees, time, pay type and a detail link, plus
 * three groups that each pair a container with its text. The constructor binds them all and keeps
 * the holder on the view's tag. Binding happens once per row view, and the same holder is reused
 * as RecyclerView recycles the row.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

/**
 * 账单详情列表ViewHolder
 */
public class BillDetailListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_bill_detail_list_timeTextView)
    public TextView timeTextView;
    @BindView(R.id.item_bill_detail_list_totalAmountTextView)
    public TextView totalAmountTextView;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.item_bill_detail_list_payTypeTextView)
    public TextView payTypeTextView;
    @BindView(R.id.item_bill_detail_list_orderAmountTextView)
    public TextView orderAmountTextView;
    @BindView(R.id.item_bill_detail_list_activityMoneyTextView)
    public TextView activityMoneyTextView;
    @BindView(R.id.item_bill_detail_list_shippingFeeTextView)
    public TextView shippingFeeTextView;
    /**
     * The ids here mix the item_bill_list_ and item_bill_detail_list_ prefixes; each one must
     * match the layout's id exactly, or binding throws.
     */
    @BindView(R.id.item_bill_list_otherShippingFeeTextView)
    public TextView otherShippingFeeTextView;
    @BindView(R.id.item_bill_list_packingFeeTextView)
    public TextView packingFeeTextView;
    @BindView(R.id.item_bill_detail_list_systemMoneyTextView)
    public TextView systemMoneyTextView;
    @BindView(R.id.item_bill_detail_list_siteMoneyTextView)
    public TextView siteMoneyTextView;
    @BindView(R.id.item_bill_detail_list_lookDetailTextView)
    public TextView lookDetailTextView;
    @BindView(R.id.item_bill_list_integralMoneyTextView)
    public TextView item_bill_list_integralMoneyTextView;
    /**
     * The ll_ fields are bound as plain View, giving only View-level calls such as visibility,
     * while the paired tv_ field holds the text.
     */
    @BindView(R.id.ll_shop_money)
    public View ll_shop_money;
    @BindView(R.id.tv_shop_money)
    public TextView tv_shop_money;
    @BindView(R.id.ll_store_take_rate)
    public View ll_store_take_rate;
    @BindView(R.id.tv_store_take_rate)
    public TextView tv_store_take_rate;
    @BindView(R.id.ll_store_status_format)
    public View ll_store_status_format;
    @BindView(R.id.tv_store_status_format)
    public TextView tv_store_status_format;

    public BillDetailListViewHolder(View view) {
        super(view);
        // Binding in the constructor sets all 19 fields before the adapter first fills the row; a
        // layout missing any of these ids throws here.
        ButterKnife.bind(this, view);
        // The holder is kept as the view's tag, so code that has only the row view can cast it
        // back to reach the fields.
        view.setTag(this);
    }

}
