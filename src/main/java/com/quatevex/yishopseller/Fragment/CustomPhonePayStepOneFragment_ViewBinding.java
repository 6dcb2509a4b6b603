/*
 * Binds the phone input and submit button of CustomPhonePayStepOneFragment's layout into its
 * fields, and unbind nulls them. No click listener is attached here, because the fragment
 * registers its own in onCreateView.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class CustomPhonePayStepOneFragment_ViewBinding implements Unbinder {
  private CustomPhonePayStepOneFragment target;

  public CustomPhonePayStepOneFragment_ViewBinding(CustomPhonePayStepOneFragment target,
      View source) {
    this.target = target;

    target.fragment_custom_phone_pay_phone = Utils.findRequiredViewAsType(source, R.id.fragment_custom_phone_pay_phone, "field 'fragment_custom_phone_pay_phone'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  public void unbind() {
    CustomPhonePayStepOneFragment target = this.target;
    // target is cleared first, so a repeated unbind fails at the check above instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_custom_phone_pay_phone = null;
    target.btn_submit = null;
  }
}
