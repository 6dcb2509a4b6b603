/*
 * Holds the single goods image of a RecyclerView row; the constructor binds it through Butter
 * Knife and stores the holder as the row view's tag for later getTag() lookups.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class OrderLogisticsListGoodsImageViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_order_logistics_list_goods_imageImageView)
    public ImageView orderLogisticsListGoodsImageImageView;

    public OrderLogisticsListGoodsImageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
