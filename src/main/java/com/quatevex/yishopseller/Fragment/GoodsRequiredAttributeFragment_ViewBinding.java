/*
 * Extends the base list binding with the confirm button of GoodsRequiredAttributeFragment, binding
 * it after the base constructor and clearing it before the base unbind; a second unbind throws.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class GoodsRequiredAttributeFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
    private GoodsRequiredAttributeFragment target;

    public GoodsRequiredAttributeFragment_ViewBinding(GoodsRequiredAttributeFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no Button with this id.
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.fragment_goods_required_attribute_confirmButton, "field 'confirmButton'", Button.class);
    }

    @Override
    public void unbind() {
        GoodsRequiredAttributeFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmButton = null;

        super.unbind();
    }
}
