/*
 * ButterKnife binder for MessageListViewHolder: the constructor finds the title, time and badge
 * labels in the given view and assigns them to the holder, and unbind() clears them once.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class MessageListViewHolder_ViewBinding implements Unbinder {
    private MessageListViewHolder target;

    public MessageListViewHolder_ViewBinding(MessageListViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.item_message_list_titleTextView, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.item_message_list_timeTextView, "field 'time'", TextView.class);
        // The read field is bound to the badge id, so the row layout must contain a TextView with
        // that id or this throws IllegalStateException.
        target.read = Utils.findRequiredViewAsType(source, R.id.activity_root_tab_cart_badgeTextView, "field 'read'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageListViewHolder target = this.target;
        // A null target means bindings were already cleared, so a repeated unbind() throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.time = null;
        target.read = null;
    }
}
