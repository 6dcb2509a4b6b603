/*
 * Drives a delivery-setup list that holds shipping-option rows, an assign row for chosen couriers,
 * and a competition row that lists scope ranges. getItemViewType maps each item's class to a
 * number, and onCreateViewHolder and onBindViewHolder both switch on that number. Either freight
 * field writes through one shared watcher into the static LogisticsServiceFragment.freight. Clicks
 * from every row type go to the public clickListener, tagged with a view type and the row
 * position. Callers must set clickListener and deliveryType before rows bind, because bindOther
 * calls equals on deliveryType.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Fragment.LogisticsServiceFragment;
import com.quatevex.yishopseller.ResponseModel.Courier.CourierInfoModel;
import com.quatevex.yishopseller.ResponseModel.LogisticsServiceOther.LogisticsServiceOtherModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.YSOStoreRegionListFlowLayoutManager;
import com.quatevex.yishopseller.ViewHolder.LogisticsService.LogisticsServiceAssignViewHolder;
import com.quatevex.yishopseller.ViewHolder.LogisticsService.LogisticsServiceCompetitionViewHolder;
import com.quatevex.yishopseller.ViewHolder.LogisticsService.LogisticsServiceOtherViewHolder;
import com.quatevex.yishopseller.ViewModel.LogisticsService.ViewLogisticsServiceAssignModel;
import com.quatevex.yishopseller.ViewModel.LogisticsService.ViewLogisticsServiceCompetitionModel;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsServiceAdapter extends RecyclerView.Adapter {

    /**
     * Callers fill this list directly and then notify the adapter. Its order gives the row
     * positions.
     */
    public final List<Object> items = new ArrayList<>();

    public final Context context;

    /**
     * One instance serves every competition row. Each bind gives it the model's ranges.
     */
    public final CrowdSourceScopeAdapter competitionAdapter;
    /**
     * A new instance replaces this one each time an assign row with couriers binds.
     */
    public ChoiceCourierAdapter assignAdapter;
    /**
     * Shared by the assign and the competition field; it holds no per-row state.
     */
    private final TextWatcher freightWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields write to the same static value, so the field edited last decides the
            // freight.
            LogisticsServiceFragment.freight = s.toString();
        }
    };
    public View.OnClickListener clickListener;

    public String deliveryType;

    public LogisticsServiceAdapter(Context context) {
        this.context = context;
        competitionAdapter = new CrowdSourceScopeAdapter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // getItemViewType returns 0, 2, 3 or -1. Type 1 builds the same holder as type 0, and any
        // other type returns null.
        switch (type) {
            case 0:
                return createDefaultViewHolder(parent);
            case 1:
                return createOtherViewHolder(parent);
            case 2:
                return createAssignViewHolder(parent);
            case 3:
                    return createCompetitionViewHolder(parent);
            default:
                return null;
        }
    }

    public RecyclerView.ViewHolder createAssignViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_service_assign, parent, false);

        return new LogisticsServiceAssignViewHolder(v);
    }

    public RecyclerView.ViewHolder createCompetitionViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_service_competition, parent, false);

        return new LogisticsServiceCompetitionViewHolder(v);
    }

    public RecyclerView.ViewHolder createOtherViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_service_other, parent, false);

        return new LogisticsServiceOtherViewHolder(v);
    }

    /**
     * Uses the same layout and holder class as createOtherViewHolder.
     */
    public RecyclerView.ViewHolder createDefaultViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logistics_service_other, parent, false);

        return new LogisticsServiceOtherViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The numbers returned here must match the cases in onCreateViewHolder and
        // onBindViewHolder.
        Object item = items.get(position);

        if (item instanceof LogisticsServiceOtherModel) {
            return 0;
        }else if (item instanceof ViewLogisticsServiceCompetitionModel) {
            return 3;
        }else if (item instanceof ViewLogisticsServiceAssignModel) {
            return 2;
        }

        // 未知Item类型
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only types 0, 2 and 3 are bound. Any other type leaves the holder untouched.
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                bindOther((LogisticsServiceOtherViewHolder) holder, position);
                break;
            case 2:
                bindAssign((LogisticsServiceAssignViewHolder) holder, position);
                break;
            case 3:
                bindCompetition((LogisticsServiceCompetitionViewHolder) holder, position);
                break;
        }

    }

    private void bindAssign(LogisticsServiceAssignViewHolder holder, final int position) {
        final ViewLogisticsServiceAssignModel model = (ViewLogisticsServiceAssignModel) items.get(position);

        // The text and the image carry the same tag and position, so tapping either one reaches
        // the listener as the same courier-assign request.
        AppUtils.setViewState(holder.courierChoiceTextView, ViewType.VIEW_TYPE_LOGISTICS_ASSIGN);
        StringUtils.setViewPosition(holder.courierChoiceTextView, position);
        AppUtils.setViewState(holder.courierChoiceImageView, ViewType.VIEW_TYPE_LOGISTICS_ASSIGN);
        StringUtils.setViewPosition(holder.courierChoiceImageView, position);
        holder.courierChoiceTextView.setOnClickListener(clickListener);
        holder.courierChoiceImageView.setOnClickListener(clickListener);
        // Cost text is written only when non-empty. The field is made non-focusable only when the
        // model forbids editing.
        if (!StringUtils.isEmpty(model.cost)) {
            holder.assignEdtiText.setText(model.cost);
            if (!model.is_edit_cost_enable) {
                //设置输入框不可编辑
                holder.assignEdtiText.setFocusable(false);
                holder.assignEdtiText.setFocusableInTouchMode(false);
            }
        }
        holder.assignEdtiText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Removing the shared watcher first keeps a rebind from attaching a second copy to the
        // same field.
        holder.assignEdtiText.removeTextChangedListener(freightWatcher);
        holder.assignEdtiText.addTextChangedListener(freightWatcher);

        // When couriers are present, the courier list replaces the choice prompt. When none are
        // present, the prompt shows and the list is hidden.
        if (!StringUtils.isEmpty(model.mChoiceCourierList)) {

            assignAdapter = new ChoiceCourierAdapter();

            YSOStoreRegionListFlowLayoutManager storeRegionListFlowLayoutManager = new YSOStoreRegionListFlowLayoutManager(true);
            holder.assignRecyclerView.setLayoutManager(storeRegionListFlowLayoutManager);
            holder.assignRecyclerView.setAdapter(assignAdapter);
            holder.assignRecyclerView.setItemAnimator(null);

            ArrayList<CourierInfoModel> changeList = model.mChoiceCourierList;
            holder.courierChoiceTextView.setVisibility(View.GONE);
            holder.assignRecyclerView.setVisibility(View.VISIBLE);

            // courierList is a static field on ChoiceCourierAdapter. addAll appends this model's
            // couriers to it and does not replace what is already there.
            ChoiceCourierAdapter.courierList.addAll(model.mChoiceCourierList);

            assignAdapter.notifyDataSetChanged();
            // After the refresh, selectedIndex is set to this row's position in the outer list.
            assignAdapter.selectedIndex = position;
        } else {

            holder.courierChoiceTextView.setVisibility(View.VISIBLE);
            holder.assignRecyclerView.setVisibility(View.GONE);
        }
    }

    private void bindCompetition(LogisticsServiceCompetitionViewHolder holder, int position) {

        // A new LinearLayoutManager is created on every bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        holder.commonRecyclerView.setLayoutManager(layoutManager);
        // The single competitionAdapter is attached only when this holder's list lacks it; binds
        // otherwise just hand it new data and refresh.
        if (holder.commonRecyclerView.getAdapter() != competitionAdapter) {
            holder.commonRecyclerView.setAdapter(competitionAdapter);
        }

        ViewLogisticsServiceCompetitionModel model = (ViewLogisticsServiceCompetitionModel) items.get(position);
        // If value is null, the adapter keeps the ranges and listener from its previous bind.
        if (model.value != null) {
            // The ranges list is assigned by reference, so later changes to it appear after the
            // next notify.
            competitionAdapter.items = model.value.ranges;
            competitionAdapter.clickListener = clickListener;
            competitionAdapter.notifyDataSetChanged();
        }

        if (!StringUtils.isEmpty(model.cost)) {
            holder.competitionEdidText.setText(model.cost);
        }

        // Decimal numeric input. The shared watcher is removed before it is added, so only one
        // copy is ever attached to this field.
        holder.competitionEdidText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        holder.competitionEdidText.removeTextChangedListener(freightWatcher);
        holder.competitionEdidText.addTextChangedListener(freightWatcher);
    }

    private void bindOther(LogisticsServiceOtherViewHolder holder, int position) {
        LogisticsServiceOtherModel model = (LogisticsServiceOtherModel) items.get(position);
        // "0" shows the unchecked image and "1" the checked one. Any other value leaves the image
        // as the holder last had it. mChoice must be non-null.
        if (model.mChoice.equals("0")) {
            holder.choiceImageView.setImageResource(R.mipmap.bg_check_normal);
        } else if (model.mChoice.equals("1")) {
            holder.choiceImageView.setImageResource(R.mipmap.bg_check_selected);
        }

        holder.nameTextView.setText(model.shipping_name);
        // For this delivery type, the default marker is hidden and gets no listener or tag.
        if (deliveryType.equals("integral_order_to_delivery")) {
            holder.defaultTextView.setVisibility(View.GONE);
        } else {
            // is_default "0" shows the default text view and "1" hides it. Other values leave its
            // visibility unchanged.
            if (model.is_default.equals("0")) {
                holder.defaultTextView.setVisibility(View.VISIBLE);
            } else if (model.is_default.equals("1")) {
                holder.defaultTextView.setVisibility(View.GONE);
            }
            AppUtils.setViewState(holder.defaultTextView, ViewType.VIEW_TYPE_LOGISTICS_DEFAULT);
            StringUtils.setViewPosition(holder.defaultTextView, position);
            holder.defaultTextView.setOnClickListener(clickListener);
        }

        // A tap on the whole row reaches the listener as a choice of the option at this position.
        AppUtils.setViewState(holder.itemView, ViewType.VIEW_TYPE_LOGISTICS_CHOICE);
        StringUtils.setViewPosition(holder.itemView, position);
        holder.itemView.setOnClickListener(clickListener);
    }
}
