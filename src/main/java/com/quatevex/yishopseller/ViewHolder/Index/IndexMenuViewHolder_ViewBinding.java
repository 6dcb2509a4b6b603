/*
 * Binds and clears the three views of an IndexMenuViewHolder: the constructor looks up the icon,
 * label and count text by id in the cell view, and unbind sets them back to null, once.
 */
package com.quatevex.yishopseller.ViewHolder.Index;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class IndexMenuViewHolder_ViewBinding implements Unbinder {
    private IndexMenuViewHolder target;

    public IndexMenuViewHolder_ViewBinding(IndexMenuViewHolder target, View source) {
        this.target = target;

        // Throws if the cell layout lacks this id or holds a view here that is not an ImageView.
        target.menuImageView = Utils.findRequiredViewAsType(source, R.id.fragment_index_menuImageView, "field 'menuImageView'", ImageView.class);
        target.menuTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_menuTextView, "field 'menuTextView'", TextView.class);
        target.messageCountTextView = Utils.findRequiredViewAsType(source, R.id.fragment_index_menu_message_countTextView, "field 'messageCountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        IndexMenuViewHolder target = this.target;
        // Guards against a second unbind, which throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.menuImageView = null;
        target.menuTextView = null;
        target.messageCountTextView = null;
    }
}
