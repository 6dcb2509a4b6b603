/*
 * Sets IndexTipViewHolder.textView from the view with the tip text id, and clears it on unbind.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class IndexTipViewHolder_ViewBinding implements Unbinder {
    private IndexTipViewHolder target;

    public IndexTipViewHolder_ViewBinding(IndexTipViewHolder target, View source) {
        this.target = target;

        // Throws when the id is absent or the view is not a TextView.
        target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_index_tip_textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        IndexTipViewHolder target = this.target;
        // Only the first unbind clears the field; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
