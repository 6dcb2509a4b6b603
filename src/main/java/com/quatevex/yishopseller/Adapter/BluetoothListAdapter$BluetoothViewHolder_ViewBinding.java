/*
 * Binds the holder's three required text views by id and clears them again in unbind.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class BluetoothListAdapter$BluetoothViewHolder_ViewBinding implements Unbinder {
  private BluetoothListAdapter.BluetoothViewHolder target;

  public BluetoothListAdapter$BluetoothViewHolder_ViewBinding(
      BluetoothListAdapter.BluetoothViewHolder target, View source) {
    this.target = target;

    target.tv_bluetooth_name = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_name, "field 'tv_bluetooth_name'", TextView.class);
    target.tv_bluetooth_config = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_config, "field 'tv_bluetooth_config'", TextView.class);
    target.tv_bluetooth_conn = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_conn, "field 'tv_bluetooth_conn'", TextView.class);
  }

  @Override
  public void unbind() {
    BluetoothListAdapter.BluetoothViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bluetooth_name = null;
    target.tv_bluetooth_config = null;
    target.tv_bluetooth_conn = null;
  }
}
