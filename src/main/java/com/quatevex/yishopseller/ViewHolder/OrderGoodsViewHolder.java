/*
 * Row holder for one goods item in an order list. It holds an image and text views for name, spec,
 * price, count, status and a pickup tag. It also holds a nested gift list with its heading, and
 * two divider views. The constructor binds all twelve fields and tags the row view with the
 * holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.View.TagTextView;

public class OrderGoodsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_orders_goods_giftTextView)
    public TextView orderGiftGoodsTextView;
    @BindView(R.id.item_order_goods_giftRecyclerView)
    public CommonRecyclerView orderGiftGoodsRecyclerView;

    @BindView(R.id.item_orders_goods_lineView)
    public View orderGoodsLine;

    @BindView(R.id.item_orders_goodsRelativeLayout)
    public RelativeLayout orderGoodsAll;
    @BindView(R.id.item_order_goodsImageView)
    public ImageView orderGoodsImageView;


    @BindView(R.id.item_orders_goods_statusTextView)
    public TextView orderGoodsStatusTextView;
    /**
     * Declared as TagTextView, like orderGiftGoodsRecyclerView as CommonRecyclerView, so the views
     * bound here must be of those classes.
     */
    @BindView(R.id.item_order_goods_nameTextView)
    public TagTextView orderGoodsNameTextView;
    @BindView(R.id.item_order_goods_specTextView)
    public TextView orderGoodsSpecTextView;
    @BindView(R.id.item_order_goods_priceTextView)
    public TextView orderGoodsPriceTextView;
    @BindView(R.id.item_order_goods_numTextView)
    public TextView orderGoodsNumTextView;
    @BindView(R.id.tv_goods_pickup_tag)
    public TextView tv_goods_pickup_tag;

    @BindView(R.id.item_orders_goods_line_twoView)
    public View orderGoodsTwoLine;//第二行

    public OrderGoodsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Lets code holding only the row view reach these fields through getTag.
        view.setTag(this);
    }
}
