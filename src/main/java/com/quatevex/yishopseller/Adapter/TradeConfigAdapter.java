/*
 * Shows trade settings rows on top of BaseFooterAdapter, which supplies the item list, the shared
 * click listener and the call into onBindItem. The view type comes from each item's class: 1004
 * for a section header, 1005 for a setting row, and 1006 for anything else, which is bound as a
 * plain tip string. A setting row can show a single check, a switch, a value field with unit and
 * arrow, and a square multi-check, each driven by its own flag. Tappable parts are tagged with a
 * ViewType and their position, so one click listener can work out which row and control was hit.
 */
package com.quatevex.yishopseller.Adapter;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.Config.ViewHolderTradeConfigItem;
import com.quatevex.yishopseller.ViewHolder.ShopConfig.ViewHolderShopConfigType;
import com.quatevex.yishopseller.ViewHolder.ViewHolerSingleTextView;
import com.quatevex.yishopseller.ViewModel.Config.ViewModelTradeConfigItem;
import com.quatevex.yishopseller.ViewModel.ShopConfig.ViewModelShopConfigType;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class TradeConfigAdapter extends BaseFooterAdapter {

    /**
     * Shared by every value field; it should be set before rows bind, since each bind attaches it
     * to the row's field.
     */
    public TextWatcher textWatcher;
    /**
     * Unit labels looked up by the item's unit, so unit must be 0, 1 or 2.
     */
    private final String[] unitNames = new String[]{"天", "小时", "分钟"};

    /**
     * Types 1004 and 1006 get their own layouts; 1005 and any other type fall through to the
     * setting-row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1004) {
            return createShopConfigTypeViewHolder(parent);
        } else if (viewType == 1006) {
            return createTipViewHolder(parent);
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1004) {
            bindShopConfigType((ViewHolderShopConfigType) holder, position);
        } else if (getItemViewType(position) == 1005) {
            bindTradeConfigItem((ViewHolderTradeConfigItem) holder, position);
        } else if (getItemViewType(position) == 1006) {
            bindSingleText((ViewHolerSingleTextView) holder, position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_trade_config, parent, false);
        return new ViewHolderTradeConfigItem(view);
    }

    /**
     * Any item that is neither model class gets 1006, and bindSingleText then casts it to String.
     */
    @Override
    public int getItemViewType(int position) {
        Object object = getItems().get(position);
        if (object instanceof ViewModelShopConfigType) {
            return 1004;
        } else if (object instanceof ViewModelTradeConfigItem) {
            return 1005;
        } else {
            return 1006;
        }
    }

    /**
     * Each optional control is either shown and wired or hidden, so a recycled holder does not
     * show a control from its earlier row; the check branch also removes the row's click listener
     * when the check is unused. Any exception, for example from a unit outside 0 to 2, is printed
     * and stops binding the rest of the row.
     */
    private void bindTradeConfigItem(ViewHolderTradeConfigItem holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }
        ViewModelTradeConfigItem item = (ViewModelTradeConfigItem) getItems().get(position);
        try {
            holder.tv_value.setText(item.title);
            if (item.isSingleCheck) {  //是CheckBox
                holder.img_check.setVisibility(item.isSingleCheckOn ? View.VISIBLE : View.GONE);
                // The tag and position let clickListener find this row's item and treat the tap as
                // a check toggle.
                AppUtils.setViewState(holder.itemView, ViewType.VIEW_TYPE_CHECK);
                StringUtils.setViewPosition(holder.itemView, position);
                holder.itemView.setOnClickListener(clickListener);
            } else {
                holder.img_check.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(null);
            }

            if (item.isSwitch) {   //是Switch
                holder.img_switch.setVisibility(View.VISIBLE);
                holder.img_switch.setImageResource(item.isSwitchOn ? R.mipmap.bg_switch_on : R.mipmap.bg_switch_off);
                AppUtils.setViewState(holder.img_switch, ViewType.VIEW_TYPE_TOGGLE);
                StringUtils.setViewPosition(holder.img_switch, position);
                holder.img_switch.setOnClickListener(clickListener);
            } else {
                holder.img_switch.setVisibility(View.GONE);
            }

            if (item.etShow) {  //是输入框
                holder.ll_arrow.setVisibility(View.VISIBLE);
                holder.et_value.setText(item.value);
                holder.tv_unit.setText(unitNames[item.unit]);
                AppUtils.setViewState(holder.ll_arrow, ViewType.VIEW_TYPE_POPUP);
                StringUtils.setViewPosition(holder.ll_arrow, position);
                holder.ll_arrow.setOnClickListener(clickListener);
                // Removing before adding keeps the shared watcher from being attached twice when a
                // holder is bound again.
                holder.et_value.removeTextChangedListener(textWatcher);
                holder.et_value.addTextChangedListener(textWatcher);
            } else {
                holder.ll_arrow.setVisibility(View.GONE);
            }

            if (item.isMultiCheck) {  //是正方形Check
                holder.img_square.setVisibility(View.VISIBLE);
                holder.img_square.setImageResource(item.isMultiCheckOn ? R.mipmap.bg_check_square_selected : R.mipmap.bg_check_square_normal);
                AppUtils.setViewState(holder.img_square, ViewType.VIEW_TYPE_SELECT);
                StringUtils.setViewPosition(holder.img_square, position);
                holder.img_square.setOnClickListener(clickListener);
            } else {
                holder.img_square.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tip rows carry a bare String as their item, shown as is.
     */
    private void bindSingleText(ViewHolerSingleTextView holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }
        String item = (String) getItems().get(position);
        try {
            holder.tv_single.setText(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Header rows show only the item's type text.
     */
    private void bindShopConfigType(ViewHolderShopConfigType holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }
        ViewModelShopConfigType item = (ViewModelShopConfigType) getItems().get(position);
        try {
            holder.typeTextView.setText(item.type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private RecyclerView.ViewHolder createTipViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_trade_config_tip, parent, false);
        return new ViewHolerSingleTextView(view);
    }

    private RecyclerView.ViewHolder createShopConfigTypeViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_shop_config_type, parent, false);
        return new ViewHolderShopConfigType(view);
    }
}
