/*
 * Holds one address detail row with two text views, the address and its detail, bound from the
 * view.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderAddressDetail extends RecyclerView.ViewHolder {
    @BindView(R.id.item_address_detail_addressTextView)
    public TextView addressTextView;
    @BindView(R.id.item_address_detail_addressDetailTextView)
    public TextView addressDetailTextView;

    public ViewHolderAddressDetail(View view) {
        super(view);

        ButterKnife.bind(this, view);
        // The holder is kept in the view's tag so that getTag() returns it.
        view.setTag(this);
    }
}
