/*
 * Connects EditAddressFragment to its inflated layout. It fills the fragment's view fields from
 * the source view and routes clicks on the region text and the confirm button to the fragment's
 * onClick. It keeps those two clickable views so that unbind can detach their listeners and clear
 * every bound field.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class EditAddressFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used to detect a second unbind.
   */
  private EditAddressFragment target;

  /**
   * Kept only so unbind can remove the listener from the region text view.
   */
  private View view2131298059;

  private View view2131297991;

  public EditAddressFragment_ViewBinding(final EditAddressFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the layout lacks the id, so the fragment's fields are
    // never left null after binding.
    target.et_consignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'et_consignee'", EditText.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    // The region text is bound both as a field and as a click target, so it is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_region_code, "field 'tv_region_code' and method 'onClick'");
    target.tv_region_code = Utils.castView(view, R.id.tv_region_code, "field 'tv_region_code'", TextView.class);
    view2131298059 = view;
    // The debouncing listener forwards to onClick, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", EditText.class);
    target.ll_et_detail = Utils.findRequiredView(source, R.id.ll_et_detail, "field 'll_et_detail'");
    target.ll_tv_detail = Utils.findRequiredView(source, R.id.ll_tv_detail, "field 'll_tv_detail'");
    // The confirm button has no field on the fragment, so only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_confirm_button, "method 'onClick'");
    view2131297991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_consignee = null;
    target.et_mobile = null;
    target.tv_region_code = null;
    target.et_address_detail = null;
    target.ll_et_detail = null;
    target.ll_tv_detail = null;

    // Removing the listeners drops their references to the fragment along with the stored views.
    view2131298059.setOnClickListener(null);
    view2131298059 = null;
    view2131297991.setOnClickListener(null);
    view2131297991 = null;
  }
}
