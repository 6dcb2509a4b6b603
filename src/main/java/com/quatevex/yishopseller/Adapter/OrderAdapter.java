/*
 * Binds one order card per item in a footer list. Each card has a store or branch line, the order
 * or delivery number and status, goods in a nested RecyclerView, and a pre-sale deposit and
 * balance progress block. It also shows the total, remarks, shipping fee, up to four action
 * buttons and a more entry. onBindItem hides and clears the four buttons, runs the bind helpers in
 * a fixed order and finally tags the whole card with the item view type and position under the
 * shared clickListener. orderActionHandler must be set before binding, because each bind hands it
 * to a newly built goods adapter.
 */
package com.quatevex.yishopseller.Adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ViewHolder.OrderViewHolder;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.button.OrderNavigator;
import com.quatevex.yishopseller.callback.ProgressCallback;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class OrderAdapter extends BaseFooterAdapter {
    /**
     * Passed as the image click listener to every goods adapter built in bindGoodsList; setting it
     * later does not reach rows that are already bound.
     */
    private ProgressCallback orderActionHandler;

    /**
     * A new OrderGoodsAdapter is built on every bind, carrying this order's position and the
     * shared clickListener.
     */
    private void bindGoodsList(OrderViewHolder orderViewHolder, final OrderInfoModel item, final int position) {
        if (!StringUtils.isEmpty(item.goods_list)) {
            OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(position);
            orderGoodsAdapter.setClickListener(clickListener);
            orderGoodsAdapter.setImageClickListener(orderActionHandler);
            LinearLayoutManager manager = new LinearLayoutManager(orderViewHolder.goodsRecyclerView.getContext());
            orderViewHolder.goodsRecyclerView.setLayoutManager(manager);
            orderViewHolder.goodsRecyclerView.setAdapter(orderGoodsAdapter);
            orderGoodsAdapter.goodsList.clear();
            // Each goods model is given the order's pickup_id in place, so the entries of the
            // order's own goods_list are changed.
            for (GoodsInfoModel goodsInfoModel : item.goods_list) {
                goodsInfoModel.pickup_id = item.pickup_id;
            }
            orderGoodsAdapter.goodsList.addAll(item.goods_list);
        } else {
            // Clearing the adapter keeps a recycled card from showing the goods of a previously
            // bound order.
            orderViewHolder.goodsRecyclerView.setAdapter(null);
        }
    }

    private void bindPreSaleAndDeposit(OrderViewHolder orderViewHolder, final OrderInfoModel item, final int position) {
        // The pre-sale block is shown only for pre_sale_mode 1, but the deposit and balance texts
        // below are still filled for any order that has order_data.
        if (!AppUtils.isEmptyObject(item.order_data) && item.order_data.pre_sale_mode == 1) {
            orderViewHolder.layout_order_detail_pre_sale_info.setVisibility(View.VISIBLE);
            orderViewHolder.layout_order_detail_pre_sale_info_line.setVisibility(View.VISIBLE);
        } else {
            orderViewHolder.layout_order_detail_pre_sale_info.setVisibility(View.GONE);
            orderViewHolder.layout_order_detail_pre_sale_info_line.setVisibility(View.GONE);
        }
        if (AppUtils.isEmptyObject(item.order_data)) {
            return;
        }

        orderViewHolder.earnest_money.setText("定金：" + AppUtils.formatPrice(item.order_data.earnest_money));
        orderViewHolder.tail_money.setText("尾款：" + AppUtils.formatPrice(item.order_data.tail_money));
        // The indicator is copied through its ConstantState and mutated before tinting, so the
        // colorPrimary tint stays on this copy instead of spreading to other drawables loaded from
        // the same resource. Without a ConstantState, the loaded instance itself is wrapped.
        Drawable drawable = ContextCompat.getDrawable(orderViewHolder.tail_money_status.getContext(), R.mipmap.ic_express_indicator_selected);
        Drawable.ConstantState constantState = drawable.getConstantState();
        Drawable warpDrawable;
        if (constantState == null) {
            warpDrawable = DrawableCompat.wrap(drawable);
        } else {
            warpDrawable = DrawableCompat.wrap(constantState.newDrawable());
        }
        Drawable mutatedDrawable = warpDrawable.mutate();
        mutatedDrawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        DrawableCompat.setTint(mutatedDrawable, ContextCompat.getColor(orderViewHolder.tail_money_status.getContext(), R.color.colorPrimary));

        // Step 1 or 2 counts as a paid deposit before closed statuses are checked, so a step 1
        // order with order_status 3 shows the deposit as paid and the balance as closed. Every
        // branch resets the balance dot to grey, and only the step 2 branch below turns it back to
        // the tinted indicator.
        if (item.order_data.step == 1 || item.order_data.step == 2) {
            orderViewHolder.earnest_money_status.setText("已付款");
            orderViewHolder.earnest_money_status.setTextColor(orderViewHolder.earnest_money_status.getContext().getColor(R.color.colorPrimary));
            orderViewHolder.earnest_money_progress.setImageResource(R.mipmap.ic_express_indicator_selected);
            orderViewHolder.earnest_money_progress.setImageDrawable(mutatedDrawable);
            orderViewHolder.tail_money_progress.setImageResource(R.mipmap.gray_dot);
        } else if (item.order_status == 2 || item.order_status == 3 || item.order_status == 4) {
            orderViewHolder.earnest_money_status.setText("已关闭");
            orderViewHolder.earnest_money_status.setTextColor(orderViewHolder.earnest_money_status.getContext().getColor(R.color.colorThree));
            orderViewHolder.earnest_money_progress.setImageResource(R.mipmap.gray_dot);
            orderViewHolder.tail_money_progress.setImageResource(R.mipmap.gray_dot);
        } else {
            orderViewHolder.earnest_money_status.setText("未付款");
            orderViewHolder.earnest_money_status.setTextColor(orderViewHolder.earnest_money_status.getContext().getColor(R.color.colorThree));
            orderViewHolder.earnest_money_progress.setImageResource(R.mipmap.gray_dot);
            orderViewHolder.tail_money_progress.setImageResource(R.mipmap.gray_dot);
        }

        if (item.order_status == 2 || item.order_status == 3 || item.order_status == 4) {
            orderViewHolder.tail_money_status.setText("已关闭");
        } else {
            if (item.order_data.step == 1) {
                // activity_end_time is compared in seconds with the current epoch seconds. An end
                // time 100 seconds ahead shows the balance as not started, while one already past
                // shows it unpaid. The value must parse as a long or this throws.
                if (Long.parseLong(item.order_data.activity_end_time) > System.currentTimeMillis() / 1000) {
                    orderViewHolder.tail_money_status.setText("未开始");
                } else {
                    orderViewHolder.tail_money_status.setText("未付款");
                }
            } else if (item.order_data.step == 2) {
                orderViewHolder.tail_money_status.setText("已付款");
                orderViewHolder.tail_money_progress.setImageResource(R.mipmap.ic_express_indicator_selected);
                orderViewHolder.tail_money_progress.setImageDrawable(mutatedDrawable);
            } else {
                orderViewHolder.tail_money_status.setText("未付款");
            }
        }
    }

    private void bindRemarks(OrderViewHolder orderViewHolder, final OrderInfoModel item) {

        // The remark panel is shown only when shop_remark_array has entries, yet an
        // OrderRemarkAdapter is set in every case, so the list never keeps a recycled card's
        // remarks.
        if (!StringUtils.isEmpty(item.shop_remark_array) && item.shop_remark_array.size() > 0) {
            orderViewHolder.layout_order_detail_remark_info.setVisibility(View.VISIBLE);
        } else {
            orderViewHolder.layout_order_detail_remark_info.setVisibility(View.GONE);
        }
        OrderRemarkAdapter orderRemarkAdapter = new OrderRemarkAdapter(item.shop_remark_array, orderViewHolder.lv_remark_info.getContext());
        orderViewHolder.lv_remark_info.setAdapter(orderRemarkAdapter);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, final int position) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        final OrderInfoModel item = (OrderInfoModel) getItems().get(position);

        // An item that AppUtils.isEmptyObject treats as empty returns before any view is changed.
        if (AppUtils.isEmptyObject(item)) {
            return;
        }

        //重置按钮文本
        orderViewHolder.firstTextView.setText("");
        // Visibility is reset along with the text because a recycled holder may come from an order
        // with more buttons.
        orderViewHolder.firstTextView.setVisibility(View.GONE);
        orderViewHolder.secondTextView.setText("");
        orderViewHolder.secondTextView.setVisibility(View.GONE);
        orderViewHolder.thirdTextView.setText("");
        orderViewHolder.thirdTextView.setVisibility(View.GONE);
        orderViewHolder.fourthTextView.setText("");
        orderViewHolder.fourthTextView.setVisibility(View.GONE);

        // bindButtons runs after the other helpers and shows again only the button slots this
        // order fills among those just hidden.
        bindStoreAndStatus(orderViewHolder, item);
        bindGoodsList(orderViewHolder, item, position);
        bindPreSaleAndDeposit(orderViewHolder, item, position);

        //价格
        bindPrice(orderViewHolder, item);

        bindRemarks(orderViewHolder, item);

        //运费
        bindShippingFee(orderViewHolder, item);

        //按钮
        bindButtons(orderViewHolder, item, position);

        // The card is marked with VIEW_TYPE_ITEM and its position, the same tagging used for the
        // more entry in bindButtons.
        orderViewHolder.itemView.setOnClickListener(clickListener);
        AppUtils.setViewState(holder.itemView, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(holder.itemView, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    protected void bindPrice(OrderViewHolder orderViewHolder, final OrderInfoModel item) {
        // buy_type 3 shows a points total with order_points as given; every other type shows
        // order_amount formatted by AppUtils.formatPrice under the total-amount label.
        if (item.buy_type == 3) {
            orderViewHolder.moneyTipTextView.setText("合计(积分):");
            orderViewHolder.moneyTextView.setText(item.order_points);
        } else {
            orderViewHolder.moneyTipTextView.setText("总金额:");
            orderViewHolder.moneyTextView.setText(AppUtils.formatPrice(item.order_amount));
        }
    }

    protected void bindStoreAndStatus(OrderViewHolder orderViewHolder, final OrderInfoModel item) {
        // multi_store_name takes precedence over store_name, and the two differ only in the label
        // prefix. With neither set, the store row and its divider are hidden.
        if (!StringUtils.isEmpty(item.multi_store_name)) {//多门店
            orderViewHolder.item_order_multi_store_nameRelativeLayout.setVisibility(View.VISIBLE);
            orderViewHolder.multi_store_nameDownLineView.setVisibility(View.VISIBLE);
            orderViewHolder.tv_multi_store_name.setText("归属门店：" + item.multi_store_name);
        } else {
            if (!StringUtils.isEmpty(item.store_name)) {
                orderViewHolder.item_order_multi_store_nameRelativeLayout.setVisibility(View.VISIBLE);
                orderViewHolder.multi_store_nameDownLineView.setVisibility(View.VISIBLE);
                orderViewHolder.tv_multi_store_name.setText("归属网点：" + item.store_name);
            } else {
                orderViewHolder.item_order_multi_store_nameRelativeLayout.setVisibility(View.GONE);
                orderViewHolder.multi_store_nameDownLineView.setVisibility(View.GONE);
            }
        }
        // With no delivery_status_format the card shows the order itself. Otherwise it shows the
        // delivery note number and delivery status and hides the sub-order label and table number.
        if (StringUtils.isEmpty(item.delivery_status_format)) {
            // A sub_order_id of "0" hides the sub-order label; any other value appears as "#" plus
            // the id, for example "#2".
            if ("0".equals(item.sub_order_id)) {
                orderViewHolder.orderSuborderIdTextView.setVisibility(View.GONE);
            } else {
                orderViewHolder.orderSuborderIdTextView.setVisibility(View.VISIBLE);
                orderViewHolder.orderSuborderIdTextView.setText("#" + item.sub_order_id);
            }
            // buy_type 3 hides the sub-order label even if it was just shown above. Types 3 and 6
            // only change the number label, and every other type uses the plain order-number
            // label.
            if (item.buy_type == 3) {
                orderViewHolder.orderNumberTipTextView.setText("兑换单号：");
                orderViewHolder.orderSuborderIdTextView.setVisibility(View.GONE);
            } else if (item.buy_type == 6) {
                orderViewHolder.orderNumberTipTextView.setText("提货单号：");
            } else {
                orderViewHolder.orderNumberTipTextView.setText("订单编号：");
            }
            orderViewHolder.orderNumberTextView.setText(item.order_sn);
            orderViewHolder.orderStatusTextView.setText(item.order_status_format);
            // The reachbuy_code badge appears only for a non-empty value other than "0", tilted by
            // -10 degrees.
            if (!StringUtils.isEmpty(item.reachbuy_code)
                    && !"0".equals(item.reachbuy_code)) {
                orderViewHolder.textViewTableNum.setVisibility(View.VISIBLE);
                orderViewHolder.textViewTableNum.setText(item.reachbuy_code);
                orderViewHolder.textViewTableNum.setRotation(-10);
            } else {
                orderViewHolder.textViewTableNum.setVisibility(View.GONE);
            }
        } else {
            orderViewHolder.orderSuborderIdTextView.setVisibility(View.GONE);
            orderViewHolder.orderNumberTipTextView.setText("发货单编号：");
            orderViewHolder.textViewTableNum.setVisibility(View.GONE);
            orderViewHolder.orderNumberTextView.setText(item.delivery_sn);
            orderViewHolder.orderStatusTextView.setText(item.delivery_status_format);
        }

        // 退单时显示角标
        if (item.order_cancel == 1) {
            orderViewHolder.ic_status.setVisibility(View.VISIBLE);
        } else {
            orderViewHolder.ic_status.setVisibility(View.GONE);
        }
    }

    protected void bindButtons(OrderViewHolder orderViewHolder, final OrderInfoModel item, final int position) {
        // button_list must not be null. Buttons fill the four slots in list order, and a fifth or
        // later entry is not bound to any slot but brings up the more entry. For example, six
        // buttons fill all four slots and show more, while three buttons leave the fourth slot and
        // more hidden.
        if (item.button_list.size() > 0) {
            orderViewHolder.orderOperateLinerLayout.setVisibility(View.VISIBLE);
            orderViewHolder.firstTextView.setVisibility(View.VISIBLE);
            // Every slot gets the same position, item and clickListener, and OrderNavigator sets
            // the slot up from its button entry.
            OrderNavigator.bindButtonWithState(item.button_list.get(0), orderViewHolder.firstTextView, position, item, clickListener, true);

            if (item.button_list.size() > 1) {
                orderViewHolder.secondTextView.setVisibility(View.VISIBLE);
                OrderNavigator.bindButtonWithState(item.button_list.get(1), orderViewHolder.secondTextView, position, item, clickListener, true);

            } else {
                orderViewHolder.secondTextView.setVisibility(View.GONE);
            }

            if (item.button_list.size() > 2) {
                orderViewHolder.thirdTextView.setVisibility(View.VISIBLE);
                OrderNavigator.bindButtonWithState(item.button_list.get(2), orderViewHolder.thirdTextView, position, item, clickListener, true);
            } else {
                orderViewHolder.thirdTextView.setVisibility(View.GONE);
            }

            if (item.button_list.size() > 3) {
                orderViewHolder.fourthTextView.setVisibility(View.VISIBLE);
                OrderNavigator.bindButtonWithState(item.button_list.get(3), orderViewHolder.fourthTextView, position, item, clickListener, true);
            } else {
                orderViewHolder.fourthTextView.setVisibility(View.GONE);
            }

            if (item.button_list.size() > 4) {
                orderViewHolder.moreTextView.setVisibility(View.VISIBLE);
                // The more entry is tagged with VIEW_TYPE_MORE and this position for the shared
                // clickListener.
                orderViewHolder.moreTextView.setOnClickListener(clickListener);
                AppUtils.setViewState(orderViewHolder.moreTextView, ViewType.VIEW_TYPE_MORE);
                StringUtils.setViewPosition(orderViewHolder.moreTextView, position);
            } else {
                orderViewHolder.moreTextView.setVisibility(View.GONE);
            }
        } else {
            orderViewHolder.orderOperateLinerLayout.setVisibility(View.GONE);
        }

        // The delayed-receipt tip shows only for order_status 0 with a non-zero delay_days; for
        // example, delay_days 3 gives "已延长3天收货".
        if (item.delay_days != 0 && item.order_status == 0) {
            orderViewHolder.item_order_tip.setVisibility(View.VISIBLE);
            orderViewHolder.item_order_tip.setText("已延长" + item.delay_days + "天收货");
        } else {
            orderViewHolder.item_order_tip.setVisibility(View.GONE);
        }
    }

    protected void bindShippingFee(OrderViewHolder orderViewHolder, final OrderInfoModel item) {

        // buy_types 3, 4, 5 and 7 hide the fee with INVISIBLE, which keeps its space, and clear
        // the text. All other types show the fee formatted by AppUtils.formatPrice in brackets.
        if (item.buy_type == 7
                || item.buy_type == 4
                || item.buy_type == 5
                || item.buy_type == 3
        ) {
            orderViewHolder.shippingFeeTextView.setVisibility(View.INVISIBLE);
            orderViewHolder.shippingFeeTextView.setText("");
        } else {
            orderViewHolder.shippingFeeTextView.setVisibility(View.VISIBLE);
            orderViewHolder.shippingFeeTextView.setText("(含运费" + AppUtils.formatPrice(item.shipping_fee) + ")");
        }
    }

    public void setOrderActionHandler(ProgressCallback orderActionHandler) {
        this.orderActionHandler = orderActionHandler;
    }
}
