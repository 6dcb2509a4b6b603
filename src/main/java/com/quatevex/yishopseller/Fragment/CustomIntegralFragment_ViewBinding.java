/*
 * Binds CustomIntegralFragment's two buttons and sends clicks on either one through a debouncing
 * listener to the fragment's shared onClick, which tells them apart by view id. unbind clears both
 * fields and both listeners, and throws IllegalStateException if called twice.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class CustomIntegralFragment_ViewBinding implements Unbinder {
    private CustomIntegralFragment target;

    /**
     * Each button view is kept separately so unbind can detach its listener. The fragment's fields
     * are nulled first, so they cannot be used for that.
     */
    private View integralUseView;
    private View integralGrantView;

    public CustomIntegralFragment_ViewBinding(final CustomIntegralFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_integral_use, "field 'tv_integral_use' and method 'onClick'");
        target.tv_integral_use = Utils.castView(view, R.id.tv_integral_use, "field 'tv_integral_use'", TextView.class);
        integralUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The view variable is reused, so the use button's reference must already be saved in
        // integralUseView before this reassignment.
        view = Utils.findRequiredView(source, R.id.tv_integral_grant, "field 'tv_integral_grant' and method 'onClick'");
        target.tv_integral_grant = Utils.castView(view, R.id.tv_integral_grant, "field 'tv_integral_grant'", TextView.class);
        integralGrantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CustomIntegralFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_integral_use = null;
        target.tv_integral_grant = null;

        integralUseView.setOnClickListener(null);
        integralUseView = null;
        integralGrantView.setOnClickListener(null);
        integralGrantView = null;
    }
}
