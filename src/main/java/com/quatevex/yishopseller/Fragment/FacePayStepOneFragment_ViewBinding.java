/*
 * Binds the amount field and submit button of the first face-payment step and routes debounced
 * taps on the button to the fragment's onClick. unbind clears both fields and the listener and may
 * run only once.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class FacePayStepOneFragment_ViewBinding implements Unbinder {
  private FacePayStepOneFragment target;

  /**
   * Held only so unbind can detach the button's listener after the fragment field is nulled.
   */
  private View viewSubmit;

  public FacePayStepOneFragment_ViewBinding(final FacePayStepOneFragment target, View source) {
    this.target = target;

    View view;
    // The amount field takes no click listener, so it is looked up and cast in one call.
    target.fragment_face_pay_amount = Utils.findRequiredViewAsType(source, R.id.fragment_face_pay_amount, "field 'fragment_face_pay_amount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FacePayStepOneFragment target = this.target;
    // A second unbind throws instead of touching handles that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_face_pay_amount = null;
    target.btn_submit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
