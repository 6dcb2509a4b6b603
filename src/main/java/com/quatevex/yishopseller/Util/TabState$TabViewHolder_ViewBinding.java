/*
 * Binds and clears the three view fields of TabState.TabViewHolder for ButterKnife, looking each
 * one up by resource id inside the given root view.
 */
package com.quatevex.yishopseller.Util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class TabState$TabViewHolder_ViewBinding implements Unbinder {
    private TabState.TabViewHolder holder;

    public TabState$TabViewHolder_ViewBinding(TabState.TabViewHolder holder2, View source) {
        this.holder = holder2;
        // findRequiredViewAsType throws, naming the field, when the id is absent from the source
        // view or the view has a different type.
        holder2.activity_root_tab_homeImageView = Utils.findRequiredViewAsType(source, R.id.activity_root_tab_homeImageView, "field 'activity_root_tab_homeImageView'", ImageView.class);
        holder2.activity_root_tab_homeTextView = Utils.findRequiredViewAsType(source, R.id.activity_root_tab_homeTextView, "field 'activity_root_tab_homeTextView'", TextView.class);
        holder2.activity_root_tab_cart_badgeTextView = Utils.findRequiredViewAsType(source, R.id.activity_root_tab_cart_badgeTextView, "field 'activity_root_tab_cart_badgeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        TabState.TabViewHolder holder2 = this.holder;
        // A second unbind throws, since holder is set to null on the first call.
        if (holder2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder2.activity_root_tab_homeImageView = null;
        holder2.activity_root_tab_homeTextView = null;
        holder2.activity_root_tab_cart_badgeTextView = null;
    }
}
