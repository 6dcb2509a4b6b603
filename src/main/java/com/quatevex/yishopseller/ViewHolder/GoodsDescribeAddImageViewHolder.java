/*
 * Holds the image view of one RecyclerView row; ButterKnife fills the field when the holder is
 * built.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class GoodsDescribeAddImageViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_goods_describe_add_image_imageView)
    public ImageView addImageView;

    public GoodsDescribeAddImageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Tagging the row view with this holder lets code that has only the view get the holder
        // back with getTag().
        itemView.setTag(this);
    }
}
