/*
 * Computes row count and row type for a list that may have a header view before its items and a
 * footer view after them. getItemCount adds one row for each non-null header or footer view.
 * getItemViewType marks position 0 as the header and the last position as the footer. Because
 * getItemCount reads items.size(), items must be assigned before RecyclerView asks for the count.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 添加一个头尾 Adapter
 * @param <T> 数据项类型
 * */
public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter {

    /**
     * Public and not initialised here, so it stays null until the caller or a subclass assigns it,
     * and getItemCount needs it to be non-null.
     */
    public List<T> items;

    private static final int TYPE_HEADER = 0;       // 头部
    private static final int TYPE_FOOTER = 1;       // 尾部
    private static final int TYPE_NORMAL = 2;       // 正文

    View headerView;
    View footerView;

    @Override
    public int getItemCount() {
        // For example, 3 items with both a header and a footer give 5 rows; with only one of the
        // two views, they give 4.
        if (headerView == null && footerView == null) {        // 都无
            return items.size();
        } else if (headerView == null && footerView != null) { // 无头有尾

            return items.size() + 1;
        } else if (headerView != null && footerView == null) { // 有头无尾

            return items.size() + 1;
        } else {                                               // 有头有尾

            return items.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null) {        // 都无
            return TYPE_NORMAL;
        } else if (headerView != null && position == 0) {      // 有头且是第一个

            return TYPE_HEADER;
        } else if (footerView != null && position == getItemCount() - 1) { // 有尾且是最后一个

            return TYPE_FOOTER;
        } else {

            return TYPE_NORMAL;
        }
    }

    /**
     * Inner (non-static) so that it can read the enclosing adapter's headerView and footerView
     * fields.
     */
    class HeaderFooterViewHolder extends RecyclerView.ViewHolder {
        public HeaderFooterViewHolder(View itemView) {
            super(itemView);
            if (itemView == headerView) {

                return;
            }
            if (itemView == footerView) {

                return;
            }
        }
    }

}
