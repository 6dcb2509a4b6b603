/*
 * Fills a CategoryViewHolder's title TextView and check ImageView from source by id, and clears
 * them again on unbind.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

/**
 * 分类 ViewHolder_ViewBinding
 */

public class CategoryViewHolder_ViewBinding implements Unbinder {

    private CategoryViewHolder boundViewHolder;

    /**
     * Both lookups throw if an id is missing or its view has another type.
     */
    public CategoryViewHolder_ViewBinding(CategoryViewHolder viewHolder, View source) {
        this.boundViewHolder = viewHolder;

        viewHolder.titleTextView = Utils.findRequiredViewAsType(source, R.id.item_category_titleTextView, "field 'titleTextView'", TextView.class);
        viewHolder.checkImageView = Utils.findRequiredViewAsType(source, R.id.item_category_checkImageView, "field 'checkImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        CategoryViewHolder viewHolder = this.boundViewHolder;
        // unbind succeeds once; the record is nulled first, so any further call throws here.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundViewHolder = null;
            // After this, both holder fields are null and must not be used.
            viewHolder.titleTextView = null;
            viewHolder.checkImageView = null;
        }
    }
}
