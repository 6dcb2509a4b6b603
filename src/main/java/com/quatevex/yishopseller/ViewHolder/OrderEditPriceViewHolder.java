/*
 * Holds the views of one goods row when editing an order's price. These are the goods image, an
 * add/minus image, an editable price field, and text views for name, price, spec and count. The
 * constructor binds all seven fields and stores the holder as the row view's tag.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class OrderEditPriceViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_edit_price_goodsImageView)
    public ImageView orderEditPriceGoodsImageView;
    @BindView(R.id.item_edit_price_goods_add_minusImageView)
    public ImageView orderEditPriceGoodsAddMinusImageView;
    @BindView(R.id.item_edit_price_goodsEditText)
    public CommonEditText orderEditPriceGoodsEditText;
    @BindView(R.id.item_edit_price_goods_nameTextView)
    public TextView orderEditPriceGoodsNameTextView;
    @BindView(R.id.item_edit_price_goods_priceTextView)
    public TextView orderEditPriceGoodsPriceTextView;
    @BindView(R.id.item_edit_price_goods_specTextView)
    public TextView orderEditPriceGoodsSpecTextView;
    @BindView(R.id.item_edit_price_goods_numTextView)
    public TextView orderEditPriceGoodsNumTextView;

    public OrderEditPriceViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // getTag on the row view then returns this holder, so handlers given only the view can
        // reach the fields.
        view.setTag(this);
    }
}
