/*
 * Holds the single text view of a shop-configuration type row. The constructor binds typeTextView
 * through ButterKnife, then stores the holder as the row view's tag so getTag can return it.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderShopConfigType extends RecyclerView.ViewHolder {
    @BindView(R.id.item_shop_config_type_typeTextView)
    public TextView typeTextView;

    public ViewHolderShopConfigType(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
