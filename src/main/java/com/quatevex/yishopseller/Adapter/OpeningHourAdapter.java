/*
 * Lists the shop's business-hour entries, each a set of weekdays with its time periods, followed
 * by an add-entry row marked by a ViewModelLoading item. The item's class decides the view type,
 * and each entry row builds its own nested BusinessHourAdapter from four parallel hour and minute
 * lists. All buttons, including those in the nested lists, share one click listener and are tagged
 * with a view type and the entry's position so the listener knows which entry and action was
 * tapped.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.ShopConfig.ResponseShopConfigBusinessHourModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.OpeningHourAddViewHolder;
import com.quatevex.yishopseller.ViewHolder.OpeningHourViewHolder;
import com.quatevex.yishopseller.ViewModel.ViewBusinessWeekModel;
import com.quatevex.yishopseller.ViewModel.ViewModelLoading;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpeningHourAdapter extends RecyclerView.Adapter {
    public View.OnClickListener clickListener;

    /**
     * Weekday codes as strings, "1" through "6" then "0", mapped to the short day names shown on
     * each entry.
     */
    final Map<String, String> weekNames = new HashMap() {
        {
            put("1", "周一");
            put("2", "周二");
            put("3", "周三");
            put("4", "周四");
            put("5", "周五");
            put("6", "周六");
            put("0", "周日");
        }
    };

    public String displayMode;
    /**
     * Holds entry models and the add-row marker in display order; callers fill it and notify.
     */
    public final List<Object> items;

    public OpeningHourAdapter() {
        super();

        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return createWeekHolder(parent, inflater);
            case 1:
                return createAddHolder(parent, inflater);
        }
        return null;
    }

    private RecyclerView.ViewHolder createAddHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_opening_hour_item_add, parent, false);
        return new OpeningHourAddViewHolder(view);
    }

    private RecyclerView.ViewHolder createWeekHolder(ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_opening_hour_item_week, parent, false);
        return new OpeningHourViewHolder(view);
    }

    /**
     * 0 is an hour entry and 1 the add row; any other item class gives -1, which
     * onCreateViewHolder has no case for.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);

        if (item instanceof ResponseShopConfigBusinessHourModel) {
            return 0;
        } else if (item instanceof ViewModelLoading) {
            return 1;
        }

        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                bindWeekItem((OpeningHourViewHolder) holder, (ResponseShopConfigBusinessHourModel) item, position);
                break;
            case 1:
                bindAddItem((OpeningHourAddViewHolder) holder, (ViewModelLoading) item, position);
                break;
        }
    }

    private void bindAddItem(OpeningHourAddViewHolder holder, ViewModelLoading item, int position) {
        StringUtils.setViewPosition(holder.btn_add_week, position);
        AppUtils.setViewState(holder.btn_add_week, ViewType.VIEW_TYPE_ADD_WEEK);
        holder.btn_add_week.setOnClickListener(clickListener);
    }

    private void bindWeekItem(OpeningHourViewHolder holder, ResponseShopConfigBusinessHourModel item, int position) {
        holder.tv_week.setText(formatWeekdays(item.week));

        // A new nested adapter is made on every bind, so a recycled row shows only the periods of
        // the entry now bound to it.
        BusinessHourAdapter adapter = new BusinessHourAdapter(clickListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.rl_period.getContext());

        holder.rl_period.setLayoutManager(layoutManager);
        holder.rl_period.setAdapter(adapter);
        adapter.hours.clear();
        // Periods are rebuilt from the model on each bind; clear then addAll keeps the nested list
        // in step with this entry.
        adapter.hours.addAll(buildBusinessHours(item.begin_hour, item.begin_minute, item.end_hour, item.end_minute));
        adapter.notifyDataSetChanged();

        adapter.clickListener = clickListener;
        adapter.mode = position;

        // Only displayMode "1" hides the weekday row; any other value, including null, shows it
        // and wires it as a VIEW_TYPE_WEEK tap.
        if ("1".equals(displayMode)) {
            holder.ll_week.setVisibility(View.GONE);
        } else {
            holder.ll_week.setVisibility(View.VISIBLE);
            StringUtils.setViewPosition(holder.ll_week, position);
            AppUtils.setViewState(holder.ll_week, ViewType.VIEW_TYPE_WEEK);
            holder.ll_week.setOnClickListener(clickListener);
        }

        // no more than three periods can be added to one entry
        if (item.begin_hour.size() >= 3) {
            // The count is read from begin_hour, the same list whose size drives
            // buildBusinessHours.
            holder.btn_add_period.setVisibility(View.GONE);
        } else {
            holder.btn_add_period.setVisibility(View.VISIBLE);
            StringUtils.setViewPosition(holder.btn_add_period, position);
            AppUtils.setViewState(holder.btn_add_period, ViewType.VIEW_TYPE_ADD);
            holder.btn_add_period.setOnClickListener(clickListener);
        }
    }

    /**
     * Zips four parallel lists by index into begin and end strings; the loop runs over beginHours,
     * so the other three must be at least as long. Values are joined as given, e.g. "9", "00",
     * "18", "30" gives 9:00 and 18:30 with no zero padding.
     */
    private List<ViewBusinessWeekModel> buildBusinessHours(List<String> beginHours, List<String> beginMinutes, List<String> endHours, List<String> endMinutes) {
        List<ViewBusinessWeekModel> models = new ArrayList<>();
        for (int i = 0; i < beginHours.size(); i++) {
            String beginHour = beginHours.get(i);
            String beginMinute = beginMinutes.get(i);

            String endHour = endHours.get(i);
            String endMinute = endMinutes.get(i);

            ViewBusinessWeekModel model = new ViewBusinessWeekModel();
            model.begin = beginHour + ":" + beginMinute;
            model.end = endHour + ":" + endMinute;

            models.add(model);
        }

        return models;
    }

    /**
     * Maps each code through weekNames and joins with spaces in the order the codes arrive, e.g.
     * "1", "3", "0" gives "周一 周三 周日".
     */
    private String formatWeekdays(List<String> weekdays) {
        List<String> weekNameForDisplay = new ArrayList<>();

        for (int i = 0; i < weekdays.size(); i++) {
            weekNameForDisplay.add(weekNames.get(weekdays.get(i)));
        }

        return StringUtils.join(weekNameForDisplay, " ");
    }

}
