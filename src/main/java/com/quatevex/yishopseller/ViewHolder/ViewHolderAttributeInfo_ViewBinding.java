/*
 * Fills the name text and selection image fields of a ViewHolderAttributeInfo and clears them in
 * unbind. Both ids are required and type-checked, so a missing or retyped view throws at
 * construction.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderAttributeInfo_ViewBinding implements Unbinder {
    private ViewHolderAttributeInfo target;

    public ViewHolderAttributeInfo_ViewBinding(ViewHolderAttributeInfo target, View source) {
        this.target = target;

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_attribute_info_nameTextView, "field 'nameTextView'", TextView.class);
        target.selectImageView = Utils.findRequiredViewAsType(source, R.id.item_attribute_info_selectImageView, "field 'selectImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ViewHolderAttributeInfo target = this.target;
        // this.target is null only after an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTextView = null;
        // Both fields are nulled, so the holder keeps no views once unbound.
        target.selectImageView = null;
    }
}
