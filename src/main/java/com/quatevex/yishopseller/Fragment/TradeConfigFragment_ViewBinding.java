/*
 * Binds TradeConfigFragment's list, confirm button and background layout. The constructor fills
 * the three target fields from source and routes debounced clicks on the button to target.onClick.
 * unbind clears those fields, removes the button listener and throws if the bindings were already
 * cleared.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class TradeConfigFragment_ViewBinding implements Unbinder {
  private TradeConfigFragment target;

  /**
   * Keeps the button as a plain View so unbind can detach its listener after target.mConfirmButton
   * is nulled.
   */
  private View confirmButtonView;

  public TradeConfigFragment_ViewBinding(final TradeConfigFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The shared id R.id.button must resolve to a TextView or subclass in this layout, or castView
    // fails.
    view = Utils.findRequiredView(source, R.id.button, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = Utils.castView(view, R.id.button, "field 'mConfirmButton'", TextView.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rl_rc_bg = Utils.findRequiredViewAsType(source, R.id.rl_rc_bg, "field 'rl_rc_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TradeConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mConfirmButton = null;
    target.rl_rc_bg = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
