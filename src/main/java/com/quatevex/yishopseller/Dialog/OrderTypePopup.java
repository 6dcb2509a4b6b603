/*
 * A popup built on DateRangePopupWindow that lists order types as selectable entries in a flow
 * layout and reports the tapped position to a listener. Tapping an entry marks it, redraws the
 * list, closes the popup and only then notifies the listener. Tapping the spacer view just closes
 * the popup. Callers can also set, clear or replace the items and the marked entry directly, and
 * none of those calls notify the listener.
 */
package com.quatevex.yishopseller.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Adapter.SingleTextAdapter;
import com.quatevex.yishopseller.View.YSOStoreRegionListFlowLayoutManager;

import java.util.List;

/**
 * 订单类型筛选弹窗
 */

public class OrderTypePopup extends DateRangePopupWindow {
    private final SingleTextAdapter adapter;
    private OnOrderTypeSelectedListener listener;

    public OrderTypePopup(Context context) {
        super(context);

        adapter = new SingleTextAdapter();
        inflateContent(R.layout.layout_more_order_type_popup_window);
    }

    private void onSpaceClick(View v) {
        dismiss();
    }

    /**
     * Without a listener the tap is ignored: the mark does not move and the popup stays open.
     */
    private void onTypeSelected(int position) {
        if (listener != null) {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            dismiss();

            listener.onSelected(position);
        }
    }

    @Override
    protected void initContent(View contentView) {
        CommonRecyclerView recyclerView = contentView.findViewById(R.id.layout_more_order_type_popup_window_recyclerView);
        TextView spaceTextView = contentView.findViewById(R.id.layout_more_order_type_popup_window_spaceTextView);
        spaceTextView.setOnClickListener(this::onSpaceClick);

        recyclerView.setLayoutManager(new YSOStoreRegionListFlowLayoutManager(true));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onTypeSelected);
    }

    /**
     * This resets the visible choice without notifying the listener.
     */
    public void clearSelection() {
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
    }

    public void setItems(List<String> items) {
        adapter.getItems().clear();
        adapter.getItems().addAll(items);
        adapter.notifyDataSetChanged();
    }

    public void setOnTypeSelectedListener(OnOrderTypeSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // The incoming position is shifted down by 3 before it reaches the adapter. For example, 5
        // marks row 2, and any value below 3 gives a negative row.
        adapter.setSelectedPosition(selectedPosition - 3);
        adapter.notifyDataSetChanged();
    }

    public interface OnOrderTypeSelectedListener {
        /**
         * The position is the one the adapter passed to its click callback, without the offset
         * that setSelectedPosition applies.
         */
        void onSelected(int position);
    }
}
