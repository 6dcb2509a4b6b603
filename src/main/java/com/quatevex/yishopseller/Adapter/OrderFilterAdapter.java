/*
 * Shows a list of order-filter rows (keyword with type spinner, date range, spinner, text field,
 * delivery keyword) and gathers what the user picks into one OrderFilterData object. The caller
 * fills the list from getItems. RecyclerView then creates and binds a holder for each row
 * according to the model's class, and each bind wires the row's spinner, text watcher or date
 * picker back into this adapter. Spinner picks go through onSpinnerItemSelected, typed text
 * through onTextChanged, and dates through onDateSelected and saveTimeFilter. All three write into
 * filterData, which getFilterData hands out.
 */
package com.quatevex.yishopseller.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Order.OrderFilterData;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DateUtil;
import com.quatevex.yishopseller.ViewHolder.Order.OrderFilterEditTextViewHolder;
import com.quatevex.yishopseller.ViewHolder.Order.OrderFilterKeyWordViewHolder;
import com.quatevex.yishopseller.ViewHolder.Order.OrderFilterSpinnerViewHolder;
import com.quatevex.yishopseller.ViewHolder.Order.OrderFilterTimeViewHolder;
import com.quatevex.yishopseller.ViewModel.Order.DeliveryFilterKeyWordModel;
import com.quatevex.yishopseller.ViewModel.Order.OrderFilterEditText;
import com.quatevex.yishopseller.ViewModel.Order.OrderFilterKeyWordModel;
import com.quatevex.yishopseller.ViewModel.Order.OrderFilterSpinnerModel;
import com.quatevex.yishopseller.ViewModel.Order.OrderFilterTimeModel;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import app.adapter.EditTextWatcher;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class OrderFilterAdapter extends RecyclerView.Adapter implements EditTextWatcher.TextChangeListener {

    /**
     * Filter values built up as the user edits rows; it starts empty and is changed in place, so
     * the object returned by getFilterData keeps changing while the list is in use.
     */
    private OrderFilterData filterData = new OrderFilterData();
    /**
     * Last dates picked for start and end; one pair is shared by every time row rather than kept
     * per row, and it only sets where the picker opens next time.
     */
    private Date fromDate, toDate;

    /**
     * Row models of mixed classes; the class alone decides the view type, so an object of any
     * other class falls to the base RecyclerView type.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Used for the date picker builder; row layouts are inflated from the parent's context
     * instead.
     */
    private Context context;

    public OrderFilterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Maps each model class to a view type from 1 to 5; keyword and delivery keyword rows (1 and
     * 5) share one layout and differ only in how they are bound.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);
        if (object instanceof OrderFilterKeyWordModel) {
            return 1;
        } else if (object instanceof OrderFilterTimeModel) {
            return 2;
        } else if (object instanceof OrderFilterSpinnerModel) {
            return 3;
        } else if (object instanceof OrderFilterEditText) {
            return 4;
        } else if (object instanceof DeliveryFilterKeyWordModel) {
            return 5;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Types 1 and 5 both build a keyword holder, since they share the item_filter_keyword layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return createKeyWordViewHolder(parent);
            case 2:
                return createTimeViewHolder(parent);
            case 3:
                return createSpinnerViewHolder(parent);
            case 4:
                return createEditTextViewHolder(parent);
            case 5:
                return createKeyWordViewHolder(parent);
        }
        return null;
    }

    /**
     * Recomputes the type from the model so the cast below matches the holder that
     * onCreateViewHolder made for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 1:
                bindKeyWord((OrderFilterKeyWordViewHolder) holder, position);
                break;
            case 2:
                bindTime((OrderFilterTimeViewHolder) holder, position);
                break;
            case 3:
                bindSpinner((OrderFilterSpinnerViewHolder) holder, position);
                break;
            case 4:
                bindEditText((OrderFilterEditTextViewHolder) holder, position);
                break;
            case 5:
                bindDeliveryKeyWord((OrderFilterKeyWordViewHolder) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list, not a copy; the caller adds rows here and must notify the adapter
     * itself.
     */
    public List<Object> getItems() {
        return this.items;
    }

    /**
     * Fills the keyword row's type spinner from spinner_data; the key chosen there becomes
     * filterData.keyword_type.
     */
    private void bindKeyWord(OrderFilterKeyWordViewHolder holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, this.items)) {
            return;
        }

        OrderFilterKeyWordModel item = (OrderFilterKeyWordModel) items.get(position);
        setupSpinner(holder.spinner, item, item.spinner_data);
        // The view-state tag set next is what makes onTextChanged store this text in
        // filterData.name.
        holder.et_keyword.setTextWatcherListener(this);
        AppUtils.setViewState(holder.et_keyword, ViewType.VIEW_TYPE_KEYWORD);

    }

    /**
     * Uses the same layout as the keyword row, but the chosen spinner key goes to
     * filterData.keywords_type and, through the delivery tag, the typed text goes to
     * filterData.keywords.
     */
    private void bindDeliveryKeyWord(OrderFilterKeyWordViewHolder holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, this.items)) {
            return;
        }

        DeliveryFilterKeyWordModel item = (DeliveryFilterKeyWordModel) items.get(position);
        setupSpinner(holder.spinner, item, item.spinner_data);
        holder.et_keyword.setTextWatcherListener(this);
        AppUtils.setViewState(holder.et_keyword, ViewType.VIEW_TYPE_DELIVERY);
    }


    /**
     * Shows the title and any dates already stored in the model, so a rebound row keeps earlier
     * picks, then builds a new picker for the row on every bind.
     */
    private void bindTime(OrderFilterTimeViewHolder holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, this.items)) {
            return;
        }

        OrderFilterTimeModel item = (OrderFilterTimeModel) items.get(position);
        holder.tv_time_tip.setText(item.time_title);
        holder.et_from.setText(item.time_from);
        holder.et_to.setText(item.time_to);
        showTimePicker(holder, item);

    }

    /**
     * Chooses the spinner source by what the model carries: a non-empty key-to-label map, or a
     * plain list of labels.
     */
    private void bindSpinner(OrderFilterSpinnerViewHolder holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, this.items)) {
            return;
        }

        OrderFilterSpinnerModel item = (OrderFilterSpinnerModel) items.get(position);
        holder.tv_filter_spinner_tip.setText(item.spinner_title);

        if (!StringUtils.isEmpty(item.spinner_map_data)) {
            // Map path: each label carries its key, so a selection stores the key.
            setupSpinner(holder.spinner, item, item.spinner_map_data);
        } else {
            // List path passes null keys, so onSpinnerItemSelected gets no key list; for the
            // "配送方式" title it stores the position itself, e.g. picking the third label stores "2"
            // in pickup.
            setupSpinnerList(holder.spinner, item, null, item.spinner_list_data);
        }
    }

    /**
     * Shows the field's title and current text, then tags the field by its title string so
     * onTextChanged sends the text to express_sn or reachbuy_code.
     */
    private void bindEditText(OrderFilterEditTextViewHolder holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, this.items)) {
            return;
        }
        OrderFilterEditText item = (OrderFilterEditText) items.get(position);
        holder.tv_keyword.setText(item.keyword_title);
        holder.et_keyword.setText(item.keyword);
        holder.et_keyword.setTextWatcherListener(this);

        // Only these two titles set a tag in this method; a field with any other title gets none
        // here.
        if (item.keyword_title.equals("运单编号")) {
            AppUtils.setViewState(holder.et_keyword, ViewType.VIEW_TYPE_EXPRESS_SN);
        } else if (item.keyword_title.equals("下单码号码")) {
            AppUtils.setViewState(holder.et_keyword, ViewType.VIEW_TYPE_CODE);
        }
    }

    /**
     * Each create method inflates its row layout into parent without attaching it, as RecyclerView
     * requires, and wraps it in the matching holder.
     */
    private RecyclerView.ViewHolder createKeyWordViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_filter_keyword, parent, false);
        return new OrderFilterKeyWordViewHolder(view);
    }

    private RecyclerView.ViewHolder createEditTextViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_filter_edittext, parent, false);
        return new OrderFilterEditTextViewHolder(view);
    }

    private RecyclerView.ViewHolder createSpinnerViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_filter_spinner, parent, false);
        return new OrderFilterSpinnerViewHolder(view);
    }

    private RecyclerView.ViewHolder createTimeViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_filter_time, parent, false);
        return new OrderFilterTimeViewHolder(view);
    }

    /**
     * Keys and labels are copied in the same pass over the map, so spinner position i shows label
     * i and maps back to key i; the display order is the map's own iteration order.
     */
    private void setupSpinner(Spinner spinner, Object model, Map<String, String> map) {
        List<String> spinner_keys = new ArrayList<>();
        List<String> spinner_values = new ArrayList<>();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            spinner_keys.add(entry.getKey());
            spinner_values.add(entry.getValue());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(),
                R.layout.item_screen_popup_window_select, spinner_values);
        adapter.setDropDownViewResource(R.layout.item_screen_popup_window_dropdown);
        spinner.setAdapter(adapter);
        // The listener keeps both the key list and the model, so onSpinnerItemSelected knows which
        // filter field a pick belongs to.
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(spinner_keys, model));
    }

    /**
     * Works like setupSpinner but takes labels and keys as separate lists; map_key may be null,
     * since bindSpinner passes null.
     */
    protected void setupSpinnerList(Spinner spinner, Object model, List<String> map_key, List<String> map_value) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(),
                R.layout.item_screen_popup_window_select, map_value);
        adapter.setDropDownViewResource(R.layout.item_screen_popup_window_dropdown);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(map_key, model));
    }

    /**
     * Forwards a spinner's chosen position, with the keys and model captured at bind time, to
     * onSpinnerItemSelected. A Spinner also reports its initial selection once an adapter is set,
     * so the first entry can reach filterData without a tap.
     */
    class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {

        private List<String> items;
        private Object selectedObject;

        public SpinnerItemSelectedListener(List<String> items, Object selectedObject) {
            this.items = items;
            this.selectedObject = selectedObject;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
            onSpinnerItemSelected(selectedObject, items, index);
        }

        /**
         * Clearing the selection leaves filterData as it was.
         */
        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Builds one date picker per bind and shares it between the start and end fields. The field
     * passed to show comes back as the view in the select callback, which is how onDateSelected
     * tells the two fields apart.
     */
    protected void showTimePicker(OrderFilterTimeViewHolder holder, OrderFilterTimeModel item) {
        TimePickerBuilder builder = new TimePickerBuilder(context, (date, view) -> {
            onDateSelected(item, date, view);
        });

        builder.setTimeSelectChangeListener(date -> {
        });
        // The flags stand for year, month, day, hour, minute and second, so only a date is picked.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        // In dialog mode the picker has its own dialog, which is restyled below to sit full width
        // at the bottom and slide in.
        builder.isDialog(true);

        TimePickerView pickerView = builder.build();

        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {

            // Content fills the width with zero side margins and is anchored to the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        holder.et_from.setOnClickListener(view -> {
            onFromTimeClick(pickerView, holder, view);
        });

        holder.et_to.setOnClickListener(view -> {
            onToTimeClick(pickerView, holder, view);
        });
    }

    /**
     * Stores the date on the side given by the view's id: et_from means start, any other id means
     * end. It formats the date for the model and again for the field, then writes the range to
     * filterData. v must be the EditText passed to pickerView.show, because it is cast below.
     */
    private void onDateSelected(OrderFilterTimeModel item, Date date, View v) {
        if (v.getId() == R.id.et_from) {
            fromDate = date;
            item.time_from = DateUtil.formatDay(date);
        } else {
            toDate = date;
            item.time_to = DateUtil.formatDay(date);
        }

        // Runs after the model is updated, so the begin and end copied to filterData are current;
        // the end that was not touched keeps whatever the model already held.
        saveTimeFilter(item);

        EditText dateContainer = (EditText) v;
        dateContainer.setText(DateUtil.formatDay(date));
    }

    /**
     * Opens the shared picker on the start field; show passes et_from through to onDateSelected,
     * which then stores the result as the start.
     */
    private void onFromTimeClick(TimePickerView pickerView, OrderFilterTimeViewHolder holder, View v) {
        if (pickerView == null) {
            return;
        }
        // 用于记录开始时间变化时新的时间选择器的初始时间（从上次开始时间开始）
        if (fromDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(fromDate);
            pickerView.setDate(calendar);
        }

        pickerView.show(holder.et_from);
    }

    /**
     * Mirrors onFromTimeClick for the end field, seeded from toDate.
     */
    private void onToTimeClick(TimePickerView pickerView, OrderFilterTimeViewHolder holder, View v) {
        if (pickerView == null) {
            return;
        }
        // 用于记录结束时间变化时新的时间选择器的初始时间（从上次结束时间开始）
        if (toDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(toDate);
            pickerView.setDate(calendar);
        }
        pickerView.show(holder.et_to);
    }

    /**
     * Turns a spinner pick into a filter value. Keyword rows store the chosen key in keyword_type,
     * delivery keyword rows store it in keywords_type, and spinner rows choose the field by their
     * title string. Titles not listed here leave filterData unchanged.
     */
    protected void onSpinnerItemSelected(Object object, List<String> items, int index) {
        if (object instanceof OrderFilterKeyWordModel) {
            filterData.keyword_type = items.get(index);
        }

        if (object instanceof DeliveryFilterKeyWordModel) {
            filterData.keywords_type = items.get(index);
        }

        if (object instanceof OrderFilterSpinnerModel) {
            OrderFilterSpinnerModel model = (OrderFilterSpinnerModel) object;
            // This is the one title handled without keys: with an empty key list the position is
            // stored as text in pickup, and otherwise the key goes to shipping_type.
            if (model.spinner_title.equals("配送方式")) {
                if (StringUtils.isEmpty(items)) {
                    filterData.pickup = "" + index;
                } else {
                    filterData.shipping_type = items.get(index);
                }
            } else if (model.spinner_title.equals("自提点")) {
                filterData.pickup_id = items.get(index);
            } else if (model.spinner_title.equals("归属门店") || model.spinner_title.equals("发货门店")) {
                filterData.multi_store_id = items.get(index);
            } else if (model.spinner_title.equals("网点")) {
                filterData.stid = items.get(index);
            } else if (model.spinner_title.equals("订单类型")) {
                filterData.order_type = items.get(index);
            } else if (model.spinner_title.equals("付款方式")) {
                filterData.pay_type = items.get(index);
            } else if (model.spinner_title.equals("售后服务")) {
                filterData.service_type = items.get(index);
            } else if (model.spinner_title.equals("商品类型")) {
                filterData.goods_mode = items.get(index);
            }
        }
    }

    /**
     * Copies a time row's range into the filterData pair chosen by its title; the first two titles
     * share the add_time fields, and unmatched titles store nothing. Both ends are copied every
     * time, so after only a start date is picked, the end equals whatever the model's time_to
     * holds.
     */
    private void saveTimeFilter(OrderFilterTimeModel item) {
        if (item.time_title.equals("下单时间") || item.time_title.equals("提货时间")) {
            filterData.add_time_begin = item.time_from;
            filterData.add_time_end = item.time_to;
        } else if (item.time_title.equals("付款时间")) {
            filterData.pay_time_begin = item.time_from;
            filterData.pay_time_end = item.time_to;
        } else if (item.time_title.equals("自提时间")) {
            filterData.pickup_time_begin = item.time_from;
            filterData.pickup_time_end = item.time_to;
        } else if (item.time_title.equals("发货时间")) {
            filterData.send_time_begin = item.time_from;
            filterData.send_time_end = item.time_to;
        }
    }

    /**
     * Called by the text watcher on each edit; the tag set on the field at bind time chooses the
     * filterData field. The text is read back from the view after StringUtils.trimText rather than
     * taken from newText, so the stored value reflects that call. Other tags fall to default and
     * change nothing.
     */
    @Override
    public void onTextChanged(EditText v, String newText) {
        StringUtils.trimText(v);
        ViewType type = AppUtils.getViewState(v);
        switch (type) {
            case VIEW_TYPE_KEYWORD://搜索框
                filterData.name = v.getText().toString();
                break;
            case VIEW_TYPE_EXPRESS_SN://运单编号
                filterData.express_sn = v.getText().toString();
                break;
            case VIEW_TYPE_CODE://下单码号码
                filterData.reachbuy_code = v.getText().toString();
                break;
            case VIEW_TYPE_DELIVERY://配送筛选框
                filterData.keywords = v.getText().toString();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the live filter object, not a copy.
     */
    public OrderFilterData getFilterData() {
        return filterData;
    }
}
