/*
 * Binds the week dialog's recycler view field and sends debounced clicks on its cancel and confirm
 * buttons to the dialog's onClick. unbind clears the field and both listeners and may run only
 * once.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class WeekDialogFragment_ViewBinding implements Unbinder {
  private WeekDialogFragment target;

  /**
   * Both button views are kept only so unbind can remove their listeners.
   */
  private View cancelButtonView;

  private View confirmButtonView;

  public WeekDialogFragment_ViewBinding(final WeekDialogFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_weekRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The buttons have no fields; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.fragment_week_cancelButton, "method 'onClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_week_confirmButton, "method 'onClick'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WeekDialogFragment target = this.target;
    // Throws on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
