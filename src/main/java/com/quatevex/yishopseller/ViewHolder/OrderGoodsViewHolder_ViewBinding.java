/*
 * Fills the view fields of an OrderGoodsViewHolder from an inflated row and clears them again. The
 * constructor looks up each view by resource id under the given source view and casts it to the
 * field's declared type. unbind later sets the same twelve fields back to null. The binding keeps
 * the holder reference between these two calls, and unbind can run only once.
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
import com.quatevex.yishopseller.View.TagTextView;

public class OrderGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding writes; it is kept until unbind, which sets it to null and
   * uses that null to refuse a second call.
   */
  private OrderGoodsViewHolder target;

  /**
   * Every lookup is required: Butter Knife throws IllegalStateException, naming the quoted field,
   * when the id is absent under source or the view is not of the requested class, so the row
   * layout must contain all twelve ids.
   */
  public OrderGoodsViewHolder_ViewBinding(OrderGoodsViewHolder target, View source) {
    this.target = target;

    target.orderGoodsImageView = Utils.findRequiredViewAsType(source, R.id.item_order_goodsImageView, "field 'orderGoodsImageView'", ImageView.class);
    target.orderGoodsNameTextView = Utils.findRequiredViewAsType(source, R.id.item_order_goods_nameTextView, "field 'orderGoodsNameTextView'", TagTextView.class);
    target.orderGoodsPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_order_goods_priceTextView, "field 'orderGoodsPriceTextView'", TextView.class);
    target.orderGoodsSpecTextView = Utils.findRequiredViewAsType(source, R.id.item_order_goods_specTextView, "field 'orderGoodsSpecTextView'", TextView.class);
    target.orderGoodsNumTextView = Utils.findRequiredViewAsType(source, R.id.item_order_goods_numTextView, "field 'orderGoodsNumTextView'", TextView.class);
    target.orderGoodsStatusTextView = Utils.findRequiredViewAsType(source, R.id.item_orders_goods_statusTextView, "field 'orderGoodsStatusTextView'", TextView.class);
    target.orderGoodsAll = Utils.findRequiredViewAsType(source, R.id.item_orders_goodsRelativeLayout, "field 'orderGoodsAll'", RelativeLayout.class);
    // The two separator fields are bound as plain View with no cast, so any view type is accepted
    // at these ids.
    target.orderGoodsLine = Utils.findRequiredView(source, R.id.item_orders_goods_lineView, "field 'orderGoodsLine'");
    target.orderGoodsTwoLine = Utils.findRequiredView(source, R.id.item_orders_goods_line_twoView, "field 'orderGoodsTwoLine'");
    target.orderGiftGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.item_order_goods_giftRecyclerView, "field 'orderGiftGoodsRecyclerView'", CommonRecyclerView.class);
    target.orderGiftGoodsTextView = Utils.findRequiredViewAsType(source, R.id.item_orders_goods_giftTextView, "field 'orderGiftGoodsTextView'", TextView.class);
    target.tv_goods_pickup_tag = Utils.findRequiredViewAsType(source, R.id.tv_goods_pickup_tag, "field 'tv_goods_pickup_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's references to the row's views.
    target.orderGoodsImageView = null;
    target.orderGoodsNameTextView = null;
    target.orderGoodsPriceTextView = null;
    target.orderGoodsSpecTextView = null;
    target.orderGoodsNumTextView = null;
    target.orderGoodsStatusTextView = null;
    target.orderGoodsAll = null;
    target.orderGoodsLine = null;
    target.orderGoodsTwoLine = null;
    target.orderGiftGoodsRecyclerView = null;
    target.orderGiftGoodsTextView = null;
    target.tv_goods_pickup_tag = null;
  }
}
