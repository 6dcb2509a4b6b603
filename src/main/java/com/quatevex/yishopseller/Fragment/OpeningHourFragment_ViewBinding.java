/*
 * Wires OpeningHourFragment's views from an inflated layout: it looks up the list, the save button
 * and the background container, throwing if any is missing or of the wrong type. Save-button
 * clicks are routed to the fragment's onClick. unbind releases these references once and rejects a
 * second call.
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

public class OpeningHourFragment_ViewBinding implements Unbinder {
  private OpeningHourFragment target;

  private View buttonView;

  public OpeningHourFragment_ViewBinding(final OpeningHourFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = Utils.castView(view, R.id.button, "field 'mConfirmButton'", TextView.class);
    buttonView = view;
    // Through DebouncingOnClickListener, a rapid repeat tap does not reach onClick twice.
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
    OpeningHourFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mConfirmButton = null;
    target.rl_rc_bg = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
