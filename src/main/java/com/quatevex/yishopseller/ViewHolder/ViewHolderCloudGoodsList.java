/*
 * Holds the views of one goods list row: status, image, name, cost price, retail price, an import
 * text and an import area view. ButterKnife looks all of them up when the holder is constructed.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderCloudGoodsList extends RecyclerView.ViewHolder {

    @BindView(R.id.item_goods_cloud_statusTextView)
    public TextView statusTextView;

    @BindView(R.id.item_goods_cloudImageView)
    public ImageView goodsImportImageView;

    @BindView(R.id.item_goods_cloud_nameTextView)
    public TextView goodsImportNameTextView;

    @BindView(R.id.item_goods_cloud_costPriceTextView)
    public TextView costPriceTextView;

    @BindView(R.id.item_goods_cloud_retailPriceTextView)
    public TextView retailPriceTextView;

    @BindView(R.id.item_goods_cloud_importTextView)
    public TextView goodsImportTextView;

    /**
     * Declared as a plain View, so the layout may use any view class for this id.
     */
    @BindView(R.id.item_goods_cloud_areaView)
    public View goodsImportAreaView;

    public ViewHolderCloudGoodsList(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The tag lets code that holds only the row view get back to these fields.
        itemView.setTag(this);
    }

}
