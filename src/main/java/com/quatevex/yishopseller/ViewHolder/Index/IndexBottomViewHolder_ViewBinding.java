/*
 * Binds and releases the two view fields of an IndexBottomViewHolder: the constructor finds a
 * RelativeLayout and a TextView by id inside the item view, and unbind nulls both after checking
 * it has not run before.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class IndexBottomViewHolder_ViewBinding implements Unbinder {
    private IndexBottomViewHolder target;

    public IndexBottomViewHolder_ViewBinding(IndexBottomViewHolder target, View source) {
        this.target = target;

        // Throws if the view with this id is missing or is not a RelativeLayout.
        target.layout = Utils.findRequiredViewAsType(source, R.id.fragment_index_bottom_layout, "field 'layout'", RelativeLayout.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_index_bottom_textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        IndexBottomViewHolder target = this.target;
        // A repeat unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.textView = null;
    }
}
