/*
 * Shows a single-choice list of plain strings in which only the row at selectedPosition gets the
 * checked image. Each row's container carries the crowd-source view type and its position and
 * shares one click listener, so the caller updates selectedPosition and refreshes the list itself.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.CrowdSourceScopeViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CrowdSourceScopeAdapter extends RecyclerView.Adapter {
    /**
     * An int field starts at 0, so the first row appears checked until the caller sets another
     * index; a value outside the list checks no row.
     */
    public int selectedPosition;
    public View.OnClickListener clickListener;
    /**
     * Filled directly by the caller, who must call a notify method afterwards for the rows to
     * change.
     */
    public List<String> items;

    public CrowdSourceScopeAdapter() {
        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crowd_source_scope, parent, false);
        return new CrowdSourceScopeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CrowdSourceScopeViewHolder viewHolder = (CrowdSourceScopeViewHolder) holder;

        String item = items.get(position);
        viewHolder.textView.setText(item);
        if (selectedPosition == position) {
            viewHolder.imageView.setImageResource(R.mipmap.bg_check_selected);
        } else {
            viewHolder.imageView.setImageResource(R.mipmap.bg_check_normal);
        }
        viewHolder.linearLayout.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.linearLayout, ViewType.VIEW_TYPE_CROWD_SOURCE);
        StringUtils.setViewPosition(viewHolder.linearLayout, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
