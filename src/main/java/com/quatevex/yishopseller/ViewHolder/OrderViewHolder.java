/*
 * Holds the views of one RecyclerView row: order number and status texts, a CommonRecyclerView for
 * goods, money and shipping-fee texts, four numbered action texts plus a more text, and a
 * store-name block with its separator. It also holds a block of two amount texts, each with a
 * status text and a progress image, and a remark list of the project's CustomListView type. The
 * constructor binds all thirty-four annotated fields from itemView through Butter Knife and tags
 * the view with the holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.View.CustomListView;

public class OrderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_order_orderOperateLinerLayout)
    public RelativeLayout orderOperateLinerLayout;
    @BindView(R.id.item_order_subOrderIdTextView)
    public TextView orderSuborderIdTextView;
    @BindView(R.id.item_order_orderNumberTipTextView)
    public TextView orderNumberTipTextView;
    @BindView(R.id.item_order_orderNumberTextView)
    public TextView orderNumberTextView;
    @BindView(R.id.item_order_orderStatusTextView)
    public TextView orderStatusTextView;
    @BindView(R.id.textViewTableNum)
    public TextView textViewTableNum;
    /**
     * A RecyclerView inside the row, so its items need their own adapter, separate from the outer
     * list's.
     */
    @BindView(R.id.item_order_goodsRecyclerView)
    public CommonRecyclerView goodsRecyclerView;
    /**
     * Fields typed plain View need no cast during binding, so any view type is accepted at their
     * ids.
     */
    @BindView(R.id.item_order_moneyInfoUpLineView)
    public View moneyInfoUpLineView;
    @BindView(R.id.item_order_moneyInfoRelativeLayout)
    public RelativeLayout moneyInfoRelativeLayout;
    @BindView(R.id.item_order_moneyTipTextView)
    public TextView moneyTipTextView;
    @BindView(R.id.item_order_moneyTextView)
    public TextView moneyTextView;
    @BindView(R.id.item_order_shippingFeeTextView)
    public TextView shippingFeeTextView;
    @BindView(R.id.item_order_moneyInfoDownLineView)
    public View moneyInfoDownLineView;
    @BindView(R.id.item_order_twoLineView)
    public View item_order_twoLineView;
    @BindView(R.id.item_order_moreTextView)
    public TextView moreTextView;
    @BindView(R.id.item_order_firstTextView)
    public TextView firstTextView;
    @BindView(R.id.item_order_secondTextView)
    public TextView secondTextView;
    @BindView(R.id.item_order_thirdTextView)
    public TextView thirdTextView;
    @BindView(R.id.item_order_fourthTextView)
    public TextView fourthTextView;
    @BindView(R.id.item_order_tip)
    public TextView item_order_tip;
    @BindView(R.id.item_order_multi_store_nameRelativeLayout)
    public View item_order_multi_store_nameRelativeLayout;
    @BindView(R.id.tv_multi_store_name)
    public TextView tv_multi_store_name;
    @BindView(R.id.multi_store_nameDownLineView)
    public View multi_store_nameDownLineView;
    @BindView(R.id.ic_status)
    public ImageView ic_status;
    @BindView(R.id.layout_order_detail_pre_sale_info)
    public View layout_order_detail_pre_sale_info;
    @BindView(R.id.layout_order_detail_pre_sale_info_line)
    public View layout_order_detail_pre_sale_info_line;
    @BindView(R.id.earnest_money)
    public TextView earnest_money;
    @BindView(R.id.tail_money)
    public TextView tail_money;
    @BindView(R.id.earnest_money_status)
    public TextView earnest_money_status;
    @BindView(R.id.tail_money_status)
    public TextView tail_money_status;
    @BindView(R.id.earnest_money_progress)
    public ImageView earnest_money_progress;
    @BindView(R.id.tail_money_progress)
    public ImageView tail_money_progress;
    @BindView(R.id.layout_order_detail_remark_info)
    public View layout_order_detail_remark_info;
    /**
     * CustomListView is a project class; binding requires the view at this id to be of that type
     * or a subclass.
     */
    @BindView(R.id.lv_remark_info)
    public CustomListView lv_remark_info;

    public OrderViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind finds the matching OrderViewHolder_ViewBinding class and runs its
        // constructor with this holder and itemView, so a missing or mistyped id fails here at
        // construction.
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
