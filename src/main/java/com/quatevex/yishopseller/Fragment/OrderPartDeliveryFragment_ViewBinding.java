/*
 * Connects an OrderPartDeliveryFragment to its layout. The constructor finds the goods recycler
 * view and the confirm button in a source view and sends debounced confirm clicks to the
 * fragment's onClick. unbind undoes both.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class OrderPartDeliveryFragment_ViewBinding implements Unbinder {
  private OrderPartDeliveryFragment target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached.
   */
  private View confirmButtonView;

  public OrderPartDeliveryFragment_ViewBinding(final OrderPartDeliveryFragment target, View source) {
    this.target = target;

    View view;
    target.mOrderGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_order_part_delivery_goodsRecyclerView, "field 'mOrderGoodsRecyclerView'", CommonRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_button, "method 'onClick'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPartDeliveryFragment target = this.target;
    // unbind can run only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mOrderGoodsRecyclerView = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
