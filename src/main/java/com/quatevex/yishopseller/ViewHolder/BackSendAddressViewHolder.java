/*
 * Holds the views of one shipping-address row. Its constructor only passes the view to
 * BaseViewHolder, and BackSendAddressViewHolder_ViewBinding is what assigns these fields by id.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.yzkj.business.R;

import app.common.base.holder.BaseViewHolder;

/**
 * 售后申请发货-发货地址ViewHolder
 */
public class BackSendAddressViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_consignee)
    public TextView tv_consignee;
    @BindView(R.id.tv_mobile)
    public TextView tv_mobile;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.img_check)
    public ImageView img_check;

    public BackSendAddressViewHolder(View view) {
        super(view);
    }

}
