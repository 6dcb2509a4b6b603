/*
 * Binds the phone field and submit button of the second face-payment step and routes debounced
 * button taps to the fragment's onClick. unbind nulls both fields, removes the listener and may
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

public class FacePayStepTwoFragment_ViewBinding implements Unbinder {
  private FacePayStepTwoFragment target;

  /**
   * Kept only so unbind can remove the button listener after the fragment field is cleared.
   */
  private View viewSubmit;

  public FacePayStepTwoFragment_ViewBinding(final FacePayStepTwoFragment target, View source) {
    this.target = target;

    View view;
    // The phone field takes no click listener, so a single lookup and cast is enough.
    target.fragment_face_pay_phone_number = Utils.findRequiredViewAsType(source, R.id.fragment_face_pay_phone_number, "field 'fragment_face_pay_phone_number'", EditText.class);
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
    FacePayStepTwoFragment target = this.target;
    // A repeated unbind throws here before any cleanup runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_face_pay_phone_number = null;
    target.btn_submit = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
