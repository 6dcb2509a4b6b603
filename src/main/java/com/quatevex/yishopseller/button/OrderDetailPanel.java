/*
 * Fills an order-detail screen from an OrderInfoModel. initViews first looks up every widget in a
 * host view and stores it in a field. The host then calls whichever set/show methods fit the
 * order, and each one toggles visibility and writes text on its own group of views. The static
 * setOrderAmountInfo works differently: it rebuilds two caller-supplied LinearLayouts row by row
 * from inflated item layouts. Consignee rows get a long-press copy popup and a tap-to-call dialog,
 * and the countdown helper is held in a field until cancelCountdown stops it. Setters share view
 * fields, so initViews must run first, and a later call overwrites what an earlier call wrote to
 * the same views.
 */
package com.quatevex.yishopseller.button;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Adapter.UserInformationAdapter;
import com.quatevex.yishopseller.Dialog.CallDialog;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsExtInfo.UserInformationModel;
import com.quatevex.yishopseller.ResponseModel.Order.ButtonModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderDataModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderScheduleModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DateUtil;
import com.quatevex.yishopseller.View.CustomListView;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.support.OrderCountdownHelper;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情面板
 * 主要作用：承载订单详情页中的展示型 UI（头部状态、收/发货信息、金额汇总、开票信息、操作按钮等）。
 * 只负责 UI 的查找与展示（findViewById + setText/setVisibility），数据由 OrderInfoModel 提供。
 */
public class OrderDetailPanel {

    // 权限提示
    private LinearLayout noOperatePermissionLayout;
    /**
     * Outer container; setOrderNumber switches it to VISIBLE together with the order number row.
     */
    private View rootView;

    // 订单状态
    private RelativeLayout orderStatusOneLayout;
    /**
     * Caption for orderStatusOne. setOrderStatus writes 订单状态 and setShipmentStatus writes 发货单状态,
     * so whichever runs last decides the caption.
     */
    private TextView orderStatusTip;
    private TextView orderStatusOne;

    // 倒计时
    private LinearLayout countDownLayout;
    private TextView countDownTimeText;
    /**
     * Null until the first showCountdown. Each showCountdown cancels and replaces it, and
     * cancelCountdown stops it.
     */
    private OrderCountdownHelper countDown;

    // 预售信息
    private View preSaleInfoLayout;
    private View preSaleInfoLine;
    private TextView earnestMoney;
    private TextView tailMoney;
    private TextView earnestMoneyStatus;
    private TextView tailMoneyStatus;
    /**
     * Dot indicators for the two pre-sale stages. setPreSaleInfo shows either a gray dot or a
     * tinted copy of the selected indicator.
     */
    private ImageView earnestMoneyProgress;
    private ImageView tailMoneyProgress;

    // 物流信息
    private RelativeLayout logisticsLayout;
    private TextView logisticsTip;
    /**
     * Shows 请选择物流 in choose mode and caller text in read-only mode; setLogisticsStatus also makes
     * it non-clickable.
     */
    private TextView chooseLogistics;
    private ImageView logisticsArrow;
    private TextView orderTypeStatus;
    /**
     * Shown by showChooseLogistics and hidden by setLogisticsStatus.
     */
    private LinearLayout wayBillLayout;

    // 收货人信息
    private RelativeLayout consigneeLayout;
    private TextView consigneeName;
    private TextView consigneePhone;
    private TextView consigneeAddress;
    private ImageView consigneeArrow;
    private ImageView consigneeLineImage;

    // 发货人信息
    private RelativeLayout consignorLayout;
    private TextView consignorName;
    private TextView consignorPhone;
    private TextView consignorAddress;
    private ImageView consignorArrow;
    private ImageView consignorLineImage;

    // 支付与配送
    private View orderDetailLayout;
    private TextView payMethod;
    private TextView payMethodTip;
    private TextView deliveryMethod;
    private View shippingTypeLayout;
    private TextView deliveryTimeTip;
    /**
     * Receives one inflated row per timestamped schedule entry from setOrderSchedule; rows
     * accumulate because nothing in this class clears it.
     */
    private LinearLayout orderTimeLayout;

    // 发票信息
    private RelativeLayout billInfoLayout;
    private TextView billType;
    private RelativeLayout companyBillLayout;
    private TextView companyInvoiceTitle;
    private TextView companyInvoiceName;
    private TextView companyInvoiceContent;
    private RelativeLayout personalBillLayout;
    private TextView personalInvoiceTitle;
    private TextView personalInvoiceContent;
    private RelativeLayout vatBillLayout;
    private TextView vatCompanyName;
    private TextView vatTaxpayerNum;
    private TextView vatRegisterAddress;
    private TextView vatRegisterPhone;
    private TextView vatBankOfDeposit;
    private TextView vatBankAccount;

    // 留言与订单编号
    private TextView leaveMessage;
    private View leaveMessageLayout;
    private TextView orderNumberTip;
    private TextView orderNumber;
    private View orderNumberLayout;

    // 虚拟商品用户信息
    private View userInfoLayout;
    private View virtualCodeLayout;
    private TextView virtualCode;
    /**
     * Bound to a UserInformationAdapter in setUserInformation.
     */
    private CustomListView userInfoList;

    // 底部按钮
    private RelativeLayout bottomButtonLayout;
    private TextView orderTip;
    private TextView moreButton;
    /**
     * The four slots are filled in list order by setBottomButtons; a fifth or later button only
     * turns on moreButton.
     */
    private TextView firstButton;
    private TextView secondButton;
    private TextView thirdButton;
    private TextView fourthButton;
    /**
     * Separate from the four slots; only showConfirmButton touches it.
     */
    private TextView confirmButton;

    /**
     * Rebuilds both amount sections from scratch. removeAllViews runs first on each layout, so
     * repeated calls replace rows instead of stacking them. sumLayout lists the price breakdown
     * ending in 订单总金额. payLayout lists payment rows that depend on pay_status, or stays empty for
     * order_status 2, 3 or 4. Optional fees appear only when present and above zero, while the red
     * packet and seller discount rows are always added, even at zero.
     */
    public static void setOrderAmountInfo(Context context, OrderInfoModel orderInfoModel, LinearLayout sumLayout, LinearLayout payLayout) {
        sumLayout.setVisibility(View.VISIBLE);
        sumLayout.removeAllViews();

        // 商品总额
        sumLayout.addView(createSumItem(context, "商品总额", AppUtils.formatPrice(orderInfoModel.goods_amount)));

        // 运费
        if (orderInfoModel.buy_type != 7) {
            // buy_type 7 orders get no freight row at all.
            sumLayout.addView(createSumItem(context, "运费", "+" + AppUtils.formatPrice(orderInfoModel.shipping_fee)));
        }

        // 额外配送费
        if (!StringUtils.isEmpty(orderInfoModel.other_shipping_fee) &&
                orderInfoModel.other_shipping_fee.compareTo("0.00") > 0) {
            // The test above compares strings, not numbers. compareTo is lexicographic, so "5.00"
            // or "0.50" pass because the first differing character sorts above '0', while "0.00"
            // gives 0 and is skipped. The same string test guards the packing fee and
            // cash-on-delivery rows below.
            sumLayout.addView(createSumItem(context, "额外配送费", "+" + AppUtils.formatPrice(orderInfoModel.other_shipping_fee)));
        }

        // 包装费
        if (!StringUtils.isEmpty(orderInfoModel.packing_fee) &&
                orderInfoModel.packing_fee.compareTo("0.00") > 0) {
            sumLayout.addView(createSumItem(context, "包装费", "+" + AppUtils.formatPrice(orderInfoModel.packing_fee)));
        }

        // 货到付款加价
        if (!StringUtils.isEmpty(orderInfoModel.cash_more) &&
                orderInfoModel.cash_more.compareTo("0.00") > 0) {
            sumLayout.addView(createSumItem(context, "货到付款加价", "+" + AppUtils.formatPrice(orderInfoModel.cash_more)));
        }

        // 店铺红包
        sumLayout.addView(createSumItem(context, "店铺红包", "-" + AppUtils.formatPrice(orderInfoModel.shop_bonus)));

        // 平台红包
        sumLayout.addView(createSumItem(context, "平台红包", "-" + AppUtils.formatPrice(orderInfoModel.bonus)));

        // 活动优惠
        if (Float.parseFloat(orderInfoModel.discount_fee) > 0) {
            // discount_fee is parsed with no emptiness guard, so it must hold a number: null
            // throws NullPointerException and an empty string throws NumberFormatException.
            sumLayout.addView(createSumItem(context, "活动优惠", "-" + AppUtils.formatPrice(orderInfoModel.discount_fee)));
        }

        // 卖家优惠
        sumLayout.addView(createSumItem(context, "卖家优惠", "-" + AppUtils.formatPrice(orderInfoModel.change_amount)));

        // 积分抵扣
        if (!StringUtils.isEmpty(orderInfoModel.integral_money) &&
                Double.parseDouble(orderInfoModel.integral_money) > 0) {
            // Unlike the fee rows, points credit is compared numerically after parsing, so "0" and
            // "0.00" are both skipped.
            sumLayout.addView(createSumItem(context, "积分抵扣", "-" + AppUtils.formatPrice(orderInfoModel.integral_money)));
        }

        // 订单总金额
        sumLayout.addView(createSumTotalItem(context, "订单总金额", "￥" + orderInfoModel.order_amount));

        payLayout.setVisibility(View.VISIBLE);
        // payLayout is cleared even when the order status leaves it empty, so payment rows from an
        // earlier call do not remain.
        payLayout.removeAllViews();
        if (orderInfoModel.order_status == 2 || orderInfoModel.order_status == 3 || orderInfoModel.order_status == 4) {
            // 订单状态为 2、3、4 时不显示支付明细
        } else {
            // pay_status 1 shows the money received; any other value shows what is still due.
            if (orderInfoModel.pay_status == 1) {
                // 预售类型显示
                if (orderInfoModel.pre_sale_mode == 1 && orderInfoModel.pre_money_paid > 0) {
                    // Pre-sale orders with a positive pre_money_paid show that amount instead of
                    // money_paid; the numeric value is turned into a string for formatPrice.
                    payLayout.addView(createSumItem(context, "在线支付", AppUtils.formatPrice(orderInfoModel.pre_money_paid + "")));
                } else {
                    // pay_code must be non-null here. Exactly "cod" labels the row 货到付款 and any
                    // other code labels it 在线支付. money_paid is shown raw with a ￥ prefix rather
                    // than through formatPrice.
                    payLayout.addView(createSumItem(context, orderInfoModel.pay_code.equals("cod") ? "货到付款" : "在线支付", "￥" + orderInfoModel.money_paid));
                }
                // In this paid branch the balance row carries a + sign; the unpaid branch below
                // shows it with -.
                payLayout.addView(createSumItem(context, "余额支付", "+" + AppUtils.formatPrice(orderInfoModel.surplus)));

                // 店铺购物卡支付
                if (!StringUtils.isEmpty(orderInfoModel.store_card_price) && Double.parseDouble(orderInfoModel.store_card_price) > 0) {
                    payLayout.addView(createSumItem(context, "店铺购物卡", "+" + AppUtils.formatPrice(orderInfoModel.store_card_price)));
                }

                if (!StringUtils.isEmpty(orderInfoModel.cash_back_amount) && Double.parseDouble(orderInfoModel.cash_back_amount) > 0) {
                    payLayout.addView(createSumItem(context, "订单返现", "-" + AppUtils.formatPrice(orderInfoModel.cash_back_amount)));
                }

                // The received figure comes from OrderAmountHelper.calculateNetAmount over the
                // whole model and is formatted by AppUtils.formatFloat2; it is not summed from the
                // rows above.
                payLayout.addView(createSumTotalItem(context, "实收款金额", "￥" + AppUtils.formatFloat2(OrderAmountHelper.calculateNetAmount(orderInfoModel))));
            } else {
                // Unpaid orders restate the order total, then list deductions, and end with
                // money_paid as the amount still to pay.
                payLayout.addView(createSumItem(context, "订单总金额", AppUtils.formatPrice(orderInfoModel.order_amount)));
                // 店铺购物卡支付（未付款时）
                if (!StringUtils.isEmpty(orderInfoModel.store_card_price) && Float.parseFloat(orderInfoModel.store_card_price) > 0) {
                    // This branch parses store_card_price with Float.parseFloat, while the paid
                    // branch uses Double.parseDouble. Both need a numeric string once the
                    // emptiness check passes.
                    payLayout.addView(createSumItem(context, "店铺购物卡", "+" + AppUtils.formatPrice(orderInfoModel.store_card_price)));
                }

                if (orderInfoModel.pre_sale_mode == 1 && orderInfoModel.pre_money_paid > 0) {
                    payLayout.addView(createSumItem(context, "在线支付", AppUtils.formatPrice(orderInfoModel.pre_money_paid + "")));
                }
                payLayout.addView(createSumItem(context, "余额支付", "-" + AppUtils.formatPrice(orderInfoModel.surplus)));
                payLayout.addView(createSumTotalItem(context, "待付款金额", AppUtils.formatPrice(orderInfoModel.money_paid)));
            }
        }
    }

    /**
     * Inflates one plain label/value row; the layout must contain tv_tip and tv_value. Inflating
     * with a null parent drops the root's layout_* attributes, so the row gets default
     * LinearLayout params when added to sumLayout or payLayout.
     */
    private static LinearLayout createSumItem(Context context, String tipStr, String valueStr) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        LinearLayout mLinearView = (LinearLayout) mInflater.inflate(R.layout.layout_order_detail_sum_item, null);

        TextView tip = mLinearView.findViewById(R.id.tv_tip);
        TextView value = mLinearView.findViewById(R.id.tv_value);

        tip.setText(tipStr);
        value.setText(valueStr);

        return mLinearView;
    }

    /**
     * Same as createSumItem but inflates the emphasised total-row layout; it is used for the last
     * row of each section.
     */
    private static LinearLayout createSumTotalItem(Context context, String tipStr, String valueStr) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        LinearLayout mLinearView = (LinearLayout) mInflater.inflate(R.layout.layout_order_detail_sum_item2, null);

        TextView tip = mLinearView.findViewById(R.id.tv_tip);
        TextView value = mLinearView.findViewById(R.id.tv_value);

        tip.setText(tipStr);
        value.setText(valueStr);

        return mLinearView;
    }

    /**
     * Inflates a schedule row. Because inflation uses a null parent, explicit WRAP_CONTENT params
     * are set so the TextView sizes to its text inside orderTimeLayout. orderTimeLayout must
     * already be set by initViews, since its context is read.
     */
    private TextView createOrderTimeTextView() {
        LayoutInflater mInflater = LayoutInflater.from(orderTimeLayout.getContext());
        TextView mOrderTimeTextView = (TextView) mInflater.inflate(R.layout.layout_order_detail_time, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mOrderTimeTextView.setLayoutParams(params);
        return mOrderTimeTextView;
    }

    /**
     * Anchors the copy popup under consigneeLayout, whatever view is passed in. Returning false
     * reports the long press to the framework as not consumed.
     */
    private boolean onAddressLongClick(String value, View v) {
        showCopyPopup(consigneeLayout, value);
        return false;
    }

    /**
     * Opens a CallDialog for the tapped number, using consigneePhone's context.
     */
    private void onPhoneClick(String phoneNumber, View view) {
        CallDialog dialog = new CallDialog(consigneePhone.getContext(), phoneNumber);
        dialog.show();
    }

    /**
     * Pickup variant of onAddressLongClick with the same anchor and return value; the copied text
     * carries the pickup address instead.
     */
    private boolean onPickupAddressLongClick(String addressInfo, View anchor) {
        showCopyPopup(consigneeLayout, addressInfo);
        return false;
    }

    private void onPickupPhoneClick(String phoneNumber, View view) {
        CallDialog dialog = new CallDialog(consigneePhone.getContext(), phoneNumber);
        dialog.show();
    }

    /**
     * Shows a small copy menu centred under the anchor and copies addressInfo to the clipboard
     * when its copy button is tapped. The toast text passed to copyToClipboard is the same for
     * delivery and pickup addresses.
     */
    private void showCopyPopup(View anchor, String addressInfo) {
        // 加载复制菜单布局
        View popupView = LayoutInflater.from(anchor.getContext())
                .inflate(R.layout.menu_copy_popup_window, null);

        // 创建PopupWindow（宽高自适应内容）
        PopupWindow popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true  // 可获取焦点，点击外部会关闭
        );
        // 设置透明背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        // 测量弹窗尺寸
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The popup view is measured before showing because it has not been laid out yet; without
        // measure the measured width would be 0 and the centring offset would be off.
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();

        // 获取被点击View在屏幕中的位置
        int[] location = new int[2];
        // Screen coordinates pair with Gravity.NO_GRAVITY in showAtLocation, which then takes x
        // and y as offsets from the top-left.
        anchor.getLocationOnScreen(location);
        int anchorX = location[0];
        int anchorY = location[1];
        int anchorWidth = anchor.getWidth();

        // 计算弹窗位置：底部居中
        int xOffset = anchorX + (anchorWidth / 2) - (popupWidth / 2);  // 水平居中
        // The popup's top is placed at the anchor's bottom edge. An anchor at y=400 that is
        // 120 px tall gives y=520. Horizontally, an anchor at
        // x=100 that is 600 px wide with a 200 px popup gives 100 + 300 - 100 = 300, centred on
        // the anchor.
        int yOffset = anchorY + anchor.getHeight();

        popupWindow.showAtLocation(
                anchor,
                Gravity.NO_GRAVITY,  // 无重力，使用x,y坐标
                xOffset,
                yOffset
        );

        // update() reapplies the popup's current settings now that it is showing.
        popupWindow.update();

        // 设置复制按钮点击事件
        View copyButton = popupView.findViewById(R.id.copy);
        // Attaching the listener after showAtLocation still takes effect, since taps are handled
        // later on the main thread. The lambda captures popupWindow so it can dismiss itself after
        // copying.
        copyButton.setOnClickListener(v -> {
            // 执行复制操作
            AppUtils.copyToClipboard(
                    v.getContext(),
                    addressInfo,
                    "收货地址已复制到剪切板"
            );
            // 关闭弹窗
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the delivery-method text from shipping_type plus getShippingFeeText; for example "快递"
     * with fee "0.00" gives "快递(免邮)". For buy_type 3 the text is replaced: 买家自取 when a pickup
     * point is set, otherwise the shipping alias (or 普通快递 when the alias is empty) followed by the
     * fee text. The method then picks the delivery-time line from order_type, pickup and
     * best_time.
     */
    public void setDeliveryInfo(OrderInfoModel orderInfoModel) {
        String shippingType = orderInfoModel.shipping_type;
        String shippingFee = getShippingFeeText(orderInfoModel);
        String deliveryMethod = shippingType + shippingFee;

        if (3 == orderInfoModel.buy_type) {
            // A pickup point counts as set when pickup_id passes the AppUtils.isNull check and is
            // not 0.
            boolean isPickup3 = !AppUtils.isNull(orderInfoModel.pickup_id) && !(orderInfoModel.pickup_id == 0);
            // The ternary binds before +, so the fee suffix is added only to the non-pickup text;
            // pickup orders show just 买家自取.
            deliveryMethod = isPickup3 ? "买家自取" : (StringUtils.isEmpty(orderInfoModel.shipping_name_alias) ? "普通快递" : orderInfoModel.shipping_name_alias) + shippingFee;
        }

        if (!StringUtils.isEmpty(deliveryMethod)) {
            shippingTypeLayout.setVisibility(View.VISIBLE);
            this.deliveryMethod.setText(deliveryMethod);
        } else {
            shippingTypeLayout.setVisibility(View.GONE);
        }

        orderDetailLayout.setVisibility(View.VISIBLE);
        deliveryTimeTip.setVisibility(View.VISIBLE);

        // order_type 2 reads order_data, which must be non-null. deliver_time_type 0 treats
        // deliver_time as a day count after payment, so 3 gives 付款3天后发货. Any other type parses
        // deliver_time as a long and formats it with DateUtil.formatDate, so it must be numeric.
        if (orderInfoModel.order_type == 2) {
            deliveryTimeTip.setText("预计发货时间：");
            if (orderInfoModel.order_data.deliver_time_type == 0) {
                deliveryTimeTip.setText("预计发货时间：" + "付款" + orderInfoModel.order_data.deliver_time + "天后发货");
            } else {
                deliveryTimeTip.setText("预计发货时间：" + DateUtil.formatDate(Long.parseLong(orderInfoModel.order_data.deliver_time)) + " 开始发货");
            }
        } else {
            // The time line is hidden for buy_type 3 pickup orders, using the same pickup test as
            // above, or when best_time is empty; otherwise best_time is shown verbatim.
            if ((3 == orderInfoModel.buy_type && !AppUtils.isNull(Integer.valueOf(orderInfoModel.pickup_id)) && !(0 == orderInfoModel.pickup_id))
                    || StringUtils.isEmpty(orderInfoModel.best_time)) {
                deliveryTimeTip.setVisibility(View.GONE);
            } else {
                deliveryTimeTip.setText("配送时间：" + orderInfoModel.best_time);
            }
        }
    }

    /**
     * Switches the logistics row to read-only. chooseStr replaces 请选择物流, customFeature shows in
     * orderTypeStatus, and the waybill section and arrow are hidden. logisticsLayout's own
     * visibility is left unchanged.
     */
    public void setLogisticsStatus(String chooseStr, String customFeature) {
        chooseLogistics.setText(chooseStr);
        wayBillLayout.setVisibility(View.GONE);
        orderTypeStatus.setVisibility(View.VISIBLE);
        logisticsArrow.setVisibility(View.GONE);

        orderTypeStatus.setText(customFeature);

        // 设置不可点击
        chooseLogistics.setClickable(false);
    }

    /**
     * Reuses the order-status row with the caption 发货单状态; a later setOrderStatus rewrites both
     * caption and value.
     */
    public void setShipmentStatus(String orderStatus) {
        orderStatusOneLayout.setVisibility(View.VISIBLE);
        orderStatusOne.setText(orderStatus);
        orderStatusTip.setText("发货单状态");
    }

    public void setLeaveMessage(String leaveMsg) {
        leaveMessageLayout.setVisibility(View.VISIBLE);
        leaveMessage.setText(leaveMsg);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setNoOperatePermissionVisibility(int visibility) {
        noOperatePermissionLayout.setVisibility(visibility);
    }

    /**
     * Chooses the number caption by buy_type: 3 gives 兑换单号, 6 gives 提货单号, and anything else gives
     * 订单编号. The extension tip shows only when delay_days is nonzero and order_status is 0, so
     * delay_days 3 gives 已延长3天收货. Otherwise orderTip is hidden, which clears a tip from an earlier
     * call.
     */
    public void setOrderNumber(OrderInfoModel orderInfoModel) {
        rootView.setVisibility(View.VISIBLE);
        orderNumberLayout.setVisibility(View.VISIBLE);

        if (orderInfoModel.buy_type == 3) {
            orderNumberTip.setText("兑换单号：");
        } else if (orderInfoModel.buy_type == 6) {
            orderNumberTip.setText("提货单号：");
        } else {
            orderNumberTip.setText("订单编号：");
        }

        orderNumber.setText(orderInfoModel.order_sn);

        if (orderInfoModel.delay_days != 0 && orderInfoModel.order_status == 0) {
            orderTip.setVisibility(View.VISIBLE);
            orderTip.setText("已延长" + orderInfoModel.delay_days + "天收货");
        } else {
            orderTip.setVisibility(View.GONE);
        }
    }

    /**
     * buttons must hold at least one entry, since index 0 is read unconditionally and an empty
     * list throws IndexOutOfBoundsException. Slots two to four are shown or hidden by list size,
     * so a shorter list on a later call hides earlier buttons. With five or more entries the more
     * button appears, but it only gets the shared listener, the VIEW_TYPE_MORE state and position
     * 0. firstButton's visibility is not changed here.
     */
    public void setBottomButtons(List<ButtonModel> buttons, OrderInfoModel orderInfoModel, View.OnClickListener onClickListener) {
        bottomButtonLayout.setVisibility(View.VISIBLE);

        // 第1个按钮
        OrderNavigator.bindButtonWithState(buttons.get(0), firstButton, 0, orderInfoModel, onClickListener, true);

        // 第2个按钮
        if (buttons.size() > 1) {
            secondButton.setVisibility(View.VISIBLE);
            OrderNavigator.bindButtonWithState(buttons.get(1), secondButton, 0, orderInfoModel, onClickListener, true);
        } else {
            secondButton.setVisibility(View.GONE);
        }

        // 第3个按钮
        if (buttons.size() > 2) {
            thirdButton.setVisibility(View.VISIBLE);
            OrderNavigator.bindButtonWithState(buttons.get(2), thirdButton, 0, orderInfoModel, onClickListener, true);
        } else {
            thirdButton.setVisibility(View.GONE);
        }

        // 第4个按钮
        if (buttons.size() > 3) {
            fourthButton.setVisibility(View.VISIBLE);
            OrderNavigator.bindButtonWithState(buttons.get(3), fourthButton, 0, orderInfoModel, onClickListener, true);
        } else {
            fourthButton.setVisibility(View.GONE);
        }

        // 超过4个按钮时显示“更多”
        if (buttons.size() > 4) {
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setOnClickListener(onClickListener);

            AppUtils.setViewState(moreButton, ViewType.VIEW_TYPE_MORE);
            StringUtils.setViewPosition(moreButton, 0);
        } else {
            moreButton.setVisibility(View.GONE);
        }
    }

    /**
     * 填入订单状态
     *
     * @param orderStatus String
     */
    public void setOrderStatus(String orderStatus) {
        orderStatusOneLayout.setVisibility(View.VISIBLE);
        orderStatusOne.setText(orderStatus);
        orderStatusTip.setText("订单状态");
    }

    /**
     * Appends one row for each entry whose time is neither empty nor "0", formatted as title：time
     * through DateUtil.formatTimestampString. Rows are only ever added, so calling twice
     * duplicates them.
     */
    public void setOrderSchedule(List<OrderScheduleModel> orderSchedule) {
        for (OrderScheduleModel mItem : orderSchedule) {
            if (!(StringUtils.isEmpty(mItem.time) || "0".equals(mItem.time))) {
                TextView mOrderTimeTextView = createOrderTimeTextView();
                mOrderTimeTextView.setText(mItem.title + "：" + DateUtil.formatTimestampString(mItem.time));
                orderTimeLayout.addView(mOrderTimeTextView);
            }
        }
    }

    /**
     * vouchersStr must be non-null, because equals runs before the emptiness check. 提货券 or an
     * empty string hides the whole orderDetailLayout block, including the delivery rows that
     * setDeliveryInfo shows, and setDeliveryInfo makes it visible again. So the order of these two
     * calls decides what appears.
     */
    public void setPayMethod(String vouchersStr) {
        if (vouchersStr.equals("提货券") || StringUtils.isEmpty(vouchersStr)) {
            orderDetailLayout.setVisibility(View.GONE);
        } else {
            orderDetailLayout.setVisibility(View.VISIBLE);
            payMethodTip.setVisibility(View.VISIBLE);
            payMethod.setVisibility(View.VISIBLE);
            payMethod.setText(vouchersStr);
        }
    }

    /**
     * Shows the personal invoice block; the company and VAT blocks are separate views toggled by
     * their own setters.
     */
    public void setPersonalInvoice(OrderInfoModel orderInfoModel) {
        personalBillLayout.setVisibility(View.VISIBLE);
        personalInvoiceTitle.setText(orderInfoModel.inv_title);
        personalInvoiceContent.setText(orderInfoModel.inv_content);
    }

    /**
     * Fills the deposit and final-payment block from order_data. step 1 or 2 labels the deposit
     * 已付款, and step 2 also labels the final payment 已付款. order_status 2, 3 or 4 marks unpaid
     * stages 已关闭, while the deposit of a step 1 or 2 order stays 已付款 even when the final payment
     * is closed.
     */
    public void setPreSaleInfo(OrderInfoModel orderInfoModel) {
        OrderDataModel orderDataModel = orderInfoModel.order_data;

        preSaleInfoLayout.setVisibility(View.VISIBLE);
        preSaleInfoLine.setVisibility(View.VISIBLE);
        earnestMoney.setText("定金：" + AppUtils.formatPrice(orderDataModel.earnest_money));
        tailMoney.setText("尾款：" + AppUtils.formatPrice(orderDataModel.tail_money));
        Drawable drawable = ContextCompat.getDrawable(tailMoneyStatus.getContext(), R.mipmap.ic_express_indicator_selected);
        // A fresh copy from the constant state keeps the tint below off the shared resource
        // drawable, so other users of ic_express_indicator_selected keep their colour; without a
        // constant state the original drawable is used.
        Drawable tempDrawable = drawable.getConstantState() == null ? drawable : drawable.getConstantState().newDrawable();
        Drawable progress = DrawableCompat.wrap(tempDrawable).mutate(); // 包装一下，不影响原图片
        // Bounds match the intrinsic size of the source image.
        progress.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        DrawableCompat.setTint(progress, ContextCompat.getColor(tailMoneyStatus.getContext(), R.color.colorPrimary)); // 改变颜色

        // 定金状态及进度
        if (orderDataModel.step == 1 || orderDataModel.step == 2) {
            earnestMoneyStatus.setText("已付款");
            earnestMoneyStatus.setTextColor(earnestMoneyStatus.getContext().getColor(R.color.colorPrimary));
            // The tinted copy set on the next line replaces this resource image, so the dot is
            // drawn in colorPrimary.
            earnestMoneyProgress.setImageResource(R.mipmap.ic_express_indicator_selected);
            earnestMoneyProgress.setImageDrawable(progress);
        } else {
            // Closed statuses and open unpaid statuses differ only in the label; both gray out the
            // two dots.
            if (orderInfoModel.order_status == 2 || orderInfoModel.order_status == 3 || orderInfoModel.order_status == 4) {
                earnestMoneyStatus.setText("已关闭");
                earnestMoneyStatus.setTextColor(earnestMoneyStatus.getContext().getColor(R.color.colorThree));
                earnestMoneyProgress.setImageResource(R.mipmap.gray_dot);
                tailMoneyProgress.setImageResource(R.mipmap.gray_dot);
            } else {
                earnestMoneyStatus.setText("未付款");
                earnestMoneyStatus.setTextColor(earnestMoneyStatus.getContext().getColor(R.color.colorThree));
                earnestMoneyProgress.setImageResource(R.mipmap.gray_dot);
                tailMoneyProgress.setImageResource(R.mipmap.gray_dot);
            }
        }

        // 尾款状态及进度
        // 只有已付定金，并且到了时间才能支付尾款
        if (orderInfoModel.order_status == 2 || orderInfoModel.order_status == 3 || orderInfoModel.order_status == 4) {
            tailMoneyStatus.setText("已关闭");
        } else {
            if (orderDataModel.step == 1) {
                // activity_end_time must be a numeric string in seconds; currentTimeMillis()/1000
                // turns the current time into seconds for the comparison. An end time 3600 seconds
                // ahead gives 未开始, and one already passed gives 未付款.
                if (Long.parseLong(orderDataModel.activity_end_time) > (System.currentTimeMillis() / 1000)) {
                    tailMoneyStatus.setText("未开始");
                } else {
                    tailMoneyStatus.setText("未付款");
                }
            } else if (orderDataModel.step == 2) {
                tailMoneyStatus.setText("已付款");
                tailMoneyProgress.setImageResource(R.mipmap.ic_express_indicator_selected);
                tailMoneyProgress.setImageDrawable(progress);
            } else {
                // Any step other than 1 or 2 leaves the final payment at 未付款.
                tailMoneyStatus.setText("未付款");
            }
        }
    }

    /**
     * Copies the six VAT invoice fields verbatim; a null field shows as empty text.
     */
    public void setVatInvoice(OrderInfoModel orderInfoModel) {
        vatBillLayout.setVisibility(View.VISIBLE);
        vatCompanyName.setText(orderInfoModel.inv_company);
        vatTaxpayerNum.setText(orderInfoModel.inv_taxpayers);
        vatRegisterAddress.setText(orderInfoModel.inv_address);
        vatRegisterPhone.setText(orderInfoModel.inv_tel);
        vatBankOfDeposit.setText(orderInfoModel.inv_bank);
        vatBankAccount.setText(orderInfoModel.inv_account);
    }

    /**
     * Hides the section and returns early for a null or empty list. Otherwise it shows the virtual
     * code and hands the model's own list to UserInformationAdapter.
     */
    public void setUserInformation(OrderInfoModel orderInfoModel) {
        List<UserInformationModel> userInformationDataList = orderInfoModel.user_information;

        if (userInformationDataList == null || userInformationDataList.size() <= 0) {
            userInfoLayout.setVisibility(View.GONE);
            return;
        }

        userInfoLayout.setVisibility(View.VISIBLE);
        virtualCodeLayout.setVisibility(View.VISIBLE);
        virtualCode.setText(orderInfoModel.virtual_code);

        List<Map<String, String>> listData = new ArrayList<>();
        if (orderInfoModel.user_information != null) {
            for (int k = 0; k < orderInfoModel.user_information.size(); k++) {
                // Each entry becomes a map holding the name with a trailing colon and the raw
                // value.
                Map<String, String> mItem = new HashMap<>();
                mItem.put("name", orderInfoModel.user_information.get(k).name + ":");
                mItem.put("value", orderInfoModel.user_information.get(k).value);
                listData.add(mItem);
            }
        }

        UserInformationAdapter adapter = new UserInformationAdapter(orderInfoModel.user_information, userInfoList.getContext());
        // 设置适配器
        userInfoList.setAdapter(adapter);
    }

    /**
     * 释放倒计时资源
     */
    public void cancelCountdown() {
        // countDown is null until showCountdown first runs, so this guard lets cancelCountdown be
        // called before any countdown was started.
        if (!AppUtils.isNull(countDown)) {
            countDown.cancelTimer();
        }
    }

    /**
     * Only the exact string "0.00" counts as free shipping; "0" or "0.0" fall through to the 含运费
     * text. shipping_fee must be non-null.
     */
    public String getShippingFeeText(OrderInfoModel orderInfoModel) {
        if (orderInfoModel.shipping_fee.equals("0.00")) {
            return "(免邮)";
        }
        return "(含运费：" + AppUtils.formatPrice(orderInfoModel.shipping_fee) + ")";
    }

    public void hideBottomButtons() {
        bottomButtonLayout.setVisibility(View.GONE);
    }

    /**
     * Must run before any other instance method, since every setter dereferences these fields. A
     * missing id leaves its field null, and the matching setter then throws NullPointerException.
     * A widget of the wrong type makes the cast throw ClassCastException.
     */
    public void initViews(View view) {
        // 初始化组件
        noOperatePermissionLayout = (LinearLayout) view.findViewById(R.id.layout_no_operate_permission_noOperatePermissionLinearLayout);
        rootView = view.findViewById(R.id.root_view);
        orderStatusOneLayout = (RelativeLayout) view.findViewById(R.id.layout_order_detail_orderStatusOneRelativeLayout);
        orderStatusTip = (TextView) view.findViewById(R.id.layout_order_detail_orderStatusTipTextView);
        orderStatusOne = (TextView) view.findViewById(R.id.layout_order_detail_orderStatusOneTextView);
        countDownLayout = (LinearLayout) view.findViewById(R.id.layout_order_detail_countDownTimeLinearLayout);
        countDownTimeText = (TextView) view.findViewById(R.id.layout_order_detail_countDownTimeTextView);
        preSaleInfoLayout = view.findViewById(R.id.layout_order_detail_pre_sale_info);
        preSaleInfoLine = view.findViewById(R.id.layout_order_detail_pre_sale_info_line);
        earnestMoney = (TextView) view.findViewById(R.id.earnest_money);
        tailMoney = (TextView) view.findViewById(R.id.tail_money);
        earnestMoneyStatus = (TextView) view.findViewById(R.id.earnest_money_status);
        tailMoneyStatus = (TextView) view.findViewById(R.id.tail_money_status);
        earnestMoneyProgress = (ImageView) view.findViewById(R.id.earnest_money_progress);
        tailMoneyProgress = (ImageView) view.findViewById(R.id.tail_money_progress);
        logisticsLayout = (RelativeLayout) view.findViewById(R.id.layout_order_detail_logisticsInfoRelativeLayout);
        logisticsTip = (TextView) view.findViewById(R.id.layout_order_detail_logisticsInfoTipTextView);
        chooseLogistics = (TextView) view.findViewById(R.id.layout_order_detail_chooseLogisticsTextView);
        logisticsArrow = (ImageView) view.findViewById(R.id.layout_order_detail_logisticsInfoRightArrowImageView);
        orderTypeStatus = (TextView) view.findViewById(R.id.layout_order_detail_orderTypeStatusTextView);
        wayBillLayout = (LinearLayout) view.findViewById(R.id.layout_order_detail_wayBillLinearLayout);
        consigneeLayout = (RelativeLayout) view.findViewById(R.id.layout_order_detail_consigneeRelativeLayout);
        consigneeName = (TextView) view.findViewById(R.id.layout_order_detail_consigneeNameTextView);
        consigneePhone = (TextView) view.findViewById(R.id.layout_order_detail_consigneePhoneTextView);
        consigneeAddress = (TextView) view.findViewById(R.id.layout_order_detail_consigneeAddressTextView);
        consigneeArrow = (ImageView) view.findViewById(R.id.layout_order_detail_consigneeRightArrowImageView);
        consigneeLineImage = (ImageView) view.findViewById(R.id.layout_order_detail_consigneeLineImageView);
        consignorLayout = (RelativeLayout) view.findViewById(R.id.layout_order_detail_consignorRelativeLayout);
        consignorName = (TextView) view.findViewById(R.id.layout_order_detail_consignorNameTextView);
        consignorPhone = (TextView) view.findViewById(R.id.layout_order_detail_consignorPhoneTextView);
        consignorAddress = (TextView) view.findViewById(R.id.layout_order_detail_consignorAddressTextView);
        consignorArrow = (ImageView) view.findViewById(R.id.layout_order_detail_consignorRightArrowImageView);
        consignorLineImage = (ImageView) view.findViewById(R.id.layout_order_detail_consignorLineImageView);
        orderDetailLayout = view.findViewById(R.id.layout_order_detail_orderDetailRelativeLayout);
        payMethod = (TextView) view.findViewById(R.id.layout_order_detail_payMethodTextView);
        payMethodTip = (TextView) view.findViewById(R.id.layout_order_detail_payMethodTipTextView);
        TextView deliveryMethodTip = (TextView) view.findViewById(R.id.layout_order_detail_deliveryMethodTipTextView);
        deliveryMethod = (TextView) view.findViewById(R.id.layout_order_detail_deliveryMethodTextView);
        shippingTypeLayout = view.findViewById(R.id.ll_shipping_type);
        deliveryTimeTip = (TextView) view.findViewById(R.id.layout_order_detail_deliveryTimeTipTextView);
        orderTimeLayout = (LinearLayout) view.findViewById(R.id.ll_order_time);
        TextView tableNumber = (TextView) view.findViewById(R.id.layout_order_detail_tableNumberTextView);
        billInfoLayout = (RelativeLayout) view.findViewById(R.id.layout_order_detail_billInfoRelativeLayout);
        billType = (TextView) view.findViewById(R.id.layout_order_detail_billTypeTextView);
        companyBillLayout = (RelativeLayout) view.findViewById(R.id.layout_order_detail_companyBillRelativeLayout);
        companyInvoiceTitle = (TextView) view.findViewById(R.id.order_detail_company_ordinary_invoice_title_valueTextView);
        companyInvoiceName = (TextView) view.findViewById(R.id.order_detail_company_ordinary_invoice_company_name_valueTextView);
        companyInvoiceContent = (TextView) view.findViewById(R.id.order_detail_company_ordinary_invoice_content_valueTextView);
        personalBillLayout = (RelativeLayout) view.findViewById(R.id.layout_order_detail_personalBillRelativeLayout);
        personalInvoiceTitle = (TextView) view.findViewById(R.id.order_detail_personal_ordinary_invoice_title_valueTextView);
        personalInvoiceContent = (TextView) view.findViewById(R.id.order_detail_personal_ordinary_invoice_content_valueTextView);
        vatBillLayout = (RelativeLayout) view.findViewById(R.id.layout_order_detail_valueAddedTaxBillRelativeLayout);
        vatCompanyName = (TextView) view.findViewById(R.id.order_detail_vat_incoice_company_name_valueTextView);
        vatTaxpayerNum = (TextView) view.findViewById(R.id.order_detail_vat_incoice_ratepayers_num_valueTextView);
        vatRegisterAddress = (TextView) view.findViewById(R.id.order_detail_vat_incoice_register_address_valueTextView);
        vatRegisterPhone = (TextView) view.findViewById(R.id.order_detail_vat_incoice_register_phone_valueTextView);
        vatBankOfDeposit = (TextView) view.findViewById(R.id.order_detail_vat_incoice_bank_of_deposit_valueTextView);
        vatBankAccount = (TextView) view.findViewById(R.id.order_detail_vat_incoice_bank_account_valueTextView);
        leaveMessage = (TextView) view.findViewById(R.id.layout_order_detail_leaveMessageTextView);
        leaveMessageLayout = view.findViewById(R.id.layout_order_detail_leaveMessageLayout);
        orderNumberTip = (TextView) view.findViewById(R.id.layout_order_detail_orderNumberTipTextView);
        orderNumber = (TextView) view.findViewById(R.id.layout_order_detail_orderNumberTextView);
        orderNumberLayout = view.findViewById(R.id.layout_order_detail_orderNumberLayout);
        userInfoLayout = view.findViewById(R.id.layout_virtual_order_detail_user_information);
        virtualCodeLayout = view.findViewById(R.id.ll_virtual_code);
        virtualCode = (TextView) view.findViewById(R.id.tv_virtual_code);
        userInfoList = (CustomListView) view.findViewById(R.id.lv_user_information);
        bottomButtonLayout = (RelativeLayout) view.findViewById(R.id.layout_order_detail_bottom_button_operateLinerLayout);
        orderTip = (TextView) view.findViewById(R.id.item_order_tip);
        moreButton = (TextView) view.findViewById(R.id.item_order_moreTextView);
        firstButton = (TextView) view.findViewById(R.id.layout_order_detail_bottom_button_firstTextView);
        secondButton = (TextView) view.findViewById(R.id.layout_order_detail_bottom_button_secondTextView);
        thirdButton = (TextView) view.findViewById(R.id.layout_order_detail_bottom_button_thirdTextView);
        fourthButton = (TextView) view.findViewById(R.id.layout_order_detail_bottom_button_fourthTextView);
        confirmButton = (TextView) view.findViewById(R.id.tv_confirm_button);
    }

    /**
     * Only the exact text 无需开票 hides the invoice section; billTypeStr must be non-null.
     */
    public void setBillType(String billTypeStr) {
        if (billTypeStr.equals("无需开票")) {
            billInfoLayout.setVisibility(View.GONE);
        } else {
            billInfoLayout.setVisibility(View.VISIBLE);
            billType.setText(billTypeStr);
        }
    }

    /**
     * Puts the logistics row into choose mode, the reverse of setLogisticsStatus: the waybill
     * section is shown, the status text is hidden, and fixed captions are written. It does not
     * call setClickable, so after an earlier setLogisticsStatus, chooseLogistics stays
     * non-clickable.
     */
    public void showChooseLogistics() {
        logisticsLayout.setVisibility(View.VISIBLE);
        chooseLogistics.setVisibility(View.VISIBLE);
        wayBillLayout.setVisibility(View.VISIBLE);
        orderTypeStatus.setVisibility(View.GONE);
        logisticsTip.setText("物流公司");
        chooseLogistics.setText("请选择物流");
    }

    /**
     * Company invoices use inv_title and inv_content, the same fields as the personal invoice,
     * plus inv_company.
     */
    public void setCompanyInvoice(OrderInfoModel orderInfoModel) {
        companyBillLayout.setVisibility(View.VISIBLE);
        companyInvoiceTitle.setText(orderInfoModel.inv_title);
        companyInvoiceName.setText(orderInfoModel.inv_company);
        companyInvoiceContent.setText(orderInfoModel.inv_content);
    }

    public void showConfirmButton(String confirmText) {
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(confirmText);
    }

    /**
     * The literal 无 for name or phone hides that view. A non-empty cityConcat only decides whether
     * province is prefixed to the address; its own value is never shown. For example, province 广东
     * and address X路1号 give 收货地址：广东 X路1号. A long press copies name, phone and address.
     */
    public void setConsigneeInfo(String name, String phone, String address, String cityConcat, String province) {
        consigneeLayout.setVisibility(View.VISIBLE);
        consigneeLineImage.setVisibility(View.VISIBLE);
        if ("无".equals(name)) {
            consigneeName.setVisibility(View.GONE);
        } else {
            consigneeName.setVisibility(View.VISIBLE);
            consigneeName.setText(name);
        }
        // Declared without a value and assigned once in each branch, so it stays effectively final
        // and can be captured by the long-click lambda.
        String addressInfo;
        if (!StringUtils.isEmpty(cityConcat)) {
            consigneeAddress.setText("收货地址：" + province + " " + address);
            addressInfo = name + "  " + phone + "\n收货地址：" + province + " " + address;
        } else {
            consigneeAddress.setText("收货地址：" + address);
            // This copy text has a space after the colon, unlike the on-screen text and the other
            // branch.
            addressInfo = name + "  " + phone + "\n收货地址： " + address;
        }
        // 设置长按事件
        consigneeLayout.setOnLongClickListener(v -> onAddressLongClick(addressInfo, v));
        if ("无".equals(phone)) {
            consigneePhone.setVisibility(View.GONE);
        } else {
            // Each call replaces the phone click listener with one bound to the new number.
            consigneePhone.setVisibility(View.VISIBLE);
            consigneePhone.setText(phone);
            // 处理点击事件
            consigneePhone.setOnClickListener(v -> {
                onPhoneClick(phone, v);
            });
        }
    }

    /**
     * Pickup variant. When pickup_id is above 0, the name and phone arguments are replaced by
     * pickup_user_name and pickup_user_mobile before any use, and the address shows the pickup
     * point's address, name and phone. Otherwise it shows province and address. cityConcat is not
     * read here.
     */
    public void setConsigneeInfoWithPickup(String name, String phone, String address, String cityConcat, String province, OrderInfoModel orderInfoModel) {
        consigneeLayout.setVisibility(View.VISIBLE);
        consigneeLineImage.setVisibility(View.VISIBLE);
        String addressInfo;
        if (orderInfoModel.pickup_id > 0) {
            name = orderInfoModel.pickup_user_name;
            phone = orderInfoModel.pickup_user_mobile;
        }

        if ("无".equals(name)) {
            consigneeName.setVisibility(View.GONE);
        } else {
            consigneeName.setVisibility(View.VISIBLE);
            consigneeName.setText(name);
        }
        if (orderInfoModel.pickup_id > 0) {
            addressInfo = name + " " + phone + "\n提货地址：" + orderInfoModel.pickup_address + "\n(自提点：" + orderInfoModel.pickup_name + "，自提点联系方式：" + orderInfoModel.pickup_tel + ")";
            consigneeAddress.setText("提货地址：" + orderInfoModel.pickup_address + "(自提点：" + orderInfoModel.pickup_name + "，自提点联系方式：" + orderInfoModel.pickup_tel + ")");
        } else {
            addressInfo = name + " " + phone + "\n收货地址：" + province + " " + address;
            consigneeAddress.setText("收货地址：" + province + " " + address);
        }

        // 设置长按事件
        consigneeLayout.setOnLongClickListener(v -> onPickupAddressLongClick(addressInfo, v));
        if ("无".equals(phone)) {
            consigneePhone.setVisibility(View.GONE);
        } else {
            consigneePhone.setVisibility(View.VISIBLE);
            consigneePhone.setText(phone);
            // 处理点击事件
            String phoneNumber = phone;
            consigneePhone.setOnClickListener(v -> {
                onPickupPhoneClick(phoneNumber, v);
            });

        }
    }

    /**
     * Hiding the arrow with GONE also disables the address text and both the consignee and
     * consignor rows. VISIBLE or INVISIBLE leave the enabled state as it was, so nothing here
     * re-enables them.
     */
    public void setConsigneeArrowVisibility(int visibility) {
        consigneeArrow.setVisibility(visibility);
        if (visibility == View.GONE) {
            consigneeAddress.setEnabled(false);
            consigneeLayout.setEnabled(false);
            consignorLayout.setEnabled(false);
        }
    }

    /**
     * Writes the sender row with two leading spaces and no separator between province and address,
     * so 广东 and X路1号 give "  发货地址：广东X路1号". Unlike the consignee setters, it attaches no click or
     * long-press handlers.
     */
    public void setConsignorInfo(String name, String phone, String address, String cityConcat, String province) {
        consignorLayout.setVisibility(View.VISIBLE);
        consignorLineImage.setVisibility(View.VISIBLE);
        consignorArrow.setVisibility(View.VISIBLE);
        consignorName.setText(name);
        consignorPhone.setText(phone);
        consignorAddress.setText("  发货地址：" + province + address);
    }

    /**
     * Both countdown and order_status_code must be non-empty, and countdown must parse as a long.
     * Each call cancels the previous helper before replacing countDown.
     */
    public void showCountdown(OrderInfoModel orderInfoModel) {
        String countdownT = orderInfoModel.countdown;
        String orderStatusT = orderInfoModel.order_status_code;
        // 倒计时时间和状态都有值时才显示
        if (StringUtils.isEmpty(countdownT) || StringUtils.isEmpty(orderStatusT)) {
            return;
        }
        countDownLayout.setVisibility(View.VISIBLE);

        // Stopping the old helper first keeps two timers from writing into the same
        // countDownTimeText.
        cancelCountdown();
        countDown = new OrderCountdownHelper(orderStatusT, countDownTimeText);
        // The countdown string is parsed to a long and passed on with no unit conversion in this
        // method.
        countDown.startCountdown(Long.parseLong(countdownT));
        Log.d("LW", "time:" + countdownT + " orderStatus:" + orderStatusT);
    }
}
