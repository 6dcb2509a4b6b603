/*
 * Holds the views of one row in the after-sales list. It binds them when the row view is created
 * and keeps the holder on the view's tag, so the row can be filled and its button and goods area
 * wired to handlers.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

/**
 * 售后管理列表ViewHolder
 */
public class BackListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_back_userNameTextView)
    public TextView backUserName;
    @BindView(R.id.item_back_backStatusTextView)
    public TextView backStatus;
    @BindView(R.id.item_back_goodsImageView)
    public ImageView backSkuImage;
    @BindView(R.id.item_back_goods_nameTextView)
    public TextView backGoodsName;
    @BindView(R.id.item_back_back_snTextView)
    public TextView backBackSn;
    @BindView(R.id.item_back_order_snTextView)
    public TextView backOrderSn;
    @BindView(R.id.item_item_refund_moneyTextView)
    public TextView backRefundMoney;
    @BindView(R.id.item_back_buttonTextView)
    public TextView backDetailButton;
    /**
     * Declared only as View, so a layout of any type with this id can be bound; callers get only
     * View-level calls such as visibility and click listeners.
     */
    @BindView(R.id.item_back_goodsRelativeLayout)
    public View item_back_goodsRelativeLayout;

    public BackListViewHolder(View view) {
        super(view);
        // Binding before setTag ensures that anyone who fetches the holder from the tag finds the
        // fields already filled.
        ButterKnife.bind(this, view);
        view.setTag(this);
    }

}
