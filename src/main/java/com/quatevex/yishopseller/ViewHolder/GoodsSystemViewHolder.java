/*
 * Holds one row for importing goods: a clickable area, a status label, an image, a name, a price
 * and an import label, bound by ButterKnife.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class GoodsSystemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Declared as a plain View, so any view class can carry this id.
     */
    @BindView(R.id.item_goods_areaView)
    public View goodsImportAreaView;

    @BindView(R.id.item_import_goods_statusTextView)
    public TextView statusTextView;

    @BindView(R.id.item_import_goodsImageView)
    public ImageView goodsImportImageView;

    @BindView(R.id.item_import_goods_nameTextView)
    public TextView goodsImportNameTextView;

    @BindView(R.id.item_import_goods_priceTextView)
    public TextView goodsImportPriceTextView;

    @BindView(R.id.item_import_goods_importTextView)
    public TextView goodsImportTextView;

    public GoodsSystemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        // Tagging lets code reach this holder from the row view with getTag().
        view.setTag(this);
    }
}
