/*
 * Shows a list of stores as rows with a checkbox, and reports taps through one shared listener.
 * The owner fills the public storeList and sets clickListener before binding. Each bind sets the
 * row and its checkbox to VIEW_TYPE_SELECT and to the row's position, then attaches that listener.
 * The same listener therefore serves both the row and the checkbox.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.StoreList.StoreModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.AssignOrderViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AssignOrderAdapter extends RecyclerView.Adapter<AssignOrderViewHolder> {

    public final List<StoreModel> storeList = new ArrayList<>();
    public View.OnClickListener clickListener;

    public AssignOrderAdapter() {
    }

    @Override
    public void onBindViewHolder(AssignOrderViewHolder holder, int position) {
        StoreModel item = storeList.get(position);
        // The check state is inverted from the stored flag: choice "1" unchecks the box and any
        // other value checks it. choice must not be null, because equals is called on it.
        if (item.choice.equals("1")) {
            holder.choiceCheckBox.setChecked(false);
        } else {
            holder.choiceCheckBox.setChecked(true);
        }
        holder.shopTextView.setText(item.store_name);
        holder.personTextView.setText(item.user_name);
        holder.phoneTextView.setText(item.tel);
        holder.addressTextView.setText(item.address);
        AppUtils.setViewState(holder.itemView, ViewType.VIEW_TYPE_SELECT);
        StringUtils.setViewPosition(holder.itemView, position);
        // Row and checkbox share the listener and the same VIEW_TYPE_SELECT tag, so tapping either
        // one reaches the same handling for this position.
        holder.itemView.setOnClickListener(clickListener);
        AppUtils.setViewState(holder.choiceCheckBox, ViewType.VIEW_TYPE_SELECT);
        StringUtils.setViewPosition(holder.choiceCheckBox, position);
        holder.choiceCheckBox.setOnClickListener(clickListener);
    }

    @Override
    public AssignOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assign_order, parent, false);
        return new AssignOrderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }
}
