/*
 * Variant of OrderAdapter whose rows hide the price block and show up to three fixed action
 * buttons. It overrides the parent's bindPrice and bindButtons hooks. Each button is bound through
 * OrderNavigator with the row position and the adapter's clickListener.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;

import com.quatevex.yishopseller.ResponseModel.Order.ButtonModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ViewHolder.OrderViewHolder;
import com.quatevex.yishopseller.button.OrderNavigator;

public class OrderStatusAdapter extends OrderAdapter {
    @Override
    protected void bindPrice(OrderViewHolder orderViewHolder, OrderInfoModel item) {
        orderViewHolder.moneyInfoRelativeLayout.setVisibility(View.GONE);
        orderViewHolder.moneyInfoUpLineView.setVisibility(View.GONE);
    }

    @Override
    protected void bindButtons(OrderViewHolder orderViewHolder, OrderInfoModel item, int position) {
        // The container and all three buttons start hidden, so a recycled holder keeps nothing
        // from its previous order.
        orderViewHolder.orderOperateLinerLayout.setVisibility(View.GONE);
        orderViewHolder.firstTextView.setVisibility(View.GONE);
        orderViewHolder.secondTextView.setVisibility(View.GONE);
        orderViewHolder.thirdTextView.setVisibility(View.GONE);
        boolean show = false;
        // edit_shipping needs delivery_status 1, order_status 0 and a shipping_type other than "1"
        // and "2". to_ship needs send_time at most 0 and order_status not 2, 3 or 4.
        // view_logistics needs delivery_status 1 or 2.
        boolean showShippingButton = (item.delivery_status == 1)
                && (item.order_status == 0)
                && !item.shipping_type.equals("1")
                && !item.shipping_type.equals("2");
        boolean showGoToShipButton = (item.send_time <= 0) && (item.order_status != 3) && (item.order_status != 2) && (item.order_status != 4);
        boolean showLogisticsButton = item.delivery_status == 1 || item.delivery_status == 2;

        // edit_shipping and to_ship are offered only when is_assign is 0, while view_logistics
        // ignores is_assign. For example, is_assign 1 with delivery_status 2 shows just
        // view_logistics.
        if (item.is_assign == 0) {
            if (showShippingButton) {
                orderViewHolder.firstTextView.setVisibility(View.VISIBLE);
                OrderNavigator.bindButtonWithState(new ButtonModel("修改运单", "edit_shipping"), orderViewHolder.firstTextView, position, null, clickListener, true);
                show = true;
            }

            if (showGoToShipButton) {
                orderViewHolder.secondTextView.setVisibility(View.VISIBLE);
                OrderNavigator.bindButtonWithState(new ButtonModel("去发货", "to_ship"), orderViewHolder.secondTextView, position, null, clickListener, true);
                show = true;
            }
        }

        if (showLogisticsButton) {
            orderViewHolder.thirdTextView.setVisibility(View.VISIBLE);
            OrderNavigator.bindButtonWithState(new ButtonModel("查看物流", "view_logistics"), orderViewHolder.thirdTextView, position, null, clickListener, true);
            show = true;
        }

        // The container shows only if at least one button was made visible above.
        if (show) {
            orderViewHolder.orderOperateLinerLayout.setVisibility(View.VISIBLE);
        } else {
            orderViewHolder.orderOperateLinerLayout.setVisibility(View.GONE);
        }
    }
}
