/*
 * Binds CustomIntegralRechargeFragment's five views and forwards debounced taps on the confirm
 * button to its onClick. unbind nulls every field and removes the listener, and throws
 * IllegalStateException on a second call.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class CustomIntegralRechargeFragment_ViewBinding implements Unbinder {
    private CustomIntegralRechargeFragment target;

    private View confirmButtonView;

    public CustomIntegralRechargeFragment_ViewBinding(final CustomIntegralRechargeFragment target, View source) {
        this.target = target;

        View view;
        // rl_wrap is bound as a plain View because the fragment only sets its background and uses
        // it to find the NavController.
        target.rl_wrap = Utils.findRequiredView(source, R.id.rl_wrap, "field 'rl_wrap'");
        target.tv_integral_number = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tv_integral_number'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // The id is tv_confirm_button but the field is btn_submit. The description strings name
        // the field, so a missing view reports which field failed.
        view = Utils.findRequiredView(source, R.id.tv_confirm_button, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.tv_confirm_button, "field 'btn_submit'", TextView.class);
        // Kept so unbind can remove the listener after btn_submit has been nulled.
        confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CustomIntegralRechargeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_wrap = null;
        target.tv_integral_number = null;
        target.tv_amount = null;
        target.tv_tip = null;
        target.btn_submit = null;

        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
