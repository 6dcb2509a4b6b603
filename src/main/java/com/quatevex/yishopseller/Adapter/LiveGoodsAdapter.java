/*
 * Binds live-stream goods into a list that can hold a header and a footer view from
 * HeaderFooterAdapter. onCreateViewHolder wraps headerView or footerView for view types 0 and 1
 * and inflates a GoodsViewHolder2 otherwise. onBindViewHolder maps the adapter position back to an
 * index in items and hands it to bindGoods. bindGoods fills the image, ordinal number, name and
 * act_price, and ties every row to clickListener with VIEW_TYPE_GOODS and the item index.
 */
package com.quatevex.yishopseller.Adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Live.LiveIndexModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;

public class LiveGoodsAdapter extends HeaderFooterAdapter<LiveIndexModel.DataBean.GoodsListBean> {

    public View.OnClickListener clickListener;

    /**
     * items comes from the superclass; creating it here makes it non-null from construction.
     */
    public LiveGoodsAdapter() {
        items = new ArrayList<>();
    }

    private void bindGoods(GoodsViewHolder2 holder, LiveIndexModel.DataBean.GoodsListBean goodsListBean, int position) {
        // A goods item with no image path shows the pl_image placeholder. Otherwise the path is
        // turned into an absolute URL before loading.
        if (TextUtils.isEmpty(goodsListBean.goods_image)) {
            holder.goodsImageView.setImageResource(R.mipmap.pl_image);
        } else {
            AppUtils.loadImage(holder.goodsImageView.getContext(), AppUtils.toAbsoluteUrl(goodsListBean.goods_image), holder.goodsImageView);
        }

        // Numbering is 1-based from the item index, so with a header the row at adapter position 1
        // shows "1".
        holder.numberTextView.setText((position + 1) + "");
        holder.goodsNameTextView.setText(goodsListBean.goods_name);
        holder.goodsPriceTextView.setText("￥" + goodsListBean.act_price);
        holder.itemView.setOnClickListener(clickListener);
        // The position stored is the item index, not the adapter position, so a header does not
        // shift it.
        StringUtils.setViewPosition(holder.itemView, position);
        AppUtils.setViewState(holder.itemView, ViewType.VIEW_TYPE_GOODS);

        // Both buttons use the same corner shape. addCartTextView's copy goes through
        // StringUtils.wrapDrawable first, while explainTextView gets the resource directly.
        holder.addCartTextView.setBackground(StringUtils.wrapDrawable(StringUtils.getDrawable(holder.itemView.getContext(), R.drawable.shape_corner_live_goods_explain)));
        holder.explainTextView.setBackgroundResource(R.drawable.shape_corner_live_goods_explain);
    }

    private RecyclerView.ViewHolder createGoodsViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View goodsViewHolder = inflater.inflate(R.layout.item_live_goods, parent, false);
        return new GoodsViewHolder2(goodsViewHolder);
    }

    // view type 0: header, 1: footer, 2: goods item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If headerView or footerView is null, a request for type 0 or 1 falls through to a goods
        // holder.
        if (headerView != null && viewType == 0) {
            return new HeaderFooterViewHolder(headerView);
        }

        if (footerView != null && viewType == 1) {
            return new HeaderFooterViewHolder(footerView);
        }

        return createGoodsViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 2) {
            // The instanceof check skips binding when a goods position was handed a header or
            // footer holder.
            if (holder instanceof GoodsViewHolder2) {
                // With a header, adapter position 0 is the header, so position 3 maps to items
                // index 2. Without a header, positions map directly.
                int itemIndex = headerView == null ? position : position - 1;
                LiveIndexModel.DataBean.GoodsListBean goodsListBean = items.get(itemIndex);
                bindGoods((GoodsViewHolder2) holder, goodsListBean, itemIndex);
            }
        } else if (getItemViewType(position) == 0) {

        }
    }

    /**
     * Looks up its six child views once per inflated row, so binding makes no findViewById calls.
     */
    class GoodsViewHolder2 extends RecyclerView.ViewHolder {
        private final TextView numberTextView;
        private final TextView goodsNameTextView;
        private final TextView goodsPriceTextView;
        private final TextView explainTextView;
        private final TextView addCartTextView;
        private final ImageView goodsImageView;

        public GoodsViewHolder2(View v) {
            super(v);
            this.numberTextView = itemView.findViewById(R.id.textViewNumber);
            this.goodsNameTextView = itemView.findViewById(R.id.textViewGoodsName);
            this.goodsPriceTextView = itemView.findViewById(R.id.textViewGoodsPrice);
            this.explainTextView = itemView.findViewById(R.id.textViewExplain);
            this.addCartTextView = itemView.findViewById(R.id.textViewAddCart);
            this.goodsImageView = itemView.findViewById(R.id.imageViewGoods);
        }
    }
}
