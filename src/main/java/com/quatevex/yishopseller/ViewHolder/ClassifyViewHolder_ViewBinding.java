/*
 * Fills a ClassifyViewHolder's five views from source by id, with each lookup checking the view's
 * class, and unbind clears them once.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

/**
 * 产品管理选择分类 ViewHolder_ViewBinding
 */

public class ClassifyViewHolder_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    private ClassifyViewHolder boundViewHolder;

    /**
     * The all field must be a RelativeLayout in the layout; any other container type at that id
     * makes the lookup throw, as does a missing id.
     */
    public ClassifyViewHolder_ViewBinding(ClassifyViewHolder viewHolder, View source) {
        this.boundViewHolder = viewHolder;

        viewHolder.classifyOneTextView = Utils.findRequiredViewAsType(source, R.id.item_classify_one_levelTextView, "field 'classifyOneTextView'", TextView.class);
        viewHolder.classifyTwoTextView = Utils.findRequiredViewAsType(source, R.id.item_classify_two_levelTextView, "field 'classifyTwoTextView'", TextView.class);
        viewHolder.classifyThreeTextView = Utils.findRequiredViewAsType(source, R.id.item_classify_three_levelTextView, "field 'classifyThreeTextView'", TextView.class);
        viewHolder.classifyImageView = Utils.findRequiredViewAsType(source, R.id.item_classifyImageView, "field 'classifyImageView'", ImageView.class);
        viewHolder.all = Utils.findRequiredViewAsType(source, R.id.item_classifyRelativeLayout, "field 'all'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ClassifyViewHolder viewHolder = this.boundViewHolder;
        // A second unbind on this instance throws, since the record was nulled by the first.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.boundViewHolder = null;
            // All five fields assigned in the constructor are reset here; a new field needs a line
            // in both places.
            viewHolder.classifyOneTextView = null;
            viewHolder.classifyTwoTextView = null;
            viewHolder.classifyThreeTextView = null;
            viewHolder.classifyImageView = null;
            viewHolder.all = null;
        }
    }
}
