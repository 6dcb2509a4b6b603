/*
 * Binds one order-detail row per goods item from the footer base's item list. Each row shows the
 * image, the name with activity tags, the spec text, a status label, and either a points price or
 * a cash price with a quantity. Each row inflates item_details_goods, and the status label shows
 * the name of the first entry in buttons.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.GoodsLabelUtils;
import com.quatevex.yishopseller.View.TagTextView;
import com.quatevex.yishopseller.ViewHolder.ViewHolderOrderDetailGoods;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;

public class OrderDetailGoodsAdapter extends BaseFooterAdapter {
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // No bounds check is made here, and each item must be a GoodsInfoModel or the cast fails.
        GoodsInfoModel goodsInfoModel = (GoodsInfoModel) getItems().get(position);
        ViewHolderOrderDetailGoods viewHolderOrderDetailGoods = (ViewHolderOrderDetailGoods) holder;
        //规格
        viewHolderOrderDetailGoods.orderDetailsGoodsSpecTextView.setVisibility(View.VISIBLE);
        //设置图片
        if (!StringUtils.isEmpty(goodsInfoModel.goods_image)) {
            // The image loads only when goods_image is non-empty.
            AppUtils.loadImage(viewHolderOrderDetailGoods.goodsImageView.getContext(), AppUtils.toAbsoluteUrl(goodsInfoModel.goods_image), viewHolderOrderDetailGoods.goodsImageView);
        }
        //商品名字
        viewHolderOrderDetailGoods.goodsNameTextView.setText(goodsInfoModel.goods_name);
        //规格
        viewHolderOrderDetailGoods.orderDetailsGoodsSpecTextView.setText(goodsInfoModel.spec_info);
        //发货状态
        if (!StringUtils.isEmpty(goodsInfoModel.buttons) && goodsInfoModel.buttons.size() > 0) {
            // Only the first button's name is shown; an empty buttons list hides the label.
            viewHolderOrderDetailGoods.tvOrderStatus.setVisibility(View.VISIBLE);
            viewHolderOrderDetailGoods.tvOrderStatus.setText(goodsInfoModel.buttons.get(0).name);
        } else {
            viewHolderOrderDetailGoods.tvOrderStatus.setVisibility(View.GONE);
        }

        //价格
        if (goodsInfoModel.goods_integral > 0) {
            // When goods_integral is above zero, the row shows points and delivery_number, e.g.
            // "200积分" and "x2". Otherwise it shows the ￥ price with goods_number.
            viewHolderOrderDetailGoods.goodsPriceTextView.setText(goodsInfoModel.goods_integral + "积分");
            viewHolderOrderDetailGoods.goodsNumberTextView.setText("x" + goodsInfoModel.delivery_number);
        } else {
            viewHolderOrderDetailGoods.goodsPriceTextView.setText("￥" + goodsInfoModel.goods_price);
            viewHolderOrderDetailGoods.goodsNumberTextView.setText("x" + goodsInfoModel.goods_number);
        }
        // Activity labels become tag items, and setTags then redraws the name with them on top of
        // the plain name set earlier.
        ArrayList<TagTextView.TagItem> tagList = new ArrayList<>();

        GoodsLabelUtils.convertActLabels(goodsInfoModel.act_labels, tagList);

        viewHolderOrderDetailGoods.goodsNameTextView.setTags(tagList, goodsInfoModel.goods_name);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_goods, parent, false);
        return new ViewHolderOrderDetailGoods(view);
    }

}
