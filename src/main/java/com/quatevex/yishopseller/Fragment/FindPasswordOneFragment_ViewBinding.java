/*
 * Connects a FindPasswordOneFragment to its layout with ButterKnife. The constructor fills the
 * fragment's username field, submit button and warning views from source, and forwards submit
 * clicks to onClick. Unbind nulls those fields and detaches the listener. The fragment's fields
 * are valid only between construction and unbind, and unbind may be called only once.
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

public class FindPasswordOneFragment_ViewBinding implements Unbinder {
  private FindPasswordOneFragment target;

  private View viewBtnSubmit;

  public FindPasswordOneFragment_ViewBinding(final FindPasswordOneFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or if the view has another
    // type. The quoted text only names the field in that error.
    target.mUserNameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_find_password_username_editText, "field 'mUserNameEditText'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mStepFinishButton' and method 'onClick'");
    target.mStepFinishButton = Utils.castView(view, R.id.btn_submit, "field 'mStepFinishButton'", Button.class);
    // Kept so unbind can remove the listener after the fragment's reference to the button has been
    // cleared.
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mFindPasswordTipLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'mFindPasswordTipLayout'", LinearLayout.class);
    target.mFindPasswordTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mFindPasswordTip'", TextView.class);
  }

  @Override
  public void unbind() {
    FindPasswordOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameEditText = null;
    target.mStepFinishButton = null;
    target.mFindPasswordTipLayout = null;
    target.mFindPasswordTip = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer keeps the fragment reachable.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
