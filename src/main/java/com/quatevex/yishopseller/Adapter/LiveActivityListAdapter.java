/*
 * Shows live activities from liveList and marks with imageViewSelect the one whose id equals
 * selectedId. Each row carries VIEW_TYPE_ITEM and its LiveModel, so the shared clickListener is
 * handed the model itself rather than a position. Callers fill liveList in place and set
 * selectedId, then must notify the adapter themselves, since nothing here does.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Live.LiveModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.LiveActivityListViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import java.util.ArrayList;
import java.util.List;

//直播活动列表适配器
public class LiveActivityListAdapter extends RecyclerView.Adapter {
    public View.OnClickListener clickListener;

    /**
     * Rows are compared with this value through LiveModel.id.equals, so a caller must assign a
     * real id for any row to be marked.
     */
    public String selectedId = "";

    /**
     * The field is final, so replacing the data means clearing and refilling this list, not
     * assigning a new one.
     */
    public final List<LiveModel> liveList = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_live_activity_list_item, parent, false);
        return new LiveActivityListViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return liveList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveActivityListViewHolder viewHolder = (LiveActivityListViewHolder) holder;
        LiveModel liveModel = liveList.get(position);
        Context context = holder.itemView.getContext();
        // Only the first row gets a 10dp top gap. The else resets the top padding to 0 because a
        // recycled view may have been the first row before. Left and right padding stay as
        // inflated, and bottom padding is always 0.
        if (position == 0) {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), AppUtils.dp2px(context, 10.0F), holder.itemView.getPaddingRight(), 0);
        } else {
            holder.itemView.setPadding(holder.itemView.getPaddingLeft(), 0, holder.itemView.getPaddingRight(), 0);
        }

        if (liveModel.id.equals(selectedId)) {
            viewHolder.imageViewSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imageViewSelect.setVisibility(View.GONE);
        }

        viewHolder.textViewLiveTitle.setText(liveModel.live_name);
        viewHolder.itemView.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.itemView, ViewType.VIEW_TYPE_ITEM);
        AppUtils.setViewTag(viewHolder.itemView, liveModel);
    }
}
