/*
 * Builds the form for adding a property from a mixed list of models. The list holds a name row
 * (PropListItemModel), value rows (PropValueListItemModel) and an add button (ViewModelLoading).
 * getItemViewType picks the row kind from the item's class, and the create and bind switches
 * follow that code. Text edits go to the shared textWatcherListener and taps to the inherited
 * clickListener. Each editable or tappable view is tagged with a ViewType and the row position so
 * both listeners can tell which field and row changed.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Prop.PropListItemModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropValueListItemModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.OpeningHourAddViewHolder;
import com.quatevex.yishopseller.ViewHolder.Prop.PropAddNameViewHolder;
import com.quatevex.yishopseller.ViewHolder.Prop.PropAddValueViewHolder;
import com.quatevex.yishopseller.ViewModel.ViewModelLoading;
import com.quatevex.yishopseller.constant.ViewType;

import app.adapter.EditTextWatcher;
import app.resource.common.util.StringUtils;

public class PropAddAdapter extends BaseFooterAdapter {

    public EditTextWatcher.TextChangeListener textWatcherListener;

    // View types: 1004 prop name, 1005 prop value, 1006 add button
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type yields null here.
        switch (viewType) {
            case 1006:
                return createOpeningHourAddViewHolder(parent);
            case 1004:
                return createPropNameViewHolder(parent);
            case 1005:
                return createPropValueViewHolder(parent);
        }

        return null;
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Each case casts the holder to the class its create method made for that type, so the
        // codes in these switches must match getItemViewType.
        switch (getItemViewType(position)) {
            case 1006:
                bindOpeningHourAdd((OpeningHourAddViewHolder) holder, position);
                break;
            case 1004:
                bindPropName((PropAddNameViewHolder) holder, position);
                break;
            case 1005:
                bindPropValue((PropAddValueViewHolder) holder, position);
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Any other item class returns -1, for which neither switch has a case.
        Object item = getItems().get(position);

        if (item instanceof PropListItemModel) {
            return 1004;
        } else if (item instanceof PropValueListItemModel) {
            return 1005;
        } else if (item instanceof ViewModelLoading) {
            return 1006;
        }

        return -1;
    }

    private void bindPropName(PropAddNameViewHolder holder, int position) {
        // A position beyond the list is ignored instead of throwing on get.
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }

        PropListItemModel item = (PropListItemModel) getItems().get(position);

        AppUtils.setViewState(holder.et_prop_name, ViewType.VIEW_TYPE_NAME);
        StringUtils.setViewPosition(holder.et_prop_name, position);

        holder.et_prop_name.setTextWatcherListener(textWatcherListener);

        // multi_enable "1" shows the switch as on and any other value as off. The tap on this
        // image arrives as VIEW_TYPE_CHECK with this row's position.
        holder.img_prop_multi_enable.setImageResource(item.multi_enable.equals("1") ? R.mipmap.bg_switch_on : R.mipmap.bg_switch_off);

        holder.et_prop_sort.setText(item.prop_sort);

        AppUtils.setViewState(holder.et_prop_sort, ViewType.VIEW_TYPE_ORDER);
        StringUtils.setViewPosition(holder.et_prop_sort, position);

        holder.et_prop_sort.setTextWatcherListener(textWatcherListener);

        AppUtils.setViewState(holder.img_prop_multi_enable, ViewType.VIEW_TYPE_CHECK);
        StringUtils.setViewPosition(holder.img_prop_multi_enable, position);

        holder.img_prop_multi_enable.setOnClickListener(clickListener);
    }

    private void bindPropValue(PropAddValueViewHolder holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }

        PropValueListItemModel item = (PropValueListItemModel) getItems().get(position);

        // The row at position 1 (the first value row when the name row is at 0) shows the tip and
        // has no delete button. Every later value row gets a delete button tagged VIEW_TYPE_DELETE
        // with its position.
        if (position == 1) {
            holder.tv_tip.setVisibility(View.VISIBLE);
            holder.img_delete.setVisibility(View.GONE);
        } else {
            holder.tv_tip.setVisibility(View.INVISIBLE);
            holder.img_delete.setVisibility(View.VISIBLE);
            holder.img_delete.setOnClickListener(clickListener);
            AppUtils.setViewState(holder.img_delete, ViewType.VIEW_TYPE_DELETE);
            StringUtils.setViewPosition(holder.img_delete, position);
        }
        // The text listeners are cleared while the stored name and price are written, then
        // attached again. This keeps the writes on a recycled holder from being reported as edits
        // to the wrong row.
        holder.et_prop_vname.setTextWatcherListener(null);
        holder.et_prop_price.setTextWatcherListener(null);
        holder.et_prop_vname.setText(item.prop_vname);
        holder.et_prop_price.setText(item.prop_price);
        AppUtils.setViewState(holder.et_prop_vname, ViewType.VIEW_TYPE_EDIT);
        StringUtils.setViewPosition(holder.et_prop_vname, position);
        holder.et_prop_vname.setTextWatcherListener(textWatcherListener);
        // The price field uses VIEW_TYPE_EDIT_PRICE and the name field VIEW_TYPE_EDIT, so one
        // textWatcherListener can tell the two fields apart.
        AppUtils.setViewState(holder.et_prop_price, ViewType.VIEW_TYPE_EDIT_PRICE);
        StringUtils.setViewPosition(holder.et_prop_price, position);
        holder.et_prop_price.setTextWatcherListener(textWatcherListener);
    }

    private RecyclerView.ViewHolder createOpeningHourAddViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_opening_hour_item_add, parent, false);
        return new OpeningHourAddViewHolder(view);
    }

    private RecyclerView.ViewHolder createPropValueViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prop_add_value, parent, false);
        return new PropAddValueViewHolder(view);
    }

    private RecyclerView.ViewHolder createPropNameViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prop_add_info, parent, false);
        return new PropAddNameViewHolder(view);
    }

    private void bindOpeningHourAdd(OpeningHourAddViewHolder holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }

        ViewModelLoading item = (ViewModelLoading) getItems().get(position);
        // The label is fixed here, whatever is in the item. The tap arrives as VIEW_TYPE_ADD with
        // this position.
        holder.btn_add_week.setText("+ 添加特殊属性");
        holder.btn_add_week.setOnClickListener(clickListener);
        AppUtils.setViewState(holder.btn_add_week, ViewType.VIEW_TYPE_ADD);
        StringUtils.setViewPosition(holder.btn_add_week, position);
    }
}
