/*
 * Fills a PoiResultViewHolder's three view fields from its row view and clears them again in
 * unbind. The icon is looked up without any check, while the two text views are required.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class PoiResultViewHolder_ViewBinding implements Unbinder {
    private PoiResultViewHolder target;

    public PoiResultViewHolder_ViewBinding(PoiResultViewHolder target, View source) {
        this.target = target;

        // This uses plain findViewById, so if the layout has no ic_location_dark the field stays
        // null and no error is raised. The two required lookups below throw when their ids are
        // missing.
        target.ic_location_dark = source.findViewById(R.id.ic_location_dark);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.fragment_select_address_poiTitle, "field 'titleTextView'", TextView.class);
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.fragment_select_address_poiContent, "field 'contentTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        PoiResultViewHolder target = this.target;
        // The binding is single-use. After the first unbind, target is null and any later call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ic_location_dark = null;
        target.titleTextView = null;
        target.contentTextView = null;
    }
}
