/*
 * Fills the title text and check image fields of a ViewHolderCategoryContent and clears them in
 * unbind. Both ids are required and type-checked, so a missing or retyped view throws when the
 * binding is created.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderCategoryContent_ViewBinding implements Unbinder {
    private ViewHolderCategoryContent target;

    public ViewHolderCategoryContent_ViewBinding(ViewHolderCategoryContent target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_category_titleTextView, "field 'titleTextView'", TextView.class);
        target.checkImageView = Utils.findRequiredViewAsType(source, R.id.item_category_checkImageView, "field 'checkImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        ViewHolderCategoryContent target = this.target;
        // A second unbind finds this.target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        // Both fields are nulled, so the holder keeps no views once unbound.
        target.checkImageView = null;
    }
}
