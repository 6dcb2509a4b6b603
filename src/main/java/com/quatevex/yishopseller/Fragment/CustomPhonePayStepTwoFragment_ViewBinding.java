/*
 * Binds the tip text, the code input and the resend label of CustomPhonePayStepTwoFragment's
 * layout into its fields, each as a required, type-checked lookup, and unbind nulls them. No
 * listeners are set here, because the fragment attaches them in setupInputListeners.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.PhoneCodeInput;

public class CustomPhonePayStepTwoFragment_ViewBinding implements Unbinder {
  private CustomPhonePayStepTwoFragment target;

  public CustomPhonePayStepTwoFragment_ViewBinding(CustomPhonePayStepTwoFragment target,
      View source) {
    this.target = target;

    target.tv_phone_tip = Utils.findRequiredViewAsType(source, R.id.tv_phone_tip, "field 'tv_phone_tip'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.fragment_custom_phone_pay_code, "field 'etCode'", PhoneCodeInput.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.fragment_custom_phone_pay_send_code, "field 'tvSendCode'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomPhonePayStepTwoFragment target = this.target;
    // Throws on a second unbind, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone_tip = null;
    target.etCode = null;
    target.tvSendCode = null;
  }
}
