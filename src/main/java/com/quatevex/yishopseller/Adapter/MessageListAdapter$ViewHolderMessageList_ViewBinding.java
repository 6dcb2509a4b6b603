/*
 * Finds the message list row holder's view fields by id inside its row and clears them again,
 * following ButterKnife's Unbinder contract. The constructor fills every field from the given row
 * view. unbind nulls the same fields once. After that the holder's views must not be used until
 * the row is bound again.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class MessageListAdapter$ViewHolderMessageList_ViewBinding implements Unbinder {
    private MessageListAdapter.ViewHolderMessageList target;

    public MessageListAdapter$ViewHolderMessageList_ViewBinding(MessageListAdapter.ViewHolderMessageList target, View view) {
        super();
        this.target = target;
        // Required lookups throw if the row layout lacks the id. So title, time, read and
        // message_layout must exist in every layout this holder is bound to.
        target.title = Utils.findRequiredViewAsType(view, R.id.item_message_list_titleTextView, "field \'title\'", TextView.class);
        target.time = Utils.findRequiredViewAsType(view, R.id.item_message_list_timeTextView, "field \'time\'", TextView.class);
        target.read = Utils.findRequiredViewAsType(view, R.id.activity_root_tab_cart_badgeTextView, "field \'read\'", TextView.class);
        // Optional lookups leave the field null when the layout lacks the id. The adapter touches
        // mdelete, tv_mark and goodsEditCheckBox only when listType is 1.
        target.mdelete = Utils.findOptionalViewAsType(view, R.id.tv_delete, "field \'mdelete\'", TextView.class);
        target.tv_mark = Utils.findOptionalViewAsType(view, R.id.tv_mark, "field \'tv_mark\'", TextView.class);
        target.goodsEditCheckBox = Utils.findOptionalViewAsType(view, R.id.item_goods_editCheckBox, "field \'goodsEditCheckBox\'", CheckBox.class);
        target.message_layout = Utils.findRequiredView(view, R.id.message_layout, "field \'message_layout\'");
    }

    @Override
    public void unbind() {
        MessageListAdapter.ViewHolderMessageList target = this.target;
        // A second unbind call fails here instead of nulling an already cleared holder again.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.title = null;
        target.time = null;
        target.read = null;
        target.mdelete = null;
        target.tv_mark = null;
        target.goodsEditCheckBox = null;
        target.message_layout = null;
    }
}
