/*
 * Connects a FindPasswordThreeFragment to its layout with ButterKnife. The constructor fills the
 * new-password field, submit button, password image and warning views from source. It gives the
 * button and the image listeners that both call the same onClick. Unbind clears the fragment's
 * fields and both listeners, and it throws if run a second time.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class FindPasswordThreeFragment_ViewBinding implements Unbinder {
  private FindPasswordThreeFragment target;

  private View viewBtnSubmit;

  /**
   * Holds the password image so unbind can detach its click listener, in the same way
   * viewBtnSubmit does for the button.
   */
  private View viewPasswordImage;

  public FindPasswordThreeFragment_ViewBinding(final FindPasswordThreeFragment target,
      View source) {
    this.target = target;

    View view;
    target.mSetNewPassword = Utils.findRequiredViewAsType(source, R.id.fragment_set_new_password, "field 'mSetNewPassword'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mStepFinishButton' and method 'onClick'");
    target.mStepFinishButton = Utils.castView(view, R.id.btn_submit, "field 'mStepFinishButton'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The local view is reused for the second clickable view, which works because the first one
    // was already saved in viewBtnSubmit.
    view = Utils.findRequiredView(source, R.id.fragment_find_password_three_password_imageview, "field 'mPasswordImageView' and method 'onClick'");
    target.mPasswordImageView = Utils.castView(view, R.id.fragment_find_password_three_password_imageview, "field 'mPasswordImageView'", ImageView.class);
    viewPasswordImage = view;
    // Both listeners call the same target.onClick, so onClick has to tell the button from the
    // image by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mPasswordTip = Utils.findRequiredViewAsType(source, R.id.warning_tip, "field 'mPasswordTip'", TextView.class);
    target.mFindPasswordThreeTipLayout = Utils.findRequiredViewAsType(source, R.id.warning_layout, "field 'mFindPasswordThreeTipLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindPasswordThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetNewPassword = null;
    target.mStepFinishButton = null;
    target.mPasswordImageView = null;
    target.mPasswordTip = null;
    target.mFindPasswordThreeTipLayout = null;

    // Removing both listeners drops the anonymous classes' references to the fragment, so neither
    // view keeps the fragment reachable after unbind.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewPasswordImage.setOnClickListener(null);
    viewPasswordImage = null;
  }
}
