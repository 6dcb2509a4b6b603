/*
 * Binds the holder's four required text views by id and clears them in unbind; a second unbind
 * throws because target is already null.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class CustomIntegralListAdapter$IntegralListViewHolder_ViewBinding implements Unbinder {
  private CustomIntegralListAdapter.IntegralListViewHolder target;

  public CustomIntegralListAdapter$IntegralListViewHolder_ViewBinding(
      CustomIntegralListAdapter.IntegralListViewHolder target, View source) {
    this.target = target;

    target.tv_nike_name = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tv_nike_name'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_add_time = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tv_add_time'", TextView.class);
    target.tv_grant_num = Utils.findRequiredViewAsType(source, R.id.tv_grant_num, "field 'tv_grant_num'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomIntegralListAdapter.IntegralListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nike_name = null;
    target.tv_mobile = null;
    target.tv_add_time = null;
    target.tv_grant_num = null;
  }
}
