/*
 * Lists couriers by nick_name from courierList and routes taps on each row to clickListener. Both
 * fields are static, so every instance of the adapter shares them, and each constructor call
 * replaces the list the others read from. Each bound row carries its position plus the adapter's
 * selectedIndex.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;
import com.quatevex.yishopseller.ViewHolder.LogisticsService.ChoiceCourierViewHolder;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;

public class ChoiceCourierAdapter extends RecyclerView.Adapter<ChoiceCourierViewHolder> {
    public static View.OnClickListener clickListener;
    public static ArrayList<CourierInfoModel> courierList;
    /**
     * Not used to change how rows look here; it is only attached to each row as the extra
     * position.
     */
    public int selectedIndex;

    public ChoiceCourierAdapter() {
        courierList = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(ChoiceCourierViewHolder holder, int position) {

        String is_courier = courierList.get(position).nick_name;

            holder.nameTextView.setText(is_courier);
            // Every courier row is tagged VIEW_TYPE_DELETE, so code that checks this constant must
            // treat it as a courier tap here.
            AppUtils.setViewState(holder.itemView, ViewType.VIEW_TYPE_DELETE);
            StringUtils.setViewPosition(holder.itemView, position);
            StringUtils.setExtraPosition(holder.itemView, selectedIndex);
            holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public ChoiceCourierViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choice_courier, parent, false);
        return new ChoiceCourierViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // The count follows the static list, so a list filled through another instance changes
        // this adapter's count too.
        return courierList.size();
    }
}
