/*
 * Adds the scan button to the bindings of the base list fragment. The constructor lets the base
 * bind its views first, and unbind clears the button before handing off to the base unbind. A
 * second unbind throws here before reaching the base.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class BlueToothListFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
  private BlueToothListFragment target6;

  public BlueToothListFragment_ViewBinding(BlueToothListFragment target6, View source) {
    super(target6, source);
    this.target6 = target6;

    target6.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnScan'", Button.class);
  }

  @Override
  public void unbind() {
    BlueToothListFragment target6 = this.target6;
    if (target6 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target6 = null;

    target6.btnScan = null;

    super.unbind();
  }
}
