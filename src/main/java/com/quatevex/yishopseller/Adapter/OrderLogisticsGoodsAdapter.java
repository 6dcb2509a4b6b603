/*
 * Shows one image for each goods item of a logistics order, taken from the public goods list that
 * the caller fills and must notify the adapter about.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.OrderGoodsModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.OrderLogisticsListGoodsImageViewHolder;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsGoodsAdapter extends RecyclerView.Adapter<OrderLogisticsListGoodsImageViewHolder> {

    /**
     * Public and live; the adapter keeps no copy, so changes appear only after a notify call.
     */
    public final List<OrderGoodsModel> goods = new ArrayList<>();

    @Override
    public OrderLogisticsListGoodsImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_order_logistics_list_goods_image, parent, false);
        return new OrderLogisticsListGoodsImageViewHolder(view);
    }

    /**
     * Chooses the image in order of priority: the SKU image, else the goods image, each made
     * absolute by AppUtils.toAbsoluteUrl, else the placeholder. Setting the placeholder also
     * replaces any image a recycled holder still shows from its earlier row.
     */
    @Override
    public void onBindViewHolder(OrderLogisticsListGoodsImageViewHolder holder, int position) {
        OrderGoodsModel child = goods.get(position);
        if (!StringUtils.isEmpty(child.sku_image)) {
            AppUtils.loadImage(holder.orderLogisticsListGoodsImageImageView.getContext(), AppUtils.toAbsoluteUrl(child.sku_image), holder.orderLogisticsListGoodsImageImageView);
        } else if (!StringUtils.isEmpty(child.goods_image)) {
            AppUtils.loadImage(holder.orderLogisticsListGoodsImageImageView.getContext(), AppUtils.toAbsoluteUrl(child.goods_image), holder.orderLogisticsListGoodsImageImageView);
        } else {
            holder.orderLogisticsListGoodsImageImageView.setImageResource(R.mipmap.pl_image);
        }
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
