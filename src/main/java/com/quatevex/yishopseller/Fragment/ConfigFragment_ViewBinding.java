/*
 * Connects the ConfigFragment layout to the fragment. The constructor looks up four views and
 * assigns them to the fragment's fields. It also attaches a debounced click listener to twelve
 * views, and every one of those listeners forwards to the single onViewClicked(View) handler, so
 * that handler has to tell the views apart by id. unbind reverses both steps and may run only once
 * per binding; a second call throws.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ConfigFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind call is detected.
   */
  private ConfigFragment target;

  /**
   * Each clickable view is kept in one of these private fields only so that unbind can remove its
   * listener later.
   */
  private View btnSubmitView;

  private View telTextView;

  private View tradeConfigView;

  private View messageLayoutView;

  private View printerWifiView;

  private View speechConfigView;

  private View shopAddressView;

  private View versionLayoutView;

  private View privacyView;

  private View agreementView;

  private View cacheLayoutView;

  private View changePasswordView;

  /**
   * source is the root of the inflated layout. findRequiredView throws if an id is absent, and the
   * quoted description names the field or method in that error. After the constructor returns, all
   * four target fields are non-null.
   */
  public ConfigFragment_ViewBinding(final ConfigFragment target, View source) {
    this.target = target;

    View view;
    // btn_submit is both an injected field and a click source. castView also checks that the view
    // really is a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // The DebouncingOnClickListener wrapper suppresses rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_config_telTextView, "field 'mTelTextView' and method 'onViewClicked'");
    target.mTelTextView = Utils.castView(view, R.id.fragment_config_telTextView, "field 'mTelTextView'", TextView.class);
    telTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cache and version text views are only assigned for display and get no listener.
    target.mCacheTextView = Utils.findRequiredViewAsType(source, R.id.fragment_config_cacheTextView, "field 'mCacheTextView'", TextView.class);
    target.fragment_config_versionTextView = Utils.findRequiredViewAsType(source, R.id.fragment_config_versionTextView, "field 'fragment_config_versionTextView'", TextView.class);
    // From here on, the rows are click-only: none of them is written to a fragment field, so the
    // fragment can reach them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_trade_config, "method 'onViewClicked'");
    tradeConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_config_messageRelativeLayout, "method 'onViewClicked'");
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_add_printer_wifiRelativeLayout, "method 'onViewClicked'");
    printerWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_speech_configRelativeLayout, "method 'onViewClicked'");
    speechConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop_address, "method 'onViewClicked'");
    shopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_config_versionRelativeLayout, "method 'onViewClicked'");
    versionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_config_cacheRelativeLayout, "method 'onViewClicked'");
    cacheLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'onViewClicked'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the remaining lines can
    // still reach the fragment.
    ConfigFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view references are nulled so that it does not keep views alive after its
    // view hierarchy is gone.
    target.btn_submit = null;
    target.mTelTextView = null;
    target.mCacheTextView = null;
    target.fragment_config_versionTextView = null;

    // Removing each listener drops the anonymous instance that captured target, and then the view
    // reference itself is cleared.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    telTextView.setOnClickListener(null);
    telTextView = null;
    tradeConfigView.setOnClickListener(null);
    tradeConfigView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    printerWifiView.setOnClickListener(null);
    printerWifiView = null;
    speechConfigView.setOnClickListener(null);
    speechConfigView = null;
    shopAddressView.setOnClickListener(null);
    shopAddressView = null;
    versionLayoutView.setOnClickListener(null);
    versionLayoutView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    cacheLayoutView.setOnClickListener(null);
    cacheLayoutView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
