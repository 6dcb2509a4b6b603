/*
 * Holds the image, name, spec, price, quantity and refund-status views of one goods row in an
 * order's details; the name field uses the app's TagTextView type rather than a plain TextView.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.TagTextView;

import app.common.base.holder.BaseViewHolder;

/**
 * 订单详情商品列表页面 ViewHolder
 */

public class DetailGoodsListViewHolder extends BaseViewHolder {

    @BindView(R.id.item_order_details_goodsImageView)
    public ImageView orderDetailsGoodsImageView; // 商品图片
    @BindView(R.id.item_order_details_goods_nameTextView)
    public TagTextView orderDetailsGoodsNameTextView; // 商品名称
    @BindView(R.id.item_order_details_goods_specTextView)
    public TextView orderDetailsGoodsSpecTextView; // 商品规格
    @BindView(R.id.item_order_details_goods_priceTextView)
    public TextView orderDetailsGoodsPriceTextView; // 商品价格
    @BindView(R.id.item_order_details_goods_numTextView)
    public TextView orderDetailsGoodsNumTextView; // 商品数量
    @BindView(R.id.item_order_details_goods_order_statusTextView)
    public TextView orderDetailsGoodsStatusTextView;//退款状态

    /**
     * The constructor only hands the view to BaseViewHolder; this class itself never calls
     * ButterKnife.bind on its fields.
     */
    public DetailGoodsListViewHolder(View itemView) {
        super(itemView);
    }


}
