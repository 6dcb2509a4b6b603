/*
 * Shows gift goods as image tiles from giftList, which the owner fills directly. Tapping a tile
 * passes its absolute image URL to the ProgressCallback set through setListener. Tiles without an
 * image show a placeholder and do nothing on tap.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsGiftModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.OrderGiftGoodsViewHolder;
import com.quatevex.yishopseller.callback.ProgressCallback;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderGiftGoodsAdapter extends RecyclerView.Adapter<OrderGiftGoodsViewHolder> {

    /**
     * The field is final, but the list itself is mutable: callers clear and refill it, and the
     * adapter reads it on each bind.
     */
    public final List<GoodsGiftModel> giftList = new ArrayList<>();

    private ProgressCallback listener;

    @NonNull
    @Override
    public OrderGiftGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods_gift, parent, false);
        return new OrderGiftGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderGiftGoodsViewHolder holder, int position) {
        GoodsGiftModel gift = giftList.get(position);

        String url = gift.goods_image;
        if (!StringUtils.isEmpty(url)) {
            AppUtils.loadImage(holder.orderGoodsGiftImageView.getContext(), AppUtils.toAbsoluteUrl(url), holder.orderGoodsGiftImageView);
        } else {
            holder.orderGoodsGiftImageView.setImageResource(R.mipmap.pl_image);
        }

        // The lambda captures this item's url, so a tap reports the image of the row as it was
        // last bound.
        holder.orderGoodsGiftImageView.setOnClickListener(view -> openGiftImage(url, view));
    }

    private void openGiftImage(String url, View view) {
        // Empty paths are skipped, so the callback only gets an absolute URL built from a
        // non-empty path.
        if (!StringUtils.isEmpty(url))
            listener.onProgress(AppUtils.toAbsoluteUrl(url));
    }

    @Override
    public int getItemCount() {
        return giftList.size();
    }

    public void setListener(ProgressCallback listener) {
        this.listener = listener;
    }
}
