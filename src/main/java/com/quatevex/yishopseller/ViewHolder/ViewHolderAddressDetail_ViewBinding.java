/*
 * Fills the address and address-detail text fields of a ViewHolderAddressDetail and clears them in
 * unbind. Both ids are required TextViews, so a missing id or wrong type throws at construction.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderAddressDetail_ViewBinding implements Unbinder {
    private ViewHolderAddressDetail target;

    public ViewHolderAddressDetail_ViewBinding(ViewHolderAddressDetail target, View source) {
        this.target = target;

        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.item_address_detail_addressTextView, "field 'addressTextView'", TextView.class);
        target.addressDetailTextView = Utils.findRequiredViewAsType(source, R.id.item_address_detail_addressDetailTextView, "field 'addressDetailTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderAddressDetail target = this.target;
        // unbind may run once. A repeat call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressTextView = null;
        // After this line the holder has no views left, and the binding keeps no reference to it.
        target.addressDetailTextView = null;
    }
}
