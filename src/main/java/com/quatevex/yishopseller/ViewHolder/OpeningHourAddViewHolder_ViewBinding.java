/*
 * Fills the btn_add_week field of an OpeningHourAddViewHolder from a view tree in the constructor,
 * and unbind clears it again. The constructor must run first, and unbind may run only once.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class OpeningHourAddViewHolder_ViewBinding implements Unbinder {
    private OpeningHourAddViewHolder target;

    public OpeningHourAddViewHolder_ViewBinding(OpeningHourAddViewHolder target, View source) {
        this.target = target;
        target.btn_add_week = Utils.findRequiredViewAsType(source, R.id.btn_add_week, "field 'btn_add_week'", Button.class);
    }

    @Override
    public void unbind() {
        OpeningHourAddViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btn_add_week = null;
    }
}
