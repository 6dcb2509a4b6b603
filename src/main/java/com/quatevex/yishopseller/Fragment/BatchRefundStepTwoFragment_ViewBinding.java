/*
 * Binds the views of a batch-refund form fragment to the target's fields and sends their clicks to
 * the target's one onClick handler. The constructor looks up each view in source by resource id
 * and assigns it to the target. For the five clickable views (submit, refund type, address,
 * reason, back type) it also keeps its own reference and installs a debouncing listener. unbind
 * clears the target's fields and detaches those five listeners, and a second call throws.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;
import com.quatevex.yishopseller.View.PictureDisplayLayout;

public class BatchRefundStepTwoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private BatchRefundStepTwoFragment target;

  /**
   * Each of these five fields holds a clickable view, kept here so unbind can remove its listener.
   */
  private View btnSubmitView;

  private View llRefundTypeView;

  private View rlAddressView;

  private View llReasonView;

  private View rlBackTypeView;

  public BatchRefundStepTwoFragment_ViewBinding(final BatchRefundStepTwoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so the layout must contain every id bound here; the quoted text only names the
    // binding in that error.
    target.layout_goods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layout_goods'", LinearLayout.class);
    target.layout_operation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'layout_operation'", LinearLayout.class);
    target.layout_form = Utils.findRequiredViewAsType(source, R.id.layout_form, "field 'layout_form'", LinearLayout.class);
    // Clickable views are found and cast in two steps so the same View can be stored for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", TextView.class);
    btnSubmitView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on submit reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners forward to the same target.onClick, which receives the clicked View
        // and must tell the views apart itself.
        target.onClick(clicked);
      }
    });
    target.tv_back_type = Utils.findRequiredViewAsType(source, R.id.tv_back_type, "field 'tv_back_type'", TextView.class);
    target.tv_reason_tip = Utils.findRequiredViewAsType(source, R.id.tv_reason_tip, "field 'tv_reason_tip'", TextView.class);
    target.tv_back_reson = Utils.findRequiredViewAsType(source, R.id.tv_back_reson, "field 'tv_back_reson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refund_type, "field 'll_refund_type' and method 'onClick'");
    target.ll_refund_type = view;
    llRefundTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_refund_type = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tv_refund_type'", TextView.class);
    target.tv_back_desc_star = Utils.findRequiredViewAsType(source, R.id.tv_back_desc_star, "field 'tv_back_desc_star'", TextView.class);
    target.tv_back_desc_tip = Utils.findRequiredViewAsType(source, R.id.tv_back_desc_tip, "field 'tv_back_desc_tip'", TextView.class);
    target.et_back_desc = Utils.findRequiredViewAsType(source, R.id.et_back_desc, "field 'et_back_desc'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
    target.rl_address = view;
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_reason, "field 'll_reason' and method 'onClick'");
    target.ll_reason = view;
    llReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.addressLabel = Utils.findRequiredViewAsType(source, R.id.back_apply_exchange_address_label, "field 'addressLabel'", TextView.class);
    target.pdl = Utils.findRequiredViewAsType(source, R.id.pdl, "field 'pdl'", PictureDisplayLayout.class);
    // Only a click handler is bound for rl_back_type; the target gets no field for it, so
    // rlBackTypeView is its sole reference.
    view = Utils.findRequiredView(source, R.id.rl_back_type, "method 'onClick'");
    rlBackTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BatchRefundStepTwoFragment target = this.target;
    // Without this guard a second unbind would call setOnClickListener on view fields that the
    // first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target holds no references into the bound view tree.
    target.layout_goods = null;
    target.layout_operation = null;
    target.layout_form = null;
    target.btn_submit = null;
    target.tv_back_type = null;
    target.tv_reason_tip = null;
    target.tv_back_reson = null;
    target.ll_refund_type = null;
    target.tv_refund_type = null;
    target.tv_back_desc_star = null;
    target.tv_back_desc_tip = null;
    target.et_back_desc = null;
    target.rl_address = null;
    target.tv_address = null;
    target.ll_reason = null;
    target.addressLabel = null;
    target.pdl = null;

    // Each anonymous listener captures the target, so it is detached here or the views would keep
    // the target reachable.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llRefundTypeView.setOnClickListener(null);
    llRefundTypeView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    llReasonView.setOnClickListener(null);
    llReasonView = null;
    rlBackTypeView.setOnClickListener(null);
    rlBackTypeView = null;
  }
}
