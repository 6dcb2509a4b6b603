/*
 * Fills the layout, image and text fields of a ShareViewHolder from its view, and clears them in
 * unbind. All three ids are required, so a missing id or a wrong view type throws at construction.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ShareViewHolder_ViewBinding implements Unbinder {
    private ShareViewHolder target;

    public ShareViewHolder_ViewBinding(ShareViewHolder target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.item_share_layout, "field 'linearLayout'", LinearLayout.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.item_share_imageView, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.item_share_textView, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareViewHolder target = this.target;
        // target is null only after an earlier unbind, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
        target.imageView = null;
        target.textView = null;
    }
}
