/*
 * Lists tracking events from expressList as a timeline, and each row shows a message and a time.
 * The first row is drawn in a highlight colour with mImageViewOne shown. Later rows use a muted
 * colour with mImageViewTwo. The mViewOne and mViewTwo connectors are toggled by whether a row is
 * first and whether the list has only one row.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.OrderLogistics.ExpressModel;
import com.quatevex.yishopseller.ViewHolder.OrderLogisticsInfoViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsInfoAdapter extends RecyclerView.Adapter<OrderLogisticsInfoViewHolder> {

    public final List<ExpressModel> expressList;
    public OrderLogisticsInfoAdapter() {
        expressList = new ArrayList<>();
    }


    @NonNull
    @Override
    public OrderLogisticsInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_logistics_info, parent, false);
        return new OrderLogisticsInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderLogisticsInfoViewHolder holder, int position) {
        ExpressModel model = expressList.get(position);
        // A single event is both first and last, so both connectors hide and the row takes the
        // first-row colour and icon.
        if (expressList.size() == 1) {
            holder.mExpressMsg.setTextColor(0xFF70B588);
            holder.mExpressTime.setTextColor(0xFF70B588);
            holder.mViewOne.setVisibility(View.INVISIBLE);
            holder.mViewTwo.setVisibility(View.INVISIBLE);
            holder.mImageViewOne.setVisibility(View.VISIBLE);
            holder.mImageViewTwo.setVisibility(View.INVISIBLE);
        } else {
            // With two or more events, row 0 shows only mViewTwo and every later row shows only
            // mViewOne. For three events, rows 1 and 2 both show mViewOne.
            if (position == 0) {
                holder.mExpressMsg.setTextColor(0xFF70B588);
                holder.mExpressTime.setTextColor(0xFF70B588);
                holder.mViewOne.setVisibility(View.INVISIBLE);
                holder.mViewTwo.setVisibility(View.VISIBLE);
                holder.mImageViewOne.setVisibility(View.VISIBLE);
                holder.mImageViewTwo.setVisibility(View.INVISIBLE);
            } else {
                holder.mExpressMsg.setTextColor(0xFF999999);
                holder.mExpressTime.setTextColor(0xFF999999);
                holder.mViewOne.setVisibility(View.VISIBLE);
                holder.mViewTwo.setVisibility(View.INVISIBLE);
                holder.mImageViewOne.setVisibility(View.INVISIBLE);
                holder.mImageViewTwo.setVisibility(View.VISIBLE);
            }
        }
        // Text is set after styling. Every branch above sets all six styled properties, so a
        // recycled row never keeps another row's look.
        holder.mExpressMsg.setText(model.msg);
        holder.mExpressTime.setText(model.time);
    }

    @Override
    public int getItemCount() {
        return expressList.size();
    }
}
