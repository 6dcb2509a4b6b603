/*
 * Shows an editable list of business-hour ranges, where each row has a begin time, an end time and
 * a delete control. All three controls share one click listener given by the owner. Before the
 * listener is attached, each control is tagged with its control type, the adapter's mode and the
 * row index, so one handler can tell which control of which row was tapped. The owner fills the
 * public hours list, and each row shows that entry's begin and end strings.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.BusinessHourViewHolder;
import com.quatevex.yishopseller.ViewModel.ViewBusinessWeekModel;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BusinessHourAdapter extends RecyclerView.Adapter<BusinessHourViewHolder> {
    /**
     * Filled by the owner. Item count, view types and row text are all read from this list, so it
     * must not change without the adapter being notified.
     */
    public final List<ViewBusinessWeekModel> hours = new ArrayList<>();
    public View.OnClickListener clickListener;
    /**
     * Copied onto every control through setViewPosition. This adapter never reads it; it is passed
     * along for the click listener.
     */
    public int mode;

    public BusinessHourAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(BusinessHourViewHolder holder, int position) {
        ViewBusinessWeekModel viewBusinessHourModel = hours.get(position);
        // The first range has no delete control. INVISIBLE keeps the icon's space, so row 0 stays
        // aligned with the rows that can be deleted.
        holder.deleteImageView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        AppUtils.setViewState(holder.deleteImageView, ViewType.VIEW_TYPE_DELETE);
        // The mode goes through setViewPosition, and the row index goes separately through
        // setViewTag.
        StringUtils.setViewPosition(holder.deleteImageView, mode);
        AppUtils.setViewTag(holder.deleteImageView, position);
        holder.deleteImageView.setOnClickListener(clickListener);
        AppUtils.setViewState(holder.beginTextView, ViewType.VIEW_TYPE_BEGIN);
        StringUtils.setViewPosition(holder.beginTextView, mode);
        AppUtils.setViewTag(holder.beginTextView, position);
        holder.beginTextView.setOnClickListener(clickListener);
        AppUtils.setViewState(holder.endTextView, ViewType.VIEW_TYPE_END);
        StringUtils.setViewPosition(holder.endTextView, mode);
        AppUtils.setViewTag(holder.endTextView, position);
        holder.endTextView.setOnClickListener(clickListener);
        holder.beginTextView.setText(viewBusinessHourModel.begin);
        holder.endTextView.setText(viewBusinessHourModel.end);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three hours the types are 0, 1, 2. With two they are 0, 2. With one,
        // position 0 is also the last but gets 0, because the first test wins.
        if (position == 0) {
            return 0;
        } else if (position == hours.size() - 1) {
            return 2;
        } else return 1;
    }

    @Override
    public BusinessHourViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All three types inflate the same layout. The type only sorts first, middle and last rows
        // into separate recycle pools.
        int res = 0;
        switch (viewType) {
            case 0://第一个
            case 1://中间
            case 2://最后一个
                res = R.layout.fragment_business_hour_item;
                break;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        return new BusinessHourViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return hours.size();
    }

}
