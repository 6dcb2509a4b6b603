/*
 * Binds the holder's wrapper view and two required text views by id and clears them in unbind; a
 * second unbind throws because target is already null.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class CustomIntegralRechargeListAdapter$IntegralRechargeListViewHolder_ViewBinding implements Unbinder {
  private CustomIntegralRechargeListAdapter.IntegralRechargeListViewHolder target;

  public CustomIntegralRechargeListAdapter$IntegralRechargeListViewHolder_ViewBinding(
      CustomIntegralRechargeListAdapter.IntegralRechargeListViewHolder target, View source) {
    this.target = target;

    target.rl_wrap = Utils.findRequiredView(source, R.id.rl_wrap, "field 'rl_wrap'");
    target.tv_integral_number = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tv_integral_number'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomIntegralRechargeListAdapter.IntegralRechargeListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_wrap = null;
    target.tv_integral_number = null;
    target.tv_amount = null;
  }
}
