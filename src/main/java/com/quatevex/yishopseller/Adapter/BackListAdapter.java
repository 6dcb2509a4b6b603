/*
 * Binds refund and after-sale entries (BackListModel) into item_back_list rows, overriding
 * OrderAdapter's onBindItem and createItemViewHolder with a single row type. Each row shows the
 * buyer, the status text, the SKU image and name, the order and back numbers and the formatted
 * refund amount. Two of its views are wired to the inherited clickListener.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Back.BackList.BackListModel;
import com.quatevex.yishopseller.ViewHolder.BackListViewHolder;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.Util.AppUtils;

import app.resource.common.util.StringUtils;

public class BackListAdapter extends OrderAdapter {

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        BackListViewHolder viewHolder = (BackListViewHolder) holder;
        // The cast has no bounds or type check, so every item reaching this method must be a
        // BackListModel.
        BackListModel itemModel = (BackListModel) getItems().get(position);
        viewHolder.backUserName.setText(itemModel.user_name);
        viewHolder.backStatus.setText(itemModel.back_status_format);
        AppUtils.loadImage(viewHolder.backSkuImage.getContext(), AppUtils.toAbsoluteUrl(itemModel.sku_image), viewHolder.backSkuImage);
        viewHolder.backGoodsName.setText(itemModel.sku_name);
        // The label 订单编号 means order number.
        viewHolder.backOrderSn.setText("订单编号：" + itemModel.order_sn);
        // is_after_sale picks the prefix for back_sn: 售后编号 (after-sale number) when true, and 退款编号
        // (refund number) otherwise.
        if(itemModel.is_after_sale){
            viewHolder.backBackSn.setText("售后编号：" + itemModel.back_sn);
        }else{
            viewHolder.backBackSn.setText("退款编号：" + itemModel.back_sn);
        }
        // refund_money is passed through AppUtils.formatPrice rather than shown raw.
        viewHolder.backRefundMoney.setText(AppUtils.formatPrice(itemModel.refund_money));

        viewHolder.item_back_goodsRelativeLayout.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.item_back_goodsRelativeLayout, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(viewHolder.item_back_goodsRelativeLayout, position);

        // The detail button gets the same VIEW_TYPE_ITEM and position as the whole row, so both
        // clicks reach the listener looking identical.
        viewHolder.backDetailButton.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.backDetailButton, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(viewHolder.backDetailButton, position);

    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_back_list, parent, false);
        return new BackListViewHolder(view);
    }


}
