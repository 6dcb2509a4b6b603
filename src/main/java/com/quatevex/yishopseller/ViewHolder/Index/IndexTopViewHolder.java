/*
 * Holds the views of the top item on the index screen: a rounded logo, the shop name, three
 * summary texts, paired layouts and count texts for five order states, today's income and order
 * areas with their tips, a tab wrapper, a date text, a background image and two action views. The
 * constructor binds every annotated field through ButterKnife and does not set the view's tag.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class IndexTopViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_index_top_logoImageView)
    public RoundedImageView logoImageView;

    @BindView(R.id.fragment_index_top_nameTextView)
    public TextView nameTextView;

    @BindView(R.id.fragment_index_top_orderTextView)
    public TextView orderTextView;

    @BindView(R.id.fragment_index_top_memberTextView)
    public TextView memberTextView;

    @BindView(R.id.fragment_index_top_interestTextView)
    public TextView interestTextView;

    /**
     * Order-state views come in pairs: a layout declared as plain View and a TextView for its
     * count, matched by the shared part of their ids (unpayed, pending, backing, unShipping,
     * unEvaluate).
     */
    @BindView(R.id.fragment_index_top_unpayedLayout)
    public View unpayedOrderLayout;
    @BindView(R.id.fragment_index_top_pendingLayout)
    public View pendingLayout;
    @BindView(R.id.fragment_index_top_unpayedTextView)
    public TextView unpayedOrderCount;
    @BindView(R.id.fragment_index_top_pendingTextView)
    public TextView pendingOrderCount;

    @BindView(R.id.fragment_index_top_backingLayout)
    public View backingOrderLayout;
    @BindView(R.id.fragment_index_top_backingTextView)
    public TextView backingOrderCount;

    @BindView(R.id.fragment_index_top_unShippingLayout)
    public View unShippingOrderLayout;
    @BindView(R.id.fragment_index_top_unShippingTextView)
    public TextView unShippingOrderCount;

    @BindView(R.id.fragment_index_top_unEvaluateLayout)
    public View unEvaluateOrderLayout;
    @BindView(R.id.fragment_index_top_unEvaluateTextView)
    public TextView unEvaluateOrderCount;

    /**
     * Both tips are declared as plain View, so only their id, not their class, is required.
     */
    @BindView(R.id.fragment_index_top_todayIncomeTip)
    public View todayIncomeTip;
    @BindView(R.id.fragment_index_top_todayOrderTip)
    public View todayOrderTip;

    @BindView(R.id.fragment_index_top_todayIncomeLayout)
    public LinearLayout todayIncomeLayout;
    @BindView(R.id.fragment_index_top_todayOrdersLayout)
    public LinearLayout todayOrdersLayout;
    @BindView(R.id.fragment_index_top_tabWrapper)
    public View topInfoLayout;
    /**
     * Uses the same id as IndexTipViewHolder.textView, so a view with that id must exist inside
     * this top item's layout; the lookup searches only within itemView.
     */
    @BindView(R.id.fragment_index_tip_textView)
    public TextView shopDatetextView;
    @BindView(R.id.bg_img)
    public ImageView bg_img;
    /**
     * Declared as View, so these two ids may belong to views of any class.
     */
    @BindView(R.id.fragment_index_shopTextView)
    public View mWebShop;
    @BindView(R.id.fragment_index_shareTextView)
    public View mIndexShare;


    public IndexTopViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
