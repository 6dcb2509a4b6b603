/*
 * Binds shop addresses for choosing one. Each row shows consignee, mobile, region_code1 with the
 * detail address, and a check image that reflects is_checked. This adapter shares
 * item_shop_address_list and ShopAddressListViewHolder with the manage list, so it forces the
 * check image visible and the edit area hidden on every bind. Taps on rl_item reach the shared
 * clickListener with VIEW_TYPE_CHECK and the position.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.ShopAddress.ShopAddressItemModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ShopAddressListViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class ShopAddressAdapter extends BaseFooterAdapter {
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        ShopAddressListViewHolder viewHolder = (ShopAddressListViewHolder) holder;
        ShopAddressItemModel itemData = (ShopAddressItemModel) getItems().get(position);

        viewHolder.img_check.setVisibility(View.VISIBLE);
        viewHolder.ll_edit.setVisibility(View.GONE);

        viewHolder.tv_consignee.setText(itemData.consignee);
        viewHolder.tv_mobile.setText(itemData.mobile);
        // Shows region_code1, unlike the manage list, which shows region_code.
        viewHolder.tv_address_detail.setText(itemData.region_code1 + " " + itemData.address_detail);

        // The image is chosen on every bind, so changing is_checked and rebinding the row is what
        // updates it.
        viewHolder.img_check.setImageResource(itemData.is_checked ? R.mipmap.bg_check_selected : R.mipmap.bg_check_normal);

        viewHolder.rl_item.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.rl_item, ViewType.VIEW_TYPE_CHECK);
        StringUtils.setViewPosition(viewHolder.rl_item, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_address_list, parent, false);

        return new ShopAddressListViewHolder(v);
    }
}
