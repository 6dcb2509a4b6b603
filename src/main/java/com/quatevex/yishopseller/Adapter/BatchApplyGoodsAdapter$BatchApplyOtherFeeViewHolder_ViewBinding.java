/*
 * Binds the twelve view fields of the fee-row holder to views in the fee row layout and releases
 * them on unbind. For each of the three fees there is an input, a group that shows or hides the
 * whole fee section, an error text and a group that shows or hides that error. Construction must
 * finish before any field is read, and unbind may run only once; after it every field is null.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class BatchApplyGoodsAdapter$BatchApplyOtherFeeViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind, which is how a repeated unbind is detected.
   */
  private BatchApplyGoodsAdapter.BatchApplyOtherFeeViewHolder target;

  public BatchApplyGoodsAdapter$BatchApplyOtherFeeViewHolder_ViewBinding(
      BatchApplyGoodsAdapter.BatchApplyOtherFeeViewHolder target, View source) {
    this.target = target;

    // The three fee inputs must be CommonEditText in the layout. A missing id or a different view
    // class makes ButterKnife throw, with the quoted field name in the message.
    target.et_shipping_fee = Utils.findRequiredViewAsType(source, R.id.et_shipping_fee, "field 'et_shipping_fee'", CommonEditText.class);
    target.et_other_shipping_fee = Utils.findRequiredViewAsType(source, R.id.et_other_shipping_fee, "field 'et_other_shipping_fee'", CommonEditText.class);
    target.et_packing_fee = Utils.findRequiredViewAsType(source, R.id.et_packing_fee, "field 'et_packing_fee'", CommonEditText.class);
    // Each group toggles the visibility of a whole fee section at once; the adapter hides a
    // section when that fee is not refundable.
    target.group_shipping_fee = Utils.findRequiredViewAsType(source, R.id.group_shipping_fee, "field 'group_shipping_fee'", Group.class);
    target.group_other_shipping_fee = Utils.findRequiredViewAsType(source, R.id.group_other_shipping_fee, "field 'group_other_shipping_fee'", Group.class);
    target.group_packing_fee = Utils.findRequiredViewAsType(source, R.id.group_packing_fee, "field 'group_packing_fee'", Group.class);
    // Every fee has a pair: a text view that carries the error message and a group that shows or
    // hides that message.
    target.tv_shipping_fee_error = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee_error, "field 'tv_shipping_fee_error'", TextView.class);
    target.group_shipping_fee_error = Utils.findRequiredViewAsType(source, R.id.group_shipping_fee_error, "field 'group_shipping_fee_error'", Group.class);
    target.tv_other_shipping_fee_error = Utils.findRequiredViewAsType(source, R.id.tv_other_shipping_fee_error, "field 'tv_other_shipping_fee_error'", TextView.class);
    target.group_other_shipping_fee_error = Utils.findRequiredViewAsType(source, R.id.group_other_shipping_fee_error, "field 'group_other_shipping_fee_error'", Group.class);
    target.tv_packing_fee_error = Utils.findRequiredViewAsType(source, R.id.tv_packing_fee_error, "field 'tv_packing_fee_error'", TextView.class);
    target.group_packing_fee_error = Utils.findRequiredViewAsType(source, R.id.group_packing_fee_error, "field 'group_packing_fee_error'", Group.class);
  }

  @Override
  public void unbind() {
    BatchApplyGoodsAdapter.BatchApplyOtherFeeViewHolder target = this.target;
    // A null target means unbind already ran. The reference is cleared before the fields are
    // nulled, so any later call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_shipping_fee = null;
    target.et_other_shipping_fee = null;
    target.et_packing_fee = null;
    target.group_shipping_fee = null;
    target.group_other_shipping_fee = null;
    target.group_packing_fee = null;
    target.tv_shipping_fee_error = null;
    target.group_shipping_fee_error = null;
    target.tv_other_shipping_fee_error = null;
    target.group_other_shipping_fee_error = null;
    target.tv_packing_fee_error = null;
    target.group_packing_fee_error = null;
  }
}
