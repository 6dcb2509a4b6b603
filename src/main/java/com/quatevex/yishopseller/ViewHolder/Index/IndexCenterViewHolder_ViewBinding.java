/*
 * Fills and clears the four fields of an IndexCenterViewHolder. The constructor, reached from
 * ButterKnife.bind, finds each view by id within the item view. unbind clears target first and
 * then nulls every field, so the holder cannot be unbound twice.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class IndexCenterViewHolder_ViewBinding implements Unbinder {
    private IndexCenterViewHolder target;

    public IndexCenterViewHolder_ViewBinding(IndexCenterViewHolder target, View source) {
        this.target = target;

        // Each call throws if the id is missing in source or the found view is not the stated
        // class, so all four views must be present in the item layout.
        target.unshipLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_unship_layout, "field 'unshipLayout'", LinearLayout.class);
        target.unShipMessageCountTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_unship_messageCountTextView, "field 'unShipMessageCountTextView'", TextView.class);
        target.unTakeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_index_take_layout, "field 'unTakeLayout'", LinearLayout.class);
        target.unTakeMessageCountTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_take_messageCountTextView, "field 'unTakeMessageCountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        IndexCenterViewHolder target = this.target;
        // A null target means the bindings were cleared already; the call throws rather than
        // touching the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unshipLayout = null;
        target.unShipMessageCountTextView = null;
        target.unTakeLayout = null;
        target.unTakeMessageCountTextView = null;
    }
}
