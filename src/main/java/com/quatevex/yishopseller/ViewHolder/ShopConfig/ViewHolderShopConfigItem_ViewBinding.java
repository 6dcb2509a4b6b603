/*
 * Fills and clears the ten widget fields of a ViewHolderShopConfigItem. The constructor looks up
 * each id under the given row view and writes the typed result into the matching public field of
 * the holder. unbind sets those same fields back to null and can succeed only once per binding
 * object.
 */
package com.quatevex.yishopseller.ViewHolder.ShopConfig;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderShopConfigItem_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ViewHolderShopConfigItem target;

  public ViewHolderShopConfigItem_ViewBinding(ViewHolderShopConfigItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted string,
    // if the id is not found under source or the view found is not of the given class. A layout
    // that lacks any of these ids therefore fails here, when the row is bound, and not later with
    // a NullPointerException.
    target.redDotTextView = Utils.findRequiredViewAsType(source, R.id.item_shop_config_redDotTextView, "field 'redDotTextView'", TextView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_shop_config_titleTextView, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.item_shop_config_subTitleTextView, "field 'subTitleTextView'", TextView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.item_shop_config_logoImageView, "field 'logoImageView'", ImageView.class);
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.item_shop_config_rightImageView, "field 'rightImageView'", ImageView.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.item_shop_config_toggleButton, "field 'toggleButton'", ToggleButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.item_shop_config_radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonOne = Utils.findRequiredViewAsType(source, R.id.item_shop_config_radioButtonOne, "field 'radioButtonOne'", RadioButton.class);
    target.radioButtonTwo = Utils.findRequiredViewAsType(source, R.id.item_shop_config_radioButtonTwo, "field 'radioButtonTwo'", RadioButton.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.item_shop_config_editText, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local before this.target is cleared, so its fields can still be
    // nulled after the binding drops its own reference.
    ViewHolderShopConfigItem target = this.target;
    // After the first call target is null, so any later call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer refers to the row's views, and any code that
    // reads these fields afterwards gets null.
    target.redDotTextView = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.logoImageView = null;
    target.rightImageView = null;
    target.toggleButton = null;
    target.radioGroup = null;
    target.radioButtonOne = null;
    target.radioButtonTwo = null;
    target.editText = null;
  }
}
