/*
 * Looks up the seven views of an OrderPartDeliveryViewHolder by id under the given source and
 * writes them into its public fields, then clears the same fields on unbind. The lookup order
 * differs from the holder's field declaration order, which has no effect because each assignment
 * is independent.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class OrderPartDeliveryViewHolder_ViewBinding implements Unbinder {
  private OrderPartDeliveryViewHolder target;

  /**
   * Each required lookup throws IllegalStateException naming the quoted field when the id is
   * absent or the view cannot be cast to the given class. The row layout must therefore hold all
   * seven ids, with the edit text being a CommonEditText.
   */
  public OrderPartDeliveryViewHolder_ViewBinding(OrderPartDeliveryViewHolder target, View source) {
    this.target = target;

    target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.item_order_part_delivery_goodsImageView, "field 'goodsImageView'", ImageView.class);
    target.tv_goods_back_format = Utils.findRequiredViewAsType(source, R.id.tv_goods_back_format, "field 'tv_goods_back_format'", TextView.class);
    target.goodsNameTextView = Utils.findRequiredViewAsType(source, R.id.item_order_part_delivery_goods_nameTextView, "field 'goodsNameTextView'", TextView.class);
    target.goodsNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_order_part_delivery_goodsNumberTextView, "field 'goodsNumberTextView'", TextView.class);
    target.sendNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_order_part_delivery_sendNumberTextView, "field 'sendNumberTextView'", TextView.class);
    target.sendNumberMaxEditText = Utils.findRequiredViewAsType(source, R.id.item_order_part_delivery_sendNumberMaxEditText, "field 'sendNumberMaxEditText'", CommonEditText.class);
    target.item_checkbox = Utils.findRequiredViewAsType(source, R.id.item_checkbox, "field 'item_checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OrderPartDeliveryViewHolder target = this.target;
    // The null check on the saved holder turns a second unbind into an exception rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImageView = null;
    target.tv_goods_back_format = null;
    target.goodsNameTextView = null;
    target.goodsNumberTextView = null;
    target.sendNumberTextView = null;
    target.sendNumberMaxEditText = null;
    target.item_checkbox = null;
  }
}
