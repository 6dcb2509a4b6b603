/*
 * Binds CustomIntegralCodeFragment's four view fields from the inflated layout and routes taps on
 * tv_set_integral through a debouncing listener to the fragment's onClick. unbind reverses this:
 * it nulls the fields and detaches the listener through the kept setIntegralView reference. A
 * second call throws IllegalStateException because target is already null.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class CustomIntegralCodeFragment_ViewBinding implements Unbinder {
    private CustomIntegralCodeFragment target;

    /**
     * Kept so unbind can still remove the click listener after the target's own field has been
     * cleared.
     */
    private View setIntegralView;

    public CustomIntegralCodeFragment_ViewBinding(final CustomIntegralCodeFragment target, View source) {
        this.target = target;

        View view;
        target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);
        // findRequiredView fails with the given description if the layout lacks the id, so every
        // view bound here must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_set_integral, "field 'tv_set_integral' and method 'onClick'");
        target.tv_set_integral = Utils.castView(view, R.id.tv_set_integral, "field 'tv_set_integral'", TextView.class);
        setIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    }

    @Override
    public void unbind() {
        CustomIntegralCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_qrcode = null;
        target.tv_set_integral = null;
        target.tv_integral = null;
        target.tv_tip = null;

        setIntegralView.setOnClickListener(null);
        setIntegralView = null;
    }
}
