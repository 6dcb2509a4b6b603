/*
 * Shows each integral recharge package as a tappable card with its integral count and price
 * formatted by AppUtils.formatPrice. The card wrapper is the click target. It carries the item
 * state and the row position, so the shared clickListener knows which package was picked.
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
import com.quatevex.yishopseller.ResponseModel.Custom.CustomIntegralRechargeListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DrawableUtils;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class CustomIntegralRechargeListAdapter extends BaseFooterAdapter {
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View inflateView = layoutInflater.inflate(R.layout.item_custom_integral_recharge_list, parent, false);
        IntegralRechargeListViewHolder viewHolder = new IntegralRechargeListViewHolder(inflateView);
        return viewHolder;
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        IntegralRechargeListViewHolder showHolder = (IntegralRechargeListViewHolder) holder;
        CustomIntegralRechargeListModel.DataBean.ListBean b = (CustomIntegralRechargeListModel.DataBean.ListBean)getItems().get(position);
        // A new rounded drawable is built on every bind, with the given color and a radius of 10,
        // rather than coming from a resource.
        showHolder.rl_wrap.setBackground(DrawableUtils.getInstance().createColorDrawable("#199ED8", 10.0F));
        showHolder.tv_integral_number.setText("积分套餐:" + b.integral_number);
        showHolder.tv_amount.setText("售价:" + AppUtils.formatPrice(b.amount));
        // The state tag and position are set on every bind, so a recycled card never reports its
        // old row.
        showHolder.rl_wrap.setOnClickListener(clickListener);
        AppUtils.setViewState(showHolder.rl_wrap, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(showHolder.rl_wrap, position);
    }

    public class IntegralRechargeListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_wrap)
        public View rl_wrap;
        @BindView(R.id.tv_integral_number)
        public TextView tv_integral_number;
        @BindView(R.id.tv_amount)
        public TextView tv_amount;

        /**
         * Binds the three fields and tags the item view with this holder.
         */
        public IntegralRechargeListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }
}
