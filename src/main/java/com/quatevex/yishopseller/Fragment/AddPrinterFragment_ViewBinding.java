/*
 * Binds AddPrinterFragment's two rows. For each one it finds the required view, casts it into the
 * fragment's field and installs a debouncing click listener that forwards to the fragment's
 * onClick. unbind undoes all of this once, clearing the fields and listeners.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class AddPrinterFragment_ViewBinding implements Unbinder {
  private AddPrinterFragment target;

  /**
   * Kept so unbind can remove the listeners even after the fragment's fields are nulled.
   */
  private View wifiView;
  private View blueToothView;

  public AddPrinterFragment_ViewBinding(AddPrinterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string is
    // used in that error.
    view = Utils.findRequiredView(source, R.id.fragment_add_printer_wifiRelativeLayout, "field 'wifiLayout' and method 'onClick'");
    target.wifiLayout = Utils.castView(view, R.id.fragment_add_printer_wifiRelativeLayout, "field 'wifiLayout'", RelativeLayout.class);
    wifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_add_printer_blueToothsRelativeLayout, "field 'blueToothLayout' and method 'onClick'");
    target.blueToothLayout = Utils.castView(view, R.id.fragment_add_printer_blueToothsRelativeLayout, "field 'blueToothLayout'", RelativeLayout.class);
    blueToothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddPrinterFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiLayout = null;
    target.blueToothLayout = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    wifiView.setOnClickListener(null);
    wifiView = null;
    blueToothView.setOnClickListener(null);
    blueToothView = null;
  }
}
