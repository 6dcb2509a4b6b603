/*
 * Plain RecyclerView adapter for a grid or list of share targets, each row taken from a map
 * holding an icon resource and a title. Every row gets the same click listener on its inner
 * layout, which is also tagged with the share view type and the row position. data must be
 * assigned before the adapter is first asked for its count.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ShareViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.List;
import java.util.Map;

public class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each map needs an "image" entry holding an Integer drawable resource id and a "title" entry
     * whose toString() is shown; a missing key or a non-Integer image throws while binding.
     */
    public List<Map<String, Object>> data;
    public final View.OnClickListener clickListener;

    public ShareAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false);
        ShareViewHolder viewHolder = new ShareViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // Reads data without a null check, so an unassigned list fails here.
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShareViewHolder viewHolder = (ShareViewHolder) holder;
        viewHolder.imageView.setImageResource((Integer) data.get(position).get("image"));
        String title = data.get(position).get("title").toString();
        viewHolder.textView.setText(title);
        // The listener and tags go on linearLayout, not itemView, so a tap counts only inside that
        // layout.
        viewHolder.linearLayout.setOnClickListener(clickListener);

        AppUtils.setViewState(viewHolder.linearLayout, ViewType.VIEW_TYPE_SHARE);
        StringUtils.setViewPosition(viewHolder.linearLayout, position);

    }
}
