/*
 * Shows scan-code payment messages from a WebSocket model in a list that can carry a header and a
 * footer view. onCreateViewHolder picks the holder by view type: 0 wraps the header and 1 wraps
 * the footer when those views exist, and anything else gets an inflated payment row.
 * onBindViewHolder fills only type 2 rows, using the user's avatar, name and payment text.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.bumptech.glide.Glide;
import com.quatevex.yishopseller.ResponseModel.WebSocketModel;

import java.util.ArrayList;

public class QRCodeGatheringAdapter extends HeaderFooterAdapter<WebSocketModel.MessageScanCode> {

    class QRCodeGatheringViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_headimg)
        ImageView img_headimg;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_payment_info)
        TextView tv_payment_info;

        public QRCodeGatheringViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

    /**
     * Starting with an empty list keeps items non-null before any message is added.
     */
    public QRCodeGatheringAdapter() {
        this.items = new ArrayList<>();
    }

    /**
     * Reads data, user_info and payment_info with no null checks, so each message must carry all
     * three.
     */
    private void bindScanCode(QRCodeGatheringViewHolder holder, WebSocketModel.MessageScanCode messageScanCode, int position) {
        Glide.with(holder.itemView.getContext())
                .load(messageScanCode.data.user_info.headimg)
                .into(holder.img_headimg);
        holder.tv_user_name.setText(messageScanCode.data.user_info.user_name);
        holder.tv_payment_info.setText(messageScanCode.data.payment_info.text);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header check comes first, so type 0 with no header set falls through to a payment
        // row.
        if (headerView != null && viewType == 0) {
            return new HeaderFooterAdapter.HeaderFooterViewHolder(headerView);
        }
        if (footerView != null && viewType == 1) {
            return new HeaderFooterAdapter.HeaderFooterViewHolder(footerView);
        }
        return createViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    private RecyclerView.ViewHolder createViewHolder(LayoutInflater from, ViewGroup parent) {
        View view = from.inflate(R.layout.item_qrcode_gathering, parent, false);
        QRCodeGatheringViewHolder holder = new QRCodeGatheringViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 2 rows are bound. Header and footer rows keep their views unchanged.
        if (getItemViewType(position) == 2) {
            if (holder instanceof QRCodeGatheringViewHolder) {
                // The header occupies the first row, so shift to the data index.
                if (headerView != null) position--;
                // With a header, adapter position 1 reads items index 0. Without one, positions
                // map directly.
                WebSocketModel.MessageScanCode messageScanCode = items.get(position);
                bindScanCode((QRCodeGatheringViewHolder) holder, messageScanCode, position);
            }
        } else if (getItemViewType(position) == 0) {
            return;
        }
    }
}
