/*
 * Binds and unbinds the six view fields of an OrderLogisticsInfoViewHolder. The constructor looks
 * up two text views, two image views and two plain views by id under source, and unbind clears
 * them once.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class OrderLogisticsInfoViewHolder_ViewBinding implements Unbinder {
  private OrderLogisticsInfoViewHolder target;

  /**
   * Throws IllegalStateException, naming the quoted field, if any id is missing from source or has
   * the wrong view class.
   */
  public OrderLogisticsInfoViewHolder_ViewBinding(OrderLogisticsInfoViewHolder target,
      View source) {
    this.target = target;

    target.mExpressMsg = Utils.findRequiredViewAsType(source, R.id.item_express_msgTextview, "field 'mExpressMsg'", TextView.class);
    target.mExpressTime = Utils.findRequiredViewAsType(source, R.id.item_express_timeTextview, "field 'mExpressTime'", TextView.class);
    target.mImageViewOne = Utils.findRequiredViewAsType(source, R.id.imageViewOne, "field 'mImageViewOne'", ImageView.class);
    target.mImageViewTwo = Utils.findRequiredViewAsType(source, R.id.imageViewTwo, "field 'mImageViewTwo'", ImageView.class);
    // Plain View lookups skip the cast, so these ids may refer to any view type.
    target.mViewOne = Utils.findRequiredView(source, R.id.viewOne, "field 'mViewOne'");
    target.mViewTwo = Utils.findRequiredView(source, R.id.viewTwo, "field 'mViewTwo'");
  }

  @Override
  public void unbind() {
    OrderLogisticsInfoViewHolder target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpressMsg = null;
    target.mExpressTime = null;
    target.mImageViewOne = null;
    target.mImageViewTwo = null;
    target.mViewOne = null;
    target.mViewTwo = null;
  }
}
