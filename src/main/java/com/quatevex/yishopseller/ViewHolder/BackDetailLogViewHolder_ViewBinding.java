/*
 * Wires a BackDetailLogViewHolder to its row view. The constructor finds each of the five views by
 * id under source and stores it in the matching public field. unbind later nulls those fields so
 * the holder drops its references to the views. Create the binding before reading the fields;
 * unbind succeeds only once.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.PictureDisplayLayout;

public class BackDetailLogViewHolder_ViewBinding implements Unbinder {

    private BackDetailLogViewHolder target;

    public BackDetailLogViewHolder_ViewBinding(BackDetailLogViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing under source, so a layout without any one of
        // these views fails at construction, not at first use.
        target.img_headimg = Utils.findRequiredViewAsType(source, R.id.img_headimg, "field 'img_headimg'", ImageView.class);

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

        target.tv_add_time = Utils.findRequiredViewAsType(source, R.id.tv_add_time, "field 'tv_add_time'", TextView.class);

        target.tv_contents = Utils.findRequiredViewAsType(source, R.id.tv_contents, "field 'tv_contents'", TextView.class);

        // pdl must be a PictureDisplayLayout or a subclass of it; any other view type at this id
        // makes the lookup throw rather than assign it.
        target.pdl = Utils.findRequiredViewAsType(source, R.id.pdl, "field 'pdl'", PictureDisplayLayout.class);

    }

    @Override
    public void unbind() {
        BackDetailLogViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind throws instead of silently
        // passing.
        this.target = null;

        target.img_headimg = null;
        target.tv_title = null;
        target.tv_add_time = null;
        target.tv_contents = null;
        target.pdl = null;
    }
}
