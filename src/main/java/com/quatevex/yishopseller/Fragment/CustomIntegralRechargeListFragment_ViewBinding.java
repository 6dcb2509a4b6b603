/*
 * Adds the tv_surplus_num binding on top of the base list bindings. unbind clears that field
 * first, then lets the base class release its own, and throws IllegalStateException if called
 * twice.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class CustomIntegralRechargeListFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
    private CustomIntegralRechargeListFragment target;

    public CustomIntegralRechargeListFragment_ViewBinding(CustomIntegralRechargeListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.tv_surplus_num = Utils.findRequiredViewAsType(source, R.id.tv_surplus_num, "field 'tv_surplus_num'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomIntegralRechargeListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_surplus_num = null;

        // Called last, so the base bindings are released only after this class has checked and
        // cleared its own state.
        super.unbind();
    }
}
