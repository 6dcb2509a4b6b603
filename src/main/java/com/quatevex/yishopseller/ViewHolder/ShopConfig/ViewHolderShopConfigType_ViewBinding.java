/*
 * Binds and clears the single field of ViewHolderShopConfigType. The constructor finds
 * item_shop_config_type_typeTextView under the row view as a TextView and throws if it is missing
 * or has another type. unbind sets the field back to null.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderShopConfigType_ViewBinding implements Unbinder {
  private ViewHolderShopConfigType target;

  public ViewHolderShopConfigType_ViewBinding(ViewHolderShopConfigType target, View source) {
    this.target = target;

    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.item_shop_config_type_typeTextView, "field 'typeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewHolderShopConfigType target = this.target;
    // unbind works only once: the first call clears target, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTextView = null;
  }
}
