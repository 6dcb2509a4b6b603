/*
 * Binds views from an inflated layout into the fragment's public fields and sends taps on five of
 * them to the fragment's single onClick through debouncing listeners. The constructor looks up
 * each required view and casts it where the field's type needs that. It keeps every clickable view
 * in a private field so that unbind can later detach its listener. unbind may succeed only once:
 * it drops the target, nulls every bound field on the fragment and then removes the listeners, and
 * a second call throws.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class EditShippingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null here is what marks the bindings as
   * already cleared.
   */
  private EditShippingFragment target;

  /**
   * Private handles on the clickable views, kept only so unbind can remove their listeners after
   * the fragment's own fields have been nulled.
   */
  private View viewSelfDeliveryType;

  private View viewThirdPartyShippingType;

  private View viewShippingName;

  private View viewScanBar;

  private View viewConfirmButton;

  public EditShippingFragment_ViewBinding(final EditShippingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view; the description string
    // only feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_third_party_shipping_type, "field 'tv_third_party_shipping_type' and method 'onClick'");
    target.tv_third_party_shipping_type = Utils.castView(view, R.id.tv_third_party_shipping_type, "field 'tv_third_party_shipping_type'", TextView.class);
    viewThirdPartyShippingType = view;
    // Butterknife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_delivery_type, "field 'tv_self_delivery_type' and method 'onClick'");
    target.tv_self_delivery_type = Utils.castView(view, R.id.tv_self_delivery_type, "field 'tv_self_delivery_type'", TextView.class);
    viewSelfDeliveryType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View with no cast, since the fragment field only needs it as a click target
    // and layout container.
    view = Utils.findRequiredView(source, R.id.ll_shipping_name, "field 'll_shipping_name' and method 'onClick'");
    target.ll_shipping_name = view;
    viewShippingName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views take no click listener, so they get no private handle and unbind only has
    // to null their fragment fields.
    target.tv_shipping_name = Utils.findRequiredViewAsType(source, R.id.tv_shipping_name, "field 'tv_shipping_name'", TextView.class);
    target.ll_delivery_sn = Utils.findRequiredView(source, R.id.ll_delivery_sn, "field 'll_delivery_sn'");
    target.et_delivery_sn = Utils.findRequiredViewAsType(source, R.id.et_delivery_sn, "field 'et_delivery_sn'", CommonEditText.class);
    view = Utils.findRequiredView(source, R.id.img_scan_bar, "field 'img_scan_bar' and method 'onClick'");
    target.img_scan_bar = view;
    viewScanBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_button, "field 'tv_confirm_button' and method 'onClick'");
    target.tv_confirm_button = Utils.castView(view, R.id.tv_confirm_button, "field 'tv_confirm_button'", TextView.class);
    viewConfirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditShippingFragment target = this.target;
    // Prevents a double unbind from running the listener cleanup again on handles that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_third_party_shipping_type = null;
    target.tv_self_delivery_type = null;
    target.ll_shipping_name = null;
    target.tv_shipping_name = null;
    target.ll_delivery_sn = null;
    target.et_delivery_sn = null;
    target.img_scan_bar = null;
    target.tv_confirm_button = null;

    // The private handles are still set at this point, so each listener is removed before its
    // handle is dropped.
    viewThirdPartyShippingType.setOnClickListener(null);
    viewThirdPartyShippingType = null;
    viewSelfDeliveryType.setOnClickListener(null);
    viewSelfDeliveryType = null;
    viewShippingName.setOnClickListener(null);
    viewShippingName = null;
    viewScanBar.setOnClickListener(null);
    viewScanBar = null;
    viewConfirmButton.setOnClickListener(null);
    viewConfirmButton = null;
  }
}
