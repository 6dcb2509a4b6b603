/*
 * Holds the header views of the bill-detail list: shop money, order count and time, the shop name
 * with its label, and the site name. The constructor binds them once and stores the holder on the
 * view's tag.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class BillDetailTopViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_bill_detail_list_shopMoneyTextView)
    public TextView shopMoneyTextView;
    @BindView(R.id.item_bill_detail_list_orderCountTextView)
    public TextView orderCountTextView;
    @BindView(R.id.item_bill_detail_list_orderTimeTextView)
    public TextView orderTimeTextView;
    @BindView(R.id.item_bill_detail_list_shopNameTip)
    public TextView shopNameTip;
    @BindView(R.id.item_bill_detail_list_shopNameTextView)
    public TextView shopNameTextView;
    @BindView(R.id.item_bill_detail_list_siteNameTextView)
    public TextView siteNameTextView;

    public BillDetailTopViewHolder(View view) {
        super(view);
        // Binding here means that a layout missing any of these six ids throws when the header is
        // created, not later when its text is set.
        ButterKnife.bind(this, view);
        view.setTag(this);
    }
}
