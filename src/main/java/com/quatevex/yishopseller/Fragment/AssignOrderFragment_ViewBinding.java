/*
 * Binds AssignOrderFragment's recycler view, confirm text, select-all CheckBox and bottom view,
 * and throws if any of them is missing or has the wrong type. The confirm and select-all views
 * both forward to the fragment's onClick through DebouncingOnClickListeners, and onClick tells
 * them apart by view ID.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class AssignOrderFragment_ViewBinding implements Unbinder {
  private AssignOrderFragment target;

  private View confirmView;

  private View allChoiceView;

  public AssignOrderFragment_ViewBinding(final AssignOrderFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_assign_orderRecyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_assign_order_confirmTextView, "field 'mConfirmTextView' and method 'onClick'");
    target.mConfirmTextView = Utils.castView(view, R.id.fragment_assign_order_confirmTextView, "field 'mConfirmTextView'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_assign_order_all_choiceCheckBox, "field 'mAllChoiceCheckBox' and method 'onClick'");
    target.mAllChoiceCheckBox = Utils.castView(view, R.id.fragment_assign_order_all_choiceCheckBox, "field 'mAllChoiceCheckBox'", CheckBox.class);
    allChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_bottom is bound as a plain View with no cast, which matches its View field type.
    target.rl_bottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
  }

  @Override
  public void unbind() {
    AssignOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    this.target = null;

    target.mRecyclerView = null;
    target.mConfirmTextView = null;
    target.mAllChoiceCheckBox = null;
    target.rl_bottom = null;

    // The stored click views let unbind remove both listeners, so later clicks no longer reach the
    // fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
    allChoiceView.setOnClickListener(null);
    allChoiceView = null;
  }
}
