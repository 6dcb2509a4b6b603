/*
 * Lists the days of the week as checkable rows from the public items list. Each row's layout is
 * tagged VIEW_TYPE_CHECK with its position and shares clickListener. The owner toggles checked on
 * the model and refreshes the list to update the square check image.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.WeekViewHolder;
import com.quatevex.yishopseller.ViewModel.ViewWeekModel;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter<WeekViewHolder> {

    public View.OnClickListener clickListener;
    public final List<ViewWeekModel> items = new ArrayList<>();

    public WeekAdapter() {
    }

    @Override
    public void onBindViewHolder(final WeekViewHolder holder, int position) {
        ViewWeekModel weekModel = items.get(position);
        holder.textView.setText(weekModel.title);

        // The image is set in both branches, so a recycled row never keeps the previous day's
        // state.
        if (weekModel.checked) {
            holder.statusImageView.setImageResource(R.mipmap.bg_check_square_selected);
        } else {
            holder.statusImageView.setImageResource(R.mipmap.bg_check_square_normal);
        }

        AppUtils.setViewState(holder.layout, ViewType.VIEW_TYPE_CHECK);
        StringUtils.setViewPosition(holder.layout, position);
        holder.layout.setOnClickListener(clickListener);
    }

    @Override
    public WeekViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_week_item, parent, false);
        return new WeekViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
