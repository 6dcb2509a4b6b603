/*
 * Wires CustomIntegralSetFragment's fields to views in its layout and sends debounced taps on the
 * submit button to the fragment's onClick. unbind clears the fields and the listener. Every lookup
 * is required, so the layout must contain all five ids.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class CustomIntegralSetFragment_ViewBinding implements Unbinder {
  private CustomIntegralSetFragment target;

  /**
   * Held so unbind can remove the listener from the submit button after the target's fields are
   * nulled.
   */
  private View btnSubmitView;

  public CustomIntegralSetFragment_ViewBinding(final CustomIntegralSetFragment target,
      View source) {
    this.target = target;

    View view;
    target.et_integral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'et_integral'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // view_line and ll_tip are bound as plain View with no cast, since the fragment only changes
    // their visibility.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.ll_tip = Utils.findRequiredView(source, R.id.ll_tip, "field 'll_tip'");
    target.et_tip = Utils.findRequiredViewAsType(source, R.id.et_tip, "field 'et_tip'", EditText.class);
  }

  @Override
  public void unbind() {
    CustomIntegralSetFragment target = this.target;
    // The first unbind nulls target, so any repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_integral = null;
    target.btn_submit = null;
    target.view_line = null;
    target.ll_tip = null;
    target.et_tip = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
