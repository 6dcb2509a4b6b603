/*
 * Looks up each bound view of PrinterConfigFragment in a source view by id and stores it in the
 * fragment's field. unbind sets all of those fields back to null. No click listeners are attached
 * here; the fragment sets its own in bindClickListeners.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class PrinterConfigFragment_ViewBinding implements Unbinder {
  private PrinterConfigFragment target;

  /**
   * Every lookup is required, so a layout missing any of these ids fails at bind time with an
   * error that names the field. The typed lookups also check the view's class.
   */
  public PrinterConfigFragment_ViewBinding(PrinterConfigFragment target, View source) {
    this.target = target;

    // The two brand containers and the brand row are bound as plain View, since the fragment only
    // changes their visibility or click handling.
    target.ll_printer_brand = Utils.findRequiredView(source, R.id.ll_printer_brand, "field 'll_printer_brand'");
    target.ll_yilianyun = Utils.findRequiredView(source, R.id.ll_yilianyun, "field 'll_yilianyun'");
    target.ll_feie = Utils.findRequiredView(source, R.id.ll_feie, "field 'll_feie'");
    target.tv_printer_brand = Utils.findRequiredViewAsType(source, R.id.tv_printer_brand, "field 'tv_printer_brand'", TextView.class);
    target.machineCodeEditText = Utils.findRequiredViewAsType(source, R.id.fragment_printer_config_machine_codeEditText, "field 'machineCodeEditText'", EditText.class);
    target.msignEditText = Utils.findRequiredViewAsType(source, R.id.fragment_printer_config_msignEditText, "field 'msignEditText'", EditText.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_printer_config_print_nameEditText, "field 'nameEditText'", EditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.fragment_printer_config_phoneEditText, "field 'phoneEditText'", EditText.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.fragment_speech_remind_config_toggleButton, "field 'toggleButton'", ToggleButton.class);
    target.et_feie_user = Utils.findRequiredViewAsType(source, R.id.et_feie_user, "field 'et_feie_user'", EditText.class);
    target.et_feie_ukey = Utils.findRequiredViewAsType(source, R.id.et_feie_ukey, "field 'et_feie_ukey'", EditText.class);
    target.et_feie_times = Utils.findRequiredViewAsType(source, R.id.et_feie_times, "field 'et_feie_times'", EditText.class);
    target.et_feie_sn = Utils.findRequiredViewAsType(source, R.id.et_feie_sn, "field 'et_feie_sn'", EditText.class);
    target.et_feie_skey = Utils.findRequiredViewAsType(source, R.id.et_feie_skey, "field 'et_feie_skey'", EditText.class);
    target.et_feie_name = Utils.findRequiredViewAsType(source, R.id.et_feie_name, "field 'et_feie_name'", EditText.class);
    target.et_phonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'et_phonenum'", EditText.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.tv_confirm_button, "field 'confirmButton'", TextView.class);
  }

  @Override
  public void unbind() {
    PrinterConfigFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding clears its fields only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the fragment from holding views after unbind.
    target.ll_printer_brand = null;
    target.ll_yilianyun = null;
    target.ll_feie = null;
    target.tv_printer_brand = null;
    target.machineCodeEditText = null;
    target.msignEditText = null;
    target.nameEditText = null;
    target.phoneEditText = null;
    target.toggleButton = null;
    target.et_feie_user = null;
    target.et_feie_ukey = null;
    target.et_feie_times = null;
    target.et_feie_sn = null;
    target.et_feie_skey = null;
    target.et_feie_name = null;
    target.et_phonenum = null;
    target.confirmButton = null;
  }
}
