/*
 * Binds the one ImageView field of an OrderLogisticsListGoodsImageViewHolder by id and clears it
 * again on unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class OrderLogisticsListGoodsImageViewHolder_ViewBinding implements Unbinder {
  private OrderLogisticsListGoodsImageViewHolder target;

  public OrderLogisticsListGoodsImageViewHolder_ViewBinding(
      OrderLogisticsListGoodsImageViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing under source or the view
    // there is not an ImageView.
    target.orderLogisticsListGoodsImageImageView = Utils.findRequiredViewAsType(source, R.id.item_order_logistics_list_goods_imageImageView, "field 'orderLogisticsListGoodsImageImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderLogisticsListGoodsImageViewHolder target = this.target;
    // Because target is nulled first, any repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderLogisticsListGoodsImageImageView = null;
  }
}
