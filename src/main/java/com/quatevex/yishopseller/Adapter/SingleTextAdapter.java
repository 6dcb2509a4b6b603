/*
 * Shows a list of strings in which one row can be marked selected, reporting taps by position to
 * an optional listener.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolerSingleTextView;

public class SingleTextAdapter extends BaseFooterAdapter {
    /**
     * -1 marks no row selected, since item positions start at 0.
     */
    private int selectedPosition = -1;

    private OnItemClickListener listener;

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_order_type, parent, false);
       return new ViewHolerSingleTextView(view);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final int position) {
        // Positions outside the item list bind nothing.
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }

        String item = (String) getItems().get(position);
        ViewHolerSingleTextView viewHolder = (ViewHolerSingleTextView) holder;
        viewHolder.tv_single.setText(item);
        viewHolder.tv_single.setSelected(selectedPosition == position);
        // The lambda reports the position captured at this bind; the listener is skipped when none
        // is set.
        viewHolder.itemView.setOnClickListener(view -> notifyItemClick(position, view));
    }

    private void notifyItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Only stores the index; the new selection appears once the caller triggers a rebind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
