/*
 * Connects an OrderViewHolder to its row view and later releases it. The constructor resolves
 * thirty-four ids under source and writes them into the holder, casting each to the field's type
 * except for the eight plain View fields. unbind clears the same thirty-four fields. The holder
 * reference kept between the two calls is what unbind uses to detect a repeat.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.View.CustomListView;

public class OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; null means the bindings are already
   * cleared.
   */
  private OrderViewHolder target;

  /**
   * Assignments run in a different order from the holder's field declarations, but none reads
   * another, so the order does not matter. If any id is missing, the constructor throws
   * IllegalStateException partway; fields assigned before that stay set and the rest stay null.
   */
  public OrderViewHolder_ViewBinding(OrderViewHolder target, View source) {
    this.target = target;

    // The quoted description names the field in the exception message when the lookup fails.
    target.orderSuborderIdTextView = Utils.findRequiredViewAsType(source, R.id.item_order_subOrderIdTextView, "field 'orderSuborderIdTextView'", TextView.class);
    target.orderNumberTipTextView = Utils.findRequiredViewAsType(source, R.id.item_order_orderNumberTipTextView, "field 'orderNumberTipTextView'", TextView.class);
    target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_order_orderNumberTextView, "field 'orderNumberTextView'", TextView.class);
    target.orderStatusTextView = Utils.findRequiredViewAsType(source, R.id.item_order_orderStatusTextView, "field 'orderStatusTextView'", TextView.class);
    target.textViewTableNum = Utils.findRequiredViewAsType(source, R.id.textViewTableNum, "field 'textViewTableNum'", TextView.class);
    // The goods list is a CommonRecyclerView; a plain RecyclerView at this id would fail the cast.
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_order_goodsRecyclerView, "field 'goodsRecyclerView'", CommonRecyclerView.class);
    // findRequiredView returns the result as View, so no type check is made for this field or the
    // other seven plain View fields.
    target.moneyInfoUpLineView = Utils.findRequiredView(source, R.id.item_order_moneyInfoUpLineView, "field 'moneyInfoUpLineView'");
    target.ic_status = Utils.findRequiredViewAsType(source, R.id.ic_status, "field 'ic_status'", ImageView.class);
    target.layout_order_detail_pre_sale_info = Utils.findRequiredView(source, R.id.layout_order_detail_pre_sale_info, "field 'layout_order_detail_pre_sale_info'");
    target.layout_order_detail_pre_sale_info_line = Utils.findRequiredView(source, R.id.layout_order_detail_pre_sale_info_line, "field 'layout_order_detail_pre_sale_info_line'");
    target.earnest_money = Utils.findRequiredViewAsType(source, R.id.earnest_money, "field 'earnest_money'", TextView.class);
    target.tail_money = Utils.findRequiredViewAsType(source, R.id.tail_money, "field 'tail_money'", TextView.class);
    target.earnest_money_status = Utils.findRequiredViewAsType(source, R.id.earnest_money_status, "field 'earnest_money_status'", TextView.class);
    target.tail_money_status = Utils.findRequiredViewAsType(source, R.id.tail_money_status, "field 'tail_money_status'", TextView.class);
    // The two progress fields are ImageView, so the layout must declare ImageView or a subclass at
    // these ids.
    target.earnest_money_progress = Utils.findRequiredViewAsType(source, R.id.earnest_money_progress, "field 'earnest_money_progress'", ImageView.class);
    target.tail_money_progress = Utils.findRequiredViewAsType(source, R.id.tail_money_progress, "field 'tail_money_progress'", ImageView.class);
    target.layout_order_detail_remark_info = Utils.findRequiredView(source, R.id.layout_order_detail_remark_info, "field 'layout_order_detail_remark_info'");
    // The view at this id must be a CustomListView or a subclass, or the cast fails.
    target.lv_remark_info = Utils.findRequiredViewAsType(source, R.id.lv_remark_info, "field 'lv_remark_info'", CustomListView.class);
    target.moneyInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.item_order_moneyInfoRelativeLayout, "field 'moneyInfoRelativeLayout'", RelativeLayout.class);
    target.moneyTipTextView = Utils.findRequiredViewAsType(source, R.id.item_order_moneyTipTextView, "field 'moneyTipTextView'", TextView.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.item_order_moneyTextView, "field 'moneyTextView'", TextView.class);
    target.shippingFeeTextView = Utils.findRequiredViewAsType(source, R.id.item_order_shippingFeeTextView, "field 'shippingFeeTextView'", TextView.class);
    target.moneyInfoDownLineView = Utils.findRequiredView(source, R.id.item_order_moneyInfoDownLineView, "field 'moneyInfoDownLineView'");
    // The field at this id is a RelativeLayout, so the layout must declare that class or a
    // subclass here.
    target.orderOperateLinerLayout = Utils.findRequiredViewAsType(source, R.id.item_order_orderOperateLinerLayout, "field 'orderOperateLinerLayout'", RelativeLayout.class);
    target.item_order_twoLineView = Utils.findRequiredView(source, R.id.item_order_twoLineView, "field 'item_order_twoLineView'");
    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.item_order_moreTextView, "field 'moreTextView'", TextView.class);
    // The four numbered texts and moreTextView are separate required ids, so a layout that drops
    // any one of them fails binding.
    target.firstTextView = Utils.findRequiredViewAsType(source, R.id.item_order_firstTextView, "field 'firstTextView'", TextView.class);
    target.secondTextView = Utils.findRequiredViewAsType(source, R.id.item_order_secondTextView, "field 'secondTextView'", TextView.class);
    target.thirdTextView = Utils.findRequiredViewAsType(source, R.id.item_order_thirdTextView, "field 'thirdTextView'", TextView.class);
    target.fourthTextView = Utils.findRequiredViewAsType(source, R.id.item_order_fourthTextView, "field 'fourthTextView'", TextView.class);
    target.item_order_tip = Utils.findRequiredViewAsType(source, R.id.item_order_tip, "field 'item_order_tip'", TextView.class);
    // The store-name container is bound as plain View, so its layout type can change without
    // touching this binding.
    target.item_order_multi_store_nameRelativeLayout = Utils.findRequiredView(source, R.id.item_order_multi_store_nameRelativeLayout, "field 'item_order_multi_store_nameRelativeLayout'");
    target.tv_multi_store_name = Utils.findRequiredViewAsType(source, R.id.tv_multi_store_name, "field 'tv_multi_store_name'", TextView.class);
    target.multi_store_nameDownLineView = Utils.findRequiredView(source, R.id.multi_store_nameDownLineView, "field 'multi_store_nameDownLineView'");
  }

  @Override
  public void unbind() {
    // Copying the field to a local lets unbind clear this.target before it clears the holder's
    // fields.
    OrderViewHolder target = this.target;
    // A repeat call throws instead of doing nothing, so each binding supports exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row views; after this, the holder's
    // view fields can no longer be used for display.
    target.orderSuborderIdTextView = null;
    target.orderNumberTipTextView = null;
    target.orderNumberTextView = null;
    target.orderStatusTextView = null;
    target.textViewTableNum = null;
    target.goodsRecyclerView = null;
    target.moneyInfoUpLineView = null;
    target.ic_status = null;
    target.layout_order_detail_pre_sale_info = null;
    target.layout_order_detail_pre_sale_info_line = null;
    target.earnest_money = null;
    target.tail_money = null;
    target.earnest_money_status = null;
    target.tail_money_status = null;
    target.earnest_money_progress = null;
    target.tail_money_progress = null;
    target.layout_order_detail_remark_info = null;
    target.lv_remark_info = null;
    target.moneyInfoRelativeLayout = null;
    target.moneyTipTextView = null;
    target.moneyTextView = null;
    target.shippingFeeTextView = null;
    target.moneyInfoDownLineView = null;
    target.orderOperateLinerLayout = null;
    target.item_order_twoLineView = null;
    target.moreTextView = null;
    target.firstTextView = null;
    target.secondTextView = null;
    target.thirdTextView = null;
    target.fourthTextView = null;
    target.item_order_tip = null;
    target.item_order_multi_store_nameRelativeLayout = null;
    target.tv_multi_store_name = null;
    target.multi_store_nameDownLineView = null;
  }
}
