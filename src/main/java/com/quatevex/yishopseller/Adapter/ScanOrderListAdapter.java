/*
 * Binds scanned orders (ScanOrderListModel) in a BaseFooterAdapter list. Each row shows the order
 * number, shipping type, any revision reasons, recipient and time, plus a selection checkbox.
 * Pickup orders (pickup_id > 0) take name and time from the pickup fields, others from consignee
 * and best_time, with fixed fallback text when the time is empty. Taps on the whole row go to the
 * shared clickListener, tagged VIEW_TYPE_CHECK with the position; the checkbox only mirrors
 * isSelected.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDetail.ScanOrderListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class ScanOrderListAdapter extends BaseFooterAdapter {
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolderScanCodeOrderList viewHolder = (ViewHolderScanCodeOrderList) holder;
        ScanOrderListModel itemData = (ScanOrderListModel) getItems().get(position);
        // Only orders with revision_status 0 can be selected. INVISIBLE rather than GONE keeps the
        // row layout the same either way.
        viewHolder.cb_select_item.setVisibility(itemData.revision_status == 0 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.tv_order_sn.setText(itemData.order_sn);
        viewHolder.tv_shipping_type.setText(itemData.pickup_id > 0 ? "上门自提" : "普通订单");
        // Each reason is followed by ";", so ["a", "b"] gives "a;b;". An empty list hides the
        // reason line.
        if (!StringUtils.isEmpty(itemData.revision_reason) && itemData.revision_reason.size() > 0) {
            viewHolder.tv_reason.setVisibility(View.VISIBLE);
            String result = "";
            for(String str : itemData.revision_reason){
                result += str +";";
            }
            viewHolder.tv_reason.setText(result);
        } else {
            viewHolder.tv_reason.setVisibility(View.GONE);
        }
        if (itemData.pickup_id > 0) {
            viewHolder.tv_name.setText("提货人/收货人：" + itemData.pickup_user_name);
            viewHolder.tv_time.setText("取货/配送时间：" + (StringUtils.isEmpty(itemData.pickup_time) ? "立即取货" : itemData.pickup_time));
        } else {
            viewHolder.tv_name.setText("提货人/收货人：" + itemData.consignee);
            viewHolder.tv_time.setText("取货/配送时间：" + (StringUtils.isEmpty(itemData.best_time) ? "全天" : itemData.best_time));
        }
        // Set on every bind because holders are recycled. The checkbox has no listener of its own,
        // so selection changes come through the row click.
        viewHolder.cb_select_item.setChecked(itemData.isSelected);
        AppUtils.setViewState(viewHolder.itemView, ViewType.VIEW_TYPE_CHECK);
        StringUtils.setViewPosition(viewHolder.itemView, position);
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scan_order, parent, false);
        return new ViewHolderScanCodeOrderList(v);
    }

    /**
     * The fields are filled inside ButterKnife.bind, which runs in the constructor before
     * onBindItem can use any of them.
     */
    public class ViewHolderScanCodeOrderList extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_select_item)
        public CheckBox cb_select_item;

        @BindView(R.id.tv_order_sn)
        public TextView tv_order_sn;

        @BindView(R.id.tv_shipping_type)
        public TextView tv_shipping_type;

        @BindView(R.id.tv_reason)
        public TextView tv_reason;

        @BindView(R.id.tv_name)
        public TextView tv_name;

        @BindView(R.id.tv_time)
        public TextView tv_time;

        public ViewHolderScanCodeOrderList(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores the holder on its own row view.
            itemView.setTag(this);
        }
    }
}
