/*
 * Binds a FindPasswordFourFragment to its inflated layout with ButterKnife. The constructor finds
 * btn_submit, stores it in mLoginButton and sends its clicks to the fragment's onClick. Unbind
 * undoes both steps and must run once, after construction.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class FindPasswordFourFragment_ViewBinding implements Unbinder {
  private FindPasswordFourFragment target;

  private View viewBtnSubmit;

  public FindPasswordFourFragment_ViewBinding(final FindPasswordFourFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mLoginButton' and method 'onClick'");
    target.mLoginButton = Utils.castView(view, R.id.btn_submit, "field 'mLoginButton'", Button.class);
    viewBtnSubmit = view;
    // The debouncing listener drops a second click that comes in before the first has been
    // handled, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordFourFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoginButton = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
