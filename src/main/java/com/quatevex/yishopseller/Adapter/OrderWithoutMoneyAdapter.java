/*
 * Reuses OrderAdapter's order rows but overrides the price binding, so each row hides its money
 * block and the line below it.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;

import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ViewHolder.OrderViewHolder;

public class OrderWithoutMoneyAdapter extends OrderAdapter {

    @Override
    protected void bindPrice(OrderViewHolder holder, OrderInfoModel model) {
        holder.moneyInfoRelativeLayout.setVisibility(View.GONE);
        holder.moneyInfoDownLineView.setVisibility(View.GONE);
    }
}
