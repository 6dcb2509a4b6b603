/*
 * Holds a message row's title, time and read badge labels, assigned by a ButterKnife binding.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.widget.TextView;

import butterknife.BindView;

import com.android.yzkj.business.R;

import app.common.base.holder.BaseViewHolder;

public class MessageListViewHolder extends BaseViewHolder {
    @BindView(R.id.item_message_list_titleTextView)
    public TextView title;

    @BindView(R.id.item_message_list_timeTextView)
    public TextView time;

    @BindView(R.id.activity_root_tab_cart_badgeTextView)
    public TextView read;

    /**
     * Passes null to BaseViewHolder and binds nothing itself, so the fields stay null until a
     * binding runs against a view.
     */
    protected MessageListViewHolder() {
        super(null);
    }
}
