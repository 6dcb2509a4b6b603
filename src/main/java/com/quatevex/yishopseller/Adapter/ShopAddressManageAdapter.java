/*
 * Binds shop addresses for editing, using the same row layout and holder as the choosing list but
 * leaving img_check and ll_edit visibility as inflated. Five views per row share clickListener.
 * The delete text and icon carry VIEW_TYPE_DELETE, the edit text and icon carry VIEW_TYPE_EDIT,
 * and the checkbox wrapper carries VIEW_TYPE_CHECK, each with the row position. A handler can tell
 * these views apart only by those attached values.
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

public class ShopAddressManageAdapter extends BaseFooterAdapter {
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        ShopAddressListViewHolder viewHolder = (ShopAddressListViewHolder) holder;
        ShopAddressItemModel itemData = (ShopAddressItemModel) getItems().get(position);

        viewHolder.tv_consignee.setText(itemData.consignee);
        viewHolder.tv_mobile.setText(itemData.mobile);
        viewHolder.tv_address_detail.setText(itemData.region_code + " " + itemData.address_detail);
        // The checkbox only reflects is_default at bind time. Taps land on ll_checkbox_wrapper, so
        // changing the default means updating the model and rebinding.
        viewHolder.cb_is_default.setChecked(itemData.is_default);

        // The text and icon are wired the same way, so either one leads to the same delete
        // handling.
        viewHolder.tv_delete.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.tv_delete, ViewType.VIEW_TYPE_DELETE);
        StringUtils.setViewPosition(viewHolder.tv_delete, position);

        viewHolder.img_delete.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.img_delete, ViewType.VIEW_TYPE_DELETE);
        StringUtils.setViewPosition(viewHolder.img_delete, position);

        viewHolder.tv_edit.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.tv_edit, ViewType.VIEW_TYPE_EDIT);
        StringUtils.setViewPosition(viewHolder.tv_edit, position);

        viewHolder.img_edit.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.img_edit, ViewType.VIEW_TYPE_EDIT);
        StringUtils.setViewPosition(viewHolder.img_edit, position);

        // The wrapper, not cb_is_default, is the click target, so the checkbox itself gets no
        // listener here.
        viewHolder.ll_checkbox_wrapper.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.ll_checkbox_wrapper, ViewType.VIEW_TYPE_CHECK);
        StringUtils.setViewPosition(viewHolder.ll_checkbox_wrapper, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_address_list, parent, false);

        return new ShopAddressListViewHolder(v);
    }
}
