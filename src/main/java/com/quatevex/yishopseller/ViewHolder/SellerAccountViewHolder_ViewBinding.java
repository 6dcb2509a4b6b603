/*
 * Fills all nine view fields of a SellerAccountViewHolder from its row view, and nulls them in
 * unbind. Every lookup is required, so a layout missing any id, or holding a view of the wrong
 * type, fails at construction instead of giving a null field later.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class SellerAccountViewHolder_ViewBinding implements Unbinder {
    private SellerAccountViewHolder target;

    public SellerAccountViewHolder_ViewBinding(SellerAccountViewHolder target, View source) {
        this.target = target;
        // findRequiredView does no cast, which matches the field's plain View type. It still
        // throws IllegalStateException when ll_cur_balance is absent.
        target.ll_cur_balance = Utils.findRequiredView(source, R.id.ll_cur_balance, "field 'll_cur_balance'");
        // Each typed lookup from here down both checks that the view exists and casts it. For
        // example, if tv_amount pointed to an ImageView, this would throw IllegalStateException
        // instead of a ClassCastException at a later use.
        target.tv_cur_balance = Utils.findRequiredViewAsType(source, R.id.tv_cur_balance, "field 'tv_cur_balance'", TextView.class);
        target.tv_account_sn = Utils.findRequiredViewAsType(source, R.id.tv_account_sn, "field 'tv_account_sn'", TextView.class);
        target.tv_add_time = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tv_add_time'", TextView.class);
        target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_expend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'tv_expend'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    }

    @Override
    public void unbind() {
        SellerAccountViewHolder target = this.target;
        // unbind works only once. After the line below runs, any repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nine fields are cleared, so the holder keeps no views after unbinding.
        target.ll_cur_balance = null;
        target.tv_cur_balance = null;
        target.tv_account_sn = null;
        target.tv_add_time = null;
        target.tv_class = null;
        target.tv_note = null;
        target.tv_amount = null;
        target.tv_expend = null;
        target.tv_status = null;
    }
}
