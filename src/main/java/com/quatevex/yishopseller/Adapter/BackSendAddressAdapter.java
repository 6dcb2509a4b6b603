/*
 * Lists shop addresses for choosing where a return is sent. It binds each ShopAddressItemModel
 * into an item_choose_address row through BaseListAdapter and makes the whole row clickable.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressItemModel;
import com.quatevex.yishopseller.ViewHolder.BackSendAddressViewHolder;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.Util.AppUtils;

import app.adapter.BaseListAdapter;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BackSendAddressAdapter extends BaseListAdapter<ShopAddressItemModel, BackSendAddressViewHolder> {

    public BackSendAddressAdapter() {
        this(new ArrayList<ShopAddressItemModel>());
    }

    public BackSendAddressAdapter(List<ShopAddressItemModel> data) {
        super(R.layout.item_choose_address, data);
    }

    @Override
    public void bindViewHolder(int i, int i1, BackSendAddressViewHolder holder, ShopAddressItemModel item) {
        // is_checked selects the filled or the empty check icon. The selection changes by updating
        // the models and rebinding, not here.
        holder.img_check.setImageResource(item.is_checked ? R.mipmap.bg_check_selected : R.mipmap.bg_check_normal);
        holder.tv_consignee.setText(item.consignee);
        holder.tv_mobile.setText(item.mobile);
        // The address line joins region_code and address_detail with one space; for example, "R1"
        // and "No. 5 Road" give "R1 No. 5 Road".
        holder.tv_address.setText(item.region_code + " " + item.address_detail);
        // The row is tagged VIEW_TYPE_ADDRESS_CHOICE with i as its position before the public
        // clickListener is attached.
        AppUtils.setViewState(holder.itemView, ViewType.VIEW_TYPE_ADDRESS_CHOICE);
        StringUtils.setViewPosition(holder.itemView, i);
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public BackSendAddressViewHolder createViewHolder(int i, View itemView, int position) {
        return new BackSendAddressViewHolder(itemView);
    }

    public View.OnClickListener clickListener;
}
