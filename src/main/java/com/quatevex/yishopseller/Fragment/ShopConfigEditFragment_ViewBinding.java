/*
 * Generated ButterKnife binding for ShopConfigEditFragment. The constructor finds the editor, tip
 * and counter views by id with type checks. It routes confirm-button clicks through a
 * DebouncingOnClickListener to the fragment's onClick. unbind clears those fields and the button's
 * listener, and throws IllegalStateException if it is called a second time.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class ShopConfigEditFragment_ViewBinding implements Unbinder {
  private ShopConfigEditFragment target;

  private View viewConfirmButton;

  public ShopConfigEditFragment_ViewBinding(final ShopConfigEditFragment target, View source) {
    this.target = target;

    View view;
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.fragment_shop_config_edit_contentEditText, "field 'contentEditText'", CommonEditText.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_config_edit_tipTextView, "field 'tipTextView'", TextView.class);
    target.numberTextView = Utils.findRequiredViewAsType(source, R.id.fragment_shop_config_edit_numberTextView, "field 'numberTextView'", TextView.class);
    // The fragment has no field for the confirm button, so only its view is kept here, to clear
    // the listener in unbind.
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
    ShopConfigEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEditText = null;
    target.tipTextView = null;
    target.numberTextView = null;

    viewConfirmButton.setOnClickListener(null);
    viewConfirmButton = null;
  }
}
