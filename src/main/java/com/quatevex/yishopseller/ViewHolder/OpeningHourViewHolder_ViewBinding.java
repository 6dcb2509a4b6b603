/*
 * Fills the four view fields of an OpeningHourViewHolder from its row view in the constructor and
 * clears them on unbind. ll_week is taken as a plain View, while the other three are checked
 * against their declared types. unbind may be called only once.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class OpeningHourViewHolder_ViewBinding implements Unbinder {
    private OpeningHourViewHolder target;

    public OpeningHourViewHolder_ViewBinding(OpeningHourViewHolder target, View source) {
        this.target = target;
        // Only a missing id can fail this lookup; there is no class to check for a plain View
        // field.
        target.ll_week = Utils.findRequiredView(source, R.id.ll_week, "field 'll_week'");
        target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
        target.rl_period = Utils.findRequiredViewAsType(source, R.id.rl_period, "field 'rl_period'", RecyclerView.class);
        target.btn_add_period = Utils.findRequiredViewAsType(source, R.id.btn_add_period, "field 'btn_add_period'", Button.class);
    }

    @Override
    public void unbind() {
        OpeningHourViewHolder target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_week = null;
        target.tv_week = null;
        target.rl_period = null;
        target.btn_add_period = null;
    }
}
