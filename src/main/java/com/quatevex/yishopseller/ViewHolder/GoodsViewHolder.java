/*
 * Holds one goods row in a RecyclerView: image, tagged name, price, stock and sales labels, plus
 * an edit area with a checkbox, edit labels and status and delete images, all bound by ButterKnife
 * at construction.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.TagTextView;

public class GoodsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_goodsImageView)
    public ImageView goodsImageView;

    /**
     * The name label is a TagTextView, so the row layout must use that class for this id.
     */
    @BindView(R.id.item_goods_nameTextView)
    public TagTextView goodsNameTextView;

    @BindView(R.id.item_goods_priceTextView)
    public TextView goodsPriceTextView;

    @BindView(R.id.item_goods_inventoryTextView)
    public TextView goodsInventoryTextView;

    @BindView(R.id.item_goods_saleTextView)
    public TextView goodsSaleTextView;

    @BindView(R.id.item_goods_edit_priceTextView)
    public TextView goodsEditPriceTextView;

    @BindView(R.id.item_goods_editCheckBox)
    public CheckBox goodsEditCheckBox;

    /**
     * Wrapper layout around the edit checkbox, bound separately from the checkbox itself.
     */
    @BindView(R.id.ll_checkbox_wrapper)
    public LinearLayout ll_checkbox_wrapper;

    @BindView(R.id.item_goods_editLinerLayout)
    public LinearLayout goodsEditLinerLayout;

    @BindView(R.id.item_goods_edit_imgTextView)
    public TextView goodsEditImgTextView;

    @BindView(R.id.item_goods_edit_editTextView)
    public TextView goodsEditTextView;

    @BindView(R.id.item_goods_edit_nameImageView)
    public ImageView goodsEditNameImageView;

    @BindView(R.id.item_goods_statusImageView)
    public ImageView goodsStatusImageView;

    @BindView(R.id.item_goods_deleteImageView)
    public ImageView goodsDeleteImageView;

    /**
     * Plain View bound by the same id that GoodsSystemViewHolder uses for its area view.
     */
    @BindView(R.id.item_goods_areaView)
    public View areaView;

    public GoodsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Tagging the row view lets code holding only the view recover this holder through
        // getTag().
        view.setTag(this);
    }
}
