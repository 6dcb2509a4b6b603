/*
 * Row holder for a gift goods item with a single image. The constructor binds that image and tags
 * the row view with the holder, so getTag returns it.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class OrderGiftGoodsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_order_goods_giftImageView)
    public ImageView orderGoodsGiftImageView;

    public OrderGiftGoodsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setTag(this);
    }
}
