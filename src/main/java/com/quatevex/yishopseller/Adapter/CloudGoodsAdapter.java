/*
 * Binds cloud-sourced goods rows in a footer-capable list. Each row shows a thumbnail, cost and
 * suggested retail prices, and the name. Goods flagged as imported hide the import button and show
 * a status view. Both the import button and the image send clicks to the inherited listener, each
 * with its own view-type tag and the row position, so the listener can tell an import request from
 * a request to enlarge the image.
 */
package com.quatevex.yishopseller.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolderCloudGoodsList;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

/**
 * 云端货源适配器
 */
public class CloudGoodsAdapter extends BaseFooterAdapter {

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolderCloudGoodsList viewHolder = (ViewHolderCloudGoodsList) holder;
        GoodsInfoModel goodsInfoModel = (GoodsInfoModel) getItems().get(position);

        // Prices are the model's strings placed after fixed labels, with no formatting or parsing.
        viewHolder.costPriceTextView.setText("成本价:￥" + goodsInfoModel.goods_price);
        viewHolder.retailPriceTextView.setText("建议零售价:￥" + goodsInfoModel.market_price);

        // A relative image path is turned into an absolute URL before loading. An empty path shows
        // the placeholder instead, so a recycled holder does not keep another row's picture.
        if (!StringUtils.isEmpty(goodsInfoModel.goods_image)) {
            AppUtils.loadImage(viewHolder.goodsImportImageView.getContext(), AppUtils.toAbsoluteUrl(goodsInfoModel.goods_image), viewHolder.goodsImportImageView);
        } else {
            viewHolder.goodsImportImageView.setImageResource(R.mipmap.pl_image);
        }


        // 是否导入标识位 1=已导入
        if (!StringUtils.isEmpty(goodsInfoModel.is_import) && goodsInfoModel.is_import.equals("1")) {
            // Only the exact string "1" counts as imported. Null, empty or any other value takes
            // the import branch.
            viewHolder.goodsImportTextView.setVisibility(View.GONE);

            viewHolder.statusTextView.setVisibility(View.VISIBLE);
            // Imported names get four U+3000 ideographic spaces in front of them. Non-imported
            // names are set without this prefix.
            viewHolder.goodsImportNameTextView.setText("\u3000\u3000\u3000\u3000" + goodsInfoModel.goods_name);
        } else {
            viewHolder.goodsImportNameTextView.setText(goodsInfoModel.goods_name);
            viewHolder.statusTextView.setVisibility(View.GONE);
            viewHolder.goodsImportTextView.setVisibility(View.VISIBLE);

            // The text, colour and background of the button are set again on every non-imported
            // bind.
            viewHolder.goodsImportTextView.setText("导入");
            viewHolder.goodsImportTextView.setTextColor(Color.parseColor("#F23030"));
            viewHolder.goodsImportTextView.setBackgroundResource(R.drawable.shape_red_button_one);
        }

        // The listener and tag are set even when the button is hidden. The tag tells the listener
        // that this click is an import request for this position.
        AppUtils.setViewState(viewHolder.goodsImportTextView, ViewType.VIEW_TYPE_IMPORT_GOODS);
        StringUtils.setViewPosition(viewHolder.goodsImportTextView, position);
        viewHolder.goodsImportTextView.setOnClickListener(clickListener);

        AppUtils.setViewState(viewHolder.goodsImportImageView, ViewType.VIEW_TYPE_GOODS_LARGER_IMAGE); //大图
        StringUtils.setViewPosition(viewHolder.goodsImportImageView, position);
        viewHolder.goodsImportImageView.setOnClickListener(clickListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_cloud, parent, false);
        return new ViewHolderCloudGoodsList(view);
    }
}
