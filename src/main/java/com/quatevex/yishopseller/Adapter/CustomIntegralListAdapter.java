/*
 * Fills one row per integral record with nickname, mobile, the add time formatted by DateUtil, and
 * a number. The number comes from grant_num, or from expend_num when grant_num is empty, so one
 * layout serves both kinds of record.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Custom.CustomIntegralListModel;

import com.quatevex.yishopseller.Util.DateUtil;
import app.resource.common.util.StringUtils;

public class CustomIntegralListAdapter extends BaseFooterAdapter {
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View inflateView = layoutInflater.inflate(R.layout.item_custom_integral_list, parent, false);
        IntegralListViewHolder viewHolder = new IntegralListViewHolder(inflateView);
        return viewHolder;
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        IntegralListViewHolder showHolder = (IntegralListViewHolder) holder;
        CustomIntegralListModel.DataBean.ListBean b = (CustomIntegralListModel.DataBean.ListBean)getItems().get(position);
        showHolder.tv_nike_name.setText(b.nickname);
        showHolder.tv_mobile.setText(b.mobile);
        showHolder.tv_add_time.setText(DateUtil.formatTimestampString(b.add_time));
        // For example, a record with grant_num empty and expend_num "20" shows 20. The value is
        // shown as the model holds it, with no sign or unit added.
        if(!StringUtils.isEmpty(b.grant_num)) {
            showHolder.tv_grant_num.setText(b.grant_num);
        } else {
            showHolder.tv_grant_num.setText(b.expend_num);
        }
    }

    public class IntegralListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nike_name)
        public TextView tv_nike_name;
        @BindView(R.id.tv_mobile)
        public TextView tv_mobile;
        @BindView(R.id.tv_add_time)
        public TextView tv_add_time;
        @BindView(R.id.tv_grant_num)
        public TextView tv_grant_num;

        public IntegralListViewHolder(View itemView) {
            super(itemView);
            // Binds the four fields and tags the item view with this holder.
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }
}
