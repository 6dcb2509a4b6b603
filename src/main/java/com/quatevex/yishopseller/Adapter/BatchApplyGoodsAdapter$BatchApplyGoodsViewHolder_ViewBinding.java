/*
 * Binds each view field of a goods-row holder to the matching view in that row's layout, and later
 * releases those references. The constructor looks up fifteen ids under the given source view,
 * checks each view's class and stores it on the holder. unbind nulls the same fifteen fields and
 * drops its own reference to the holder. A binding can be released only once: a second unbind
 * throws IllegalStateException.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class BatchApplyGoodsAdapter$BatchApplyGoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a binding is marked as
   * already released.
   */
  private BatchApplyGoodsAdapter.BatchApplyGoodsViewHolder target;

  public BatchApplyGoodsAdapter$BatchApplyGoodsViewHolder_ViewBinding(BatchApplyGoodsAdapter.BatchApplyGoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view's subtree for the id and checks the found view against
    // the given class. If the view is missing or is of another type, ButterKnife throws, and the
    // quoted text names the field in the message, so every id here must exist in the goods row
    // layout.
    target.item_image_checkbox = Utils.findRequiredViewAsType(source, R.id.item_image_checkbox, "field 'item_image_checkbox'", CheckBox.class);
    target.imageView_goods = Utils.findRequiredViewAsType(source, R.id.imageView_goods, "field 'imageView_goods'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.textView_sku_name = Utils.findRequiredViewAsType(source, R.id.textView_sku_name, "field 'textView_sku_name'", TextView.class);
    // The quantity input and the money input (further down) are typed as CommonEditText, so the
    // layout must use that view class for both ids or the lookup fails.
    target.textView_goods_num = Utils.findRequiredViewAsType(source, R.id.textView_goods_num, "field 'textView_goods_num'", CommonEditText.class);
    target.group_number_view = Utils.findRequiredViewAsType(source, R.id.group_number_view, "field 'group_number_view'", Group.class);
    target.group_num_error = Utils.findRequiredViewAsType(source, R.id.group_num_error, "field 'group_num_error'", Group.class);
    target.tv_num_error = Utils.findRequiredViewAsType(source, R.id.tv_num_error, "field 'tv_num_error'", TextView.class);
    target.tv_goods_status = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'tv_goods_status'", TextView.class);
    target.tv_finish_back_num = Utils.findRequiredViewAsType(source, R.id.tv_finish_back_num, "field 'tv_finish_back_num'", TextView.class);
    target.tv_back_status = Utils.findRequiredViewAsType(source, R.id.tv_back_status, "field 'tv_back_status'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", CommonEditText.class);
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tv_error'", TextView.class);
    target.group_error = Utils.findRequiredViewAsType(source, R.id.group_error, "field 'group_error'", Group.class);
    target.group_edit_view = Utils.findRequiredViewAsType(source, R.id.group_edit_view, "field 'group_edit_view'", Group.class);
  }

  @Override
  public void unbind() {
    // Copies the holder into a local first, so the binder's own reference can be cleared before
    // the holder's fields are nulled. The null check turns a repeated unbind into an immediate
    // exception instead of a silent no-op.
    BatchApplyGoodsAdapter.BatchApplyGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_image_checkbox = null;
    target.imageView_goods = null;
    target.tv_goods_name = null;
    target.textView_sku_name = null;
    target.textView_goods_num = null;
    target.group_number_view = null;
    target.group_num_error = null;
    target.tv_num_error = null;
    target.tv_goods_status = null;
    target.tv_finish_back_num = null;
    target.tv_back_status = null;
    target.et_money = null;
    target.tv_error = null;
    target.group_error = null;
    target.group_edit_view = null;
  }
}
