/*
 * Fills and clears the three views of a CrowdSourceScopeViewHolder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

/**
 * 众包发布任务选择范围 ViewHolder_ViewBinding
 */

public class CrowdSourceScopeViewHolder_ViewBinding implements Unbinder {

    private CrowdSourceScopeViewHolder boundViewHolder;

    /**
     * The lookups run in a different order from the field declarations, which is harmless because
     * each is independent; each throws if its id is missing from source or holds another view
     * type.
     */
    public CrowdSourceScopeViewHolder_ViewBinding(CrowdSourceScopeViewHolder viewHolder, View source) {
        this.boundViewHolder = viewHolder;
        viewHolder.textView = Utils.findRequiredViewAsType(source, R.id.item_crowd_source_scope_textView, "field 'textView'", TextView.class);
        viewHolder.imageView = Utils.findRequiredViewAsType(source, R.id.item_crowd_source_scope_imageView, "field 'imageView'", ImageView.class);
        viewHolder.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_crowd_source_scope_layout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CrowdSourceScopeViewHolder viewHolder = this.boundViewHolder;
        // A null record means the binding was already released, so a repeat unbind throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The record is cleared before the fields so the check above catches later calls.
            this.boundViewHolder = null;
            viewHolder.textView = null;
            viewHolder.imageView = null;
            viewHolder.linearLayout = null;
        }
    }
}
