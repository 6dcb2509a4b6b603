/*
 * Binds the views of a verify-order fragment to its fields by resource id and clears them on
 * unbind. Each lookup is required, so a missing id or a wrong view type fails at bind time, naming
 * the field in the message. The confirm button is the only view with a listener: its debounced
 * clicks go to the fragment's onClick. The button view is kept so unbind can detach that listener.
 * A second unbind throws.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class VerifyOrderFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null to mark the binding cleared.
   */
  private VerifyOrderFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View verifyButtonView;

  public VerifyOrderFragment_ViewBinding(final VerifyOrderFragment target, View source) {
    this.target = target;

    // Looked up as a plain View, so any view type is accepted here.
    target.orderStatusLinearLayout = Utils.findRequiredView(source, R.id.fragment_verify_order_orderStatusLinearLayout, "field 'orderStatusLinearLayout'");
    target.orderStatusImageView = Utils.findRequiredViewAsType(source, R.id.fragment_verify_order_orderStatusImageView, "field 'orderStatusImageView'", ImageView.class);
    target.orderStatusTextView = Utils.findRequiredViewAsType(source, R.id.tv_revision_status_format, "field 'orderStatusTextView'", TextView.class);
    target.revision_reason = Utils.findRequiredViewAsType(source, R.id.revision_reason, "field 'revision_reason'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.goodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_verify_order_goodsRecyclerView, "field 'goodsRecyclerView'", CommonRecyclerView.class);
    View view;
    // One lookup serves both the field and the listener; castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_confirm_button, "field 'verifyButton' and method 'onClick'");
    target.verifyButton = Utils.castView(view, R.id.tv_confirm_button, "field 'verifyButton'", TextView.class);
    verifyButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a plain View, like the status layout.
    target.ll_integral_amount = Utils.findRequiredView(source, R.id.ll_integral_amount, "field 'll_integral_amount'");
    target.tv_integral_amount = Utils.findRequiredViewAsType(source, R.id.tv_integral_amount, "field 'tv_integral_amount'", TextView.class);
    target.ll_wraper = Utils.findRequiredViewAsType(source, R.id.ll_order_wraper, "field 'll_wraper'", LinearLayout.class);
    target.ll_pay_wraper = Utils.findRequiredViewAsType(source, R.id.ll_pay_wraper, "field 'll_pay_wraper'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VerifyOrderFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStatusLinearLayout = null;
    target.orderStatusImageView = null;
    target.orderStatusTextView = null;
    target.revision_reason = null;
    target.tv_time = null;
    target.goodsRecyclerView = null;
    target.verifyButton = null;
    target.ll_integral_amount = null;
    target.tv_integral_amount = null;
    target.ll_wraper = null;
    target.ll_pay_wraper = null;

    // Detaching the listener drops its reference to the fragment.
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
  }
}
