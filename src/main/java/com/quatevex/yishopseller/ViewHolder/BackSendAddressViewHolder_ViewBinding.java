/*
 * Assigns the four view fields of a BackSendAddressViewHolder by looking each id up under source.
 * It clears them again in unbind. Lookups throw on a missing id or a wrong view type, so a bad
 * layout fails when the binding is built. unbind may be called just once, because it clears target
 * before nulling the fields.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

/**
 * 售后申请发货-发货地址ViewHolder
 */
public class BackSendAddressViewHolder_ViewBinding implements Unbinder {
    private BackSendAddressViewHolder target;

    public BackSendAddressViewHolder_ViewBinding(BackSendAddressViewHolder target, View source) {
        this.target = target;

        target.tv_consignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tv_consignee'", TextView.class);
        target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        // img_check has to be an ImageView or a subclass of it; a view of any other type at this
        // id makes construction throw.
        target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    }

    @Override
    public void unbind() {
        BackSendAddressViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // From here on target is null, so any further unbind call throws at the check above.
        this.target = null;

        target.tv_consignee = null;
        target.tv_mobile = null;
        target.tv_address = null;
        target.img_check = null;
    }
}
