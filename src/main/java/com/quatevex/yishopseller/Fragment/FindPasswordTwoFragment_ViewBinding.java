/*
 * Butter Knife view binding for the second find-password step: the constructor looks up each
 * required view in the inflated root, stores it in the fragment's fields, and sends clicks on the
 * send-code text and the submit button to the fragment's single onClick. The constructor runs once
 * per root view, before the fragment reads those fields. unbind nulls the fields and detaches both
 * listeners. Because unbind first clears target, a second unbind throws IllegalStateException.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class FindPasswordTwoFragment_ViewBinding implements Unbinder {
  private FindPasswordTwoFragment target;

  /**
   * The raw clickable views are kept here so unbind can still remove their listeners after the
   * fragment's fields have been nulled.
   */
  private View sendCodeView;

  private View submitButtonView;

  public FindPasswordTwoFragment_ViewBinding(final FindPasswordTwoFragment target, View source) {
    this.target = target;

    View view;
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.fragment_identity_type, "field 'mDescription'", TextView.class);
    target.mVerifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.fragment_find_password_verify_code_editText, "field 'mVerifyCodeEditText'", CommonEditText.class);
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method that needed it, so that error points at the right member.
    view = Utils.findRequiredView(source, R.id.send_code, "field 'mSendButton' and method 'onClick'");
    target.mSendButton = Utils.castView(view, R.id.send_code, "field 'mSendButton'", TextView.class);
    sendCodeView = view;
    // The debouncing listener drops further clicks until the current one has been handled on the
    // next main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both clickable views share target.onClick, so the fragment must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mStepFinishButton' and method 'onClick'");
    target.mStepFinishButton = Utils.castView(view, R.id.btn_submit, "field 'mStepFinishButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFindPasswordTipLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'mFindPasswordTipLayout'", LinearLayout.class);
    target.mFindPasswordTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mFindPasswordTip'", TextView.class);
    target.getmFindPasswordTitle = Utils.findRequiredViewAsType(source, R.id.fragment_find_password_step_two_title, "field 'getmFindPasswordTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FindPasswordTwoFragment target = this.target;
    // The guard makes the teardown run once; the local copy lets the fields below be cleared after
    // this.target is set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mVerifyCodeEditText = null;
    target.mSendButton = null;
    target.mStepFinishButton = null;
    target.mFindPasswordTipLayout = null;
    target.mFindPasswordTip = null;
    target.getmFindPasswordTitle = null;

    // Listeners are removed because they hold a reference to the fragment and would keep it
    // reachable through the views.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
