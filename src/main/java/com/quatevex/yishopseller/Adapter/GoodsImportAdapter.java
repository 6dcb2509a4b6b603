/*
 * Lists goods for quick import, binding each GoodsInfoModel from the inherited item list into an
 * item_goods_system row. The row's look depends on lib_goods_id: without one it offers an import
 * action, and with one it shows a status label and a re-import action. Both the action text and
 * the image are wired to the inherited clickListener, each with its own ViewType constant and the
 * row position.
 */
package com.quatevex.yishopseller.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ViewHolder.GoodsSystemViewHolder;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.Util.AppUtils;

import app.resource.common.util.StringUtils;

/**
 * description: 快速导入列表
 */
public class GoodsImportAdapter extends BaseFooterAdapter {


    public GoodsImportAdapter() {

    }

    private void bindGoodsImport(GoodsSystemViewHolder holder, int position) {

        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }

        GoodsInfoModel itemModel = (GoodsInfoModel) getItems().get(position);

        // The area view is hidden when the list holds exactly one item and shown for two or more.
        if (getItems().size() == 1) {
            holder.goodsImportAreaView.setVisibility(View.GONE);
        } else {
            holder.goodsImportAreaView.setVisibility(View.VISIBLE);
        }

        // A fullwidth ￥ sign is prepended to goods_price as given; for example, "12.50" shows
        // ￥12.50.
        holder.goodsImportPriceTextView.setText("\uffe5" + itemModel.goods_price);

        // An empty goods_image sets the local placeholder directly, so a recycled row does not
        // keep another item's picture.
        if (!StringUtils.isEmpty(itemModel.goods_image)) {
            AppUtils.loadImage(holder.goodsImportImageView.getContext(), AppUtils.toAbsoluteUrl(itemModel.goods_image), holder.goodsImportImageView);
        } else {
            holder.goodsImportImageView.setImageResource(R.mipmap.pl_image);
        }
        // An empty lib_goods_id gives the plain name, a hidden status label and a red 导入 (import)
        // button.
        if (StringUtils.isEmpty(itemModel.lib_goods_id)) {
            holder.goodsImportNameTextView.setText(itemModel.goods_name);
            holder.statusTextView.setVisibility(View.GONE);
            holder.goodsImportTextView.setText("导入");
            holder.goodsImportTextView.setTextColor(Color.parseColor("#F23030"));
            holder.goodsImportTextView.setBackgroundResource(R.drawable.shape_red_button_one);
        } else {
            // The name is padded with four ideographic spaces only while the status label is
            // visible.
            holder.goodsImportNameTextView.setText("\u3000\u3000\u3000\u3000" + itemModel.goods_name);
            holder.statusTextView.setVisibility(View.VISIBLE);
            holder.statusTextView.setBackgroundResource(R.drawable.shape_rect_red);
            // Re-import (重新导入) uses an orange text colour and button background.
            holder.goodsImportTextView.setText("重新导入");
            holder.goodsImportTextView.setTextColor(Color.parseColor("#F4A821"));
            holder.goodsImportTextView.setBackgroundResource(R.drawable.shape_orange_button_one);
        }

        AppUtils.setViewState(holder.goodsImportTextView, ViewType.VIEW_TYPE_IMPORT_GOODS);
        StringUtils.setViewPosition(holder.goodsImportTextView, position);
        holder.goodsImportTextView.setOnClickListener(clickListener);
        // The image is tagged VIEW_TYPE_GOODS_LARGER_IMAGE, which separates its tap from the
        // import action on the same row.
        AppUtils.setViewState(holder.goodsImportImageView, ViewType.VIEW_TYPE_GOODS_LARGER_IMAGE);
        StringUtils.setViewPosition(holder.goodsImportImageView, position);
        holder.goodsImportImageView.setOnClickListener(clickListener);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        bindGoodsImport((GoodsSystemViewHolder) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_system, parent, false);
        return new GoodsSystemViewHolder(view);
    }

}
