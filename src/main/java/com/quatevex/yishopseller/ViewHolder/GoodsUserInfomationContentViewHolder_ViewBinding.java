/*
 * ButterKnife binder for GoodsUserInfomationContentViewHolder: the constructor finds the five row
 * views by id and stores them on the holder, and unbind() clears them once.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseEditText;

public class GoodsUserInfomationContentViewHolder_ViewBinding implements Unbinder {
    private GoodsUserInfomationContentViewHolder target;

    public GoodsUserInfomationContentViewHolder_ViewBinding(GoodsUserInfomationContentViewHolder target, View source) {
        this.target = target;

        // The name input must be a BaseEditText; another class, or a missing id, makes this throw
        // IllegalStateException.
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.item_goods_user_infomation_nameEditText, "field 'nameEditText'", BaseEditText.class);
        // Uses the untyped lookup, so the type layout is checked only for presence.
        target.typeLayout = Utils.findRequiredView(source, R.id.item_goods_user_infomation_typeLinearLayout, "field 'typeLayout'");
        target.typeTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_user_infomation_typeTextView, "field 'typeTextView'", TextView.class);
        target.isRequireCheckbox = Utils.findRequiredViewAsType(source, R.id.item_goods_user_infomation_is_requireCheckbox, "field 'isRequireCheckbox'", CheckBox.class);
        target.deleteTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_user_infomation_deleteTextView, "field 'deleteTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsUserInfomationContentViewHolder target = this.target;
        // Once target is null, any further unbind() throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All five fields are reset so the holder stops referencing the row's views.
        target.nameEditText = null;
        target.typeLayout = null;
        target.typeTextView = null;
        target.isRequireCheckbox = null;
        target.deleteTextView = null;
    }
}
