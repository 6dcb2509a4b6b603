/*
 * Binds and unbinds the three views of a BusinessHourViewHolder: the constructor finds each by id
 * in source, checking its type, and unbind clears them once.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

/**
 * 营业时间设置 ViewHolder_ViewBinding
 */

public class BusinessHourViewHolder_ViewBinding implements Unbinder {

    private BusinessHourViewHolder boundViewHolder;

    /**
     * The lookup throws if source lacks any of the three ids or holds a different view type there;
     * deleteImageView must be an ImageView.
     */
    public BusinessHourViewHolder_ViewBinding(BusinessHourViewHolder viewHolder, View source) {
        this.boundViewHolder = viewHolder;

        viewHolder.beginTextView = Utils.findRequiredViewAsType(source, R.id.fragment_business_hour_item_beginTextView, "field 'beginTextView'", TextView.class);
        viewHolder.endTextView = Utils.findRequiredViewAsType(source, R.id.fragment_business_hour_item_endTextView, "field 'endTextView'", TextView.class);
        viewHolder.deleteImageView = Utils.findRequiredViewAsType(source, R.id.fragment_business_hour_item_deleteImageView, "field 'deleteImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        BusinessHourViewHolder viewHolder = this.boundViewHolder;
        // A null record means unbind already ran; repeating it throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The record is cleared first, so a repeat call fails at the check above.
            this.boundViewHolder = null;
            viewHolder.beginTextView = null;
            viewHolder.endTextView = null;
            viewHolder.deleteImageView = null;
        }
    }
}
