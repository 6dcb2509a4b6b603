/*
 * Fills and clears the three footer views of a FooterViewHolder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

/**
 * 刷新View ViewHolder_ViewBinding
 */

public class FooterViewHolder_ViewBinding implements Unbinder {

    private FooterViewHolder boundViewHolder;

    public FooterViewHolder_ViewBinding(FooterViewHolder viewHolder, View source) {
        this.boundViewHolder = viewHolder;

        // The first two lookups use findRequiredView with no type check, since those fields are
        // plain View; only the loading image is checked to be an ImageView. Each lookup throws if
        // its id is missing.
        viewHolder.noMoreTextView = Utils.findRequiredView(source, R.id.fragment_goods_list_item_imageView, "field 'noMoreTextView'");
        viewHolder.loadingImageView = Utils.findRequiredView(source, R.id.layout_footer_view_loadingImageView, "field 'loadingImageView'");
        viewHolder.fragment_index_loading_imageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_loading_imageView, "field 'fragment_index_loading_imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        FooterViewHolder viewHolder = this.boundViewHolder;
        // An already-cleared binding throws on a second unbind.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The record is cleared first, then all three fields are nulled.
            this.boundViewHolder = null;
            viewHolder.noMoreTextView = null;
            viewHolder.loadingImageView = null;
            viewHolder.fragment_index_loading_imageView = null;
        }
    }
}
