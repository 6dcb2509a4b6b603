/*
 * Binds CustomIntegralAccountFragment's two text fields and two row views from the root view.
 * Clicks on both rows go to the fragment's onClick through debouncing listeners. The rows are also
 * kept in grantView and expendView, so unbind can still remove their listeners after it has nulled
 * the fragment's fields. unbind throws if called twice.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class CustomIntegralAccountFragment_ViewBinding implements Unbinder {
  private CustomIntegralAccountFragment target;

  private View grantView;

  private View expendView;

  public CustomIntegralAccountFragment_ViewBinding(final CustomIntegralAccountFragment target,
      View source) {
    this.target = target;

    // Reused for both rows; each row is stored in the fragment field and in this binding's own
    // field.
    View view;
    target.tv_grant = Utils.findRequiredViewAsType(source, R.id.tv_grant, "field 'tv_grant'", TextView.class);
    target.tv_expend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'tv_expend'", TextView.class);
    // The quoted text names both the field and the method in the error thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.ll_grant, "field 'll_grant' and method 'onClick'");
    target.ll_grant = view;
    grantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expend, "field 'll_expend' and method 'onClick'");
    target.ll_expend = view;
    expendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomIntegralAccountFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_grant = null;
    target.tv_expend = null;
    target.ll_grant = null;
    target.ll_expend = null;

    // The binding's own fields are used here because the fragment's row fields were nulled just
    // above.
    grantView.setOnClickListener(null);
    grantView = null;
    expendView.setOnClickListener(null);
    expendView = null;
  }
}
