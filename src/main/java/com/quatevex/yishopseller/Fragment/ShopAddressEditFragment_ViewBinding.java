/*
 * Generated ButterKnife binding for ShopAddressEditFragment. The constructor looks up the four
 * fields in the inflated layout and fails if any is missing or of the wrong type. It routes clicks
 * on the region label, the address label and the confirm button to the fragment's onClick. The
 * click views are kept in fields so unbind can detach their listeners.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ShopAddressEditFragment_ViewBinding implements Unbinder {
  private ShopAddressEditFragment target;

  private View viewRegionCode;

  private View viewAddressDetail;

  private View viewConfirmButton;

  public ShopAddressEditFragment_ViewBinding(final ShopAddressEditFragment target, View source) {
    this.target = target;

    View view;
    target.et_consignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'et_consignee'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    // The region and address labels are both fields and click targets, so one lookup serves both,
    // and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onClick'");
    target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", TextView.class);
    viewRegionCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_detail, "field 'tv_address_detail' and method 'onClick'");
    target.tv_address_detail = Utils.castView(view, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    viewAddressDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The fragment has no field for the confirm button, so the button is found only to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm_button, "method 'onClick'");
    viewConfirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopAddressEditFragment target = this.target;
    // Clearing target first means a second unbind fails at once with IllegalStateException instead
    // of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_consignee = null;
    target.et_mobile = null;
    target.tv_region_code = null;
    target.tv_address_detail = null;

    viewRegionCode.setOnClickListener(null);
    viewRegionCode = null;
    viewAddressDetail.setOnClickListener(null);
    viewAddressDetail = null;
    viewConfirmButton.setOnClickListener(null);
    viewConfirmButton = null;
  }
}
