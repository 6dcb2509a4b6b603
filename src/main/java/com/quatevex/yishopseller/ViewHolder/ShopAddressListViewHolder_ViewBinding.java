/*
 * Fills the twelve view fields of a ShopAddressListViewHolder from its row view, and clears the
 * same twelve in unbind. Every lookup is required. Nine are typed and checked against TextView,
 * CheckBox or ImageView, and three are taken as plain View without a cast.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ShopAddressListViewHolder_ViewBinding implements Unbinder {
    private ShopAddressListViewHolder target;

    public ShopAddressListViewHolder_ViewBinding(ShopAddressListViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an IllegalStateException that names the field when the id
        // is absent or the view is of another type. A layout change that drops or retypes any of
        // these ids therefore fails as soon as the holder is built.
        target.tv_consignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tv_consignee'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
        target.cb_is_default = Utils.findRequiredViewAsType(source, R.id.cb_is_default, "field 'cb_is_default'", CheckBox.class);
        // findRequiredView only checks that the view exists, which fits the plain View field. The
        // same applies to ll_edit and rl_item.
        target.ll_checkbox_wrapper = Utils.findRequiredView(source, R.id.ll_checkbox_wrapper, "field 'll_checkbox_wrapper'");
        target.img_edit = Utils.findRequiredViewAsType(source, R.id.img_edit, "field 'img_edit'", ImageView.class);
        target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
        target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
        target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
        target.ll_edit = Utils.findRequiredView(source, R.id.ll_edit, "field 'll_edit'");
        target.rl_item = Utils.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
    }

    @Override
    public void unbind() {
        ShopAddressListViewHolder target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first is what makes the check above catch a repeat call.
        this.target = null;
        target.tv_consignee = null;
        target.tv_mobile = null;
        target.tv_address_detail = null;
        target.cb_is_default = null;
        target.ll_checkbox_wrapper = null;
        target.img_edit = null;
        target.tv_edit = null;
        target.img_delete = null;
        target.tv_delete = null;
        target.img_check = null;
        target.ll_edit = null;
        target.rl_item = null;
    }
}
