/*
 * Shows WebSocketModel.MessageSimple messages in a list that may have a header and a footer view.
 * Items are laid out by view type: 0 for the header, 1 for the footer and 2 for a message. Each
 * message renders as the sender name in a colour from a fixed five-colour cycle, a gap, then the
 * content, all parsed as HTML. The text sits on a background drawable built by DrawableUtils.
 */
package com.quatevex.yishopseller.Adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.WebSocketModel;
import com.quatevex.yishopseller.Util.DrawableUtils;

import java.util.ArrayList;

public class MessageSimpleAdapter extends HeaderFooterAdapter<WebSocketModel.MessageSimple> {

    /**
     * Sender colours, picked by item index modulo the array length; adding or removing entries
     * changes which colour each row gets.
     */
    private final String[] colors = new String[]{
            "#ff6c74",
            "#017def",
            "#f29445",
            "#5fb760",
            "#b064ec"
    };

    public MessageSimpleAdapter() {
        items = new ArrayList<>();
    }

    private void bindMessage(MessageViewHolder holder, WebSocketModel.MessageSimple messageSimple, final int position) {
        // Item index 7 gives 7 % 5 = 2, so "#f29445". The index excludes the header, so the cycle
        // starts at the first message.
        String color = colors[position % colors.length];
        // Sender name and content go into the HTML string as they are, so any markup inside them
        // is parsed by Html.fromHtml as well.
        String content = "<font color='" + color + "'>" + messageSimple.from_user_name + "</font>      " + messageSimple.content;
        holder.messageTextView.setText(Html.fromHtml(content));
        // A new background drawable is created on every bind.
        holder.messageTextView.setBackground(DrawableUtils.getInstance().createColorDrawable("#a2ffffff", 50f));
    }

    private RecyclerView.ViewHolder createMessageViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View goodsViewHolder = inflater.inflate(R.layout.item_message_simple, parent, false);
        return new MessageViewHolder(goodsViewHolder);
    }

    // view type 0: header, 1: footer, 2: message item
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (headerView != null && viewType == 0) {
            return new HeaderFooterViewHolder(headerView);
        }

        if (footerView != null && viewType == 1) {
            return new HeaderFooterViewHolder(footerView);
        }

        return createMessageViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 2) {
            if (holder instanceof MessageViewHolder) {
                // With a header, adapter position p reads items at p - 1; without one, it reads
                // items at p.
                int itemIndex = headerView == null ? position : position - 1;
                WebSocketModel.MessageSimple messageSimple = items.get(itemIndex);
                bindMessage((MessageViewHolder) holder, messageSimple, itemIndex);
            }
        } else if (getItemViewType(position) == 0) {

        }
    }

    /**
     * Holds only the message text view, found once per inflated row.
     */
    class MessageViewHolder extends RecyclerView.ViewHolder {
        private final TextView messageTextView;

        public MessageViewHolder(View v) {
            super(v);
            this.messageTextView = itemView.findViewById(R.id.textViewMessgae);
        }
    }

}
