/*
 * Binds the views of CustomIntegralResultFragment's layout into its fields and sends debounced
 * taps on the index text to the fragment's onClick. unbind undoes both. Every lookup is required,
 * so the inflated tree passed to the constructor must contain all five ids. unbind may be called
 * only once.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class CustomIntegralResultFragment_ViewBinding implements Unbinder {
  private CustomIntegralResultFragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view the constructor attached
   * it to.
   */
  private View tvIndexView;

  public CustomIntegralResultFragment_ViewBinding(final CustomIntegralResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_order_tip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tv_order_tip'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    // Looked up once as a plain View, so one reference serves both the typed cast into tv_index
    // and the listener registration below.
    view = Utils.findRequiredView(source, R.id.tv_index, "field 'tv_index' and method 'onClick'");
    target.tv_index = Utils.castView(view, R.id.tv_index, "field 'tv_index'", TextView.class);
    tvIndexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomIntegralResultFragment target = this.target;
    // A second unbind throws here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_icon = null;
    target.tv_result = null;
    target.tv_order_tip = null;
    target.tv_amount = null;
    target.tv_index = null;

    tvIndexView.setOnClickListener(null);
    tvIndexView = null;
  }
}
