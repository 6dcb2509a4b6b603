/*
 * ButterKnife binder for MessageConfigViewHolder: the constructor resolves the label and image by
 * id and stores them on the holder, and unbind() nulls both after clearing its target.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class MessageConfigViewHolder_ViewBinding implements Unbinder {
    private MessageConfigViewHolder target;

    public MessageConfigViewHolder_ViewBinding(MessageConfigViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException if either id is missing from the row or has the wrong
        // class.
        target.textView = Utils.findRequiredViewAsType(source, R.id.fragment_message_config_itemTextView, "field 'textView'", TextView.class);
        target.openImageView = Utils.findRequiredViewAsType(source, R.id.fragment_message_config_itemImageView, "field 'openImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageConfigViewHolder target = this.target;
        // Only the first unbind() succeeds; afterwards target is null and the call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
        target.openImageView = null;
    }
}
