/*
 * Connects GoodsVirtualTypeFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it to the field's type and stores it on the target. It also attaches click
 * listeners that forward to target.onClick for the two date fields, the type row and the confirm
 * button. unbind reverses this by clearing the target's fields and the listeners, and it may run
 * only once.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class GoodsVirtualTypeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is also how a second unbind call is detected.
   */
  private GoodsVirtualTypeFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled; the type row and confirm button have no field on the target.
   */
  private View startTimeView;

  private View endTimeView;

  private View typeLayoutView;

  private View confirmButtonView;

  public GoodsVirtualTypeFragment_ViewBinding(final GoodsVirtualTypeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name in its message if the id is missing
    // or the view has another type, so a layout change points at the binding that broke.
    target.virtual_goods_config_tip = Utils.findRequiredViewAsType(source, R.id.virtual_goods_config_tip, "field 'virtual_goods_config_tip'", TextView.class);
    target.virtual_goods_config_typeTextView = Utils.findRequiredViewAsType(source, R.id.virtual_goods_config_typeTextView, "field 'virtual_goods_config_typeTextView'", TextView.class);
    target.virtual_goods_config_timeLayout = Utils.findRequiredView(source, R.id.virtual_goods_config_timeLayout, "field 'virtual_goods_config_timeLayout'");
    target.goods_effective_typeHourEditText = Utils.findRequiredViewAsType(source, R.id.virtual_goods_config_hourEditText, "field 'goods_effective_typeHourEditText'", EditText.class);
    target.goosd_use_limit_typeLayout = Utils.findRequiredView(source, R.id.virtual_goods_use_limit_timeLayout, "field 'goosd_use_limit_typeLayout'");
    // The start date field is both a bound field and a click target, so it is looked up once, cast
    // for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.virtual_goods_user_limit_startTimeEditText, "field 'goods_user_limit_startTimeEditText' and method 'onClick'");
    target.goods_user_limit_startTimeEditText = Utils.castView(view, R.id.virtual_goods_user_limit_startTimeEditText, "field 'goods_user_limit_startTimeEditText'", EditText.class);
    startTimeView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling onClick, which
    // limits double taps on the date fields and the confirm button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.virtual_goods_user_limit_endTimeEditText, "field 'goods_user_limit_endTimeEditText' and method 'onClick'");
    target.goods_user_limit_endTimeEditText = Utils.castView(view, R.id.virtual_goods_user_limit_endTimeEditText, "field 'goods_user_limit_endTimeEditText'", EditText.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.virtual_config_typeLayout, "method 'onClick'");
    typeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.virtual_goods_confirmButton, "method 'onClick'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsVirtualTypeFragment target = this.target;
    // A second unbind throws IllegalStateException instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.virtual_goods_config_tip = null;
    target.virtual_goods_config_typeTextView = null;
    target.virtual_goods_config_timeLayout = null;
    target.goods_effective_typeHourEditText = null;
    target.goosd_use_limit_typeLayout = null;
    target.goods_user_limit_startTimeEditText = null;
    target.goods_user_limit_endTimeEditText = null;

    // The listeners are removed as well as the references dropped, so the views no longer call
    // back into the fragment.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    typeLayoutView.setOnClickListener(null);
    typeLayoutView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
