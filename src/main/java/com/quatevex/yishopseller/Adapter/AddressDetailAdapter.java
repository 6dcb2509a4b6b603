/*
 * Binds address rows in a list built on BaseFooterAdapter. Each row inflates item_address_detail.
 * Only the text colour changes per row: the first row gets a highlight colour and every later row
 * a dark one.
 */
package com.quatevex.yishopseller.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolderAddressDetail;

public class AddressDetailAdapter extends BaseFooterAdapter {
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final int position) {

        // Returns early when position falls outside getItems(), so no cast or colouring happens
        // for it.
        if (AppUtils.isIndexOutOfBounds(position,getItems())) return;
        ViewHolderAddressDetail viewHolderAddressDetail = (ViewHolderAddressDetail) holder;
        // Rows are recycled, so both branches must set a colour; otherwise a reused first-row view
        // would keep the highlight.
        if (position == 0) {
            viewHolderAddressDetail.addressTextView.setTextColor(Color.parseColor("#F4A821"));
        } else {
            viewHolderAddressDetail.addressTextView.setTextColor(Color.parseColor("#222222"));
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_detail, parent, false);
        return new ViewHolderAddressDetail(view);
    }
}
