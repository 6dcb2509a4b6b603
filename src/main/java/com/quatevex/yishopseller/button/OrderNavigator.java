/*
 * Opens order-related screens and styles order action buttons. Each open method packs order or
 * delivery ids and a title into a Bundle and passes it, with a fragment or screen class, to
 * Navigator.startShellActivityWithBundle. bindButton and bindButtonWithState copy a ButtonModel's
 * name onto a TextView and set an AppUtils view state for the action. They also record the list
 * position and attach the caller's click listener. orderType is static state that callers assign
 * before openAssignOrder reads it.
 */
package com.quatevex.yishopseller.button;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Fragment.AssignOrderFragment;
import com.quatevex.yishopseller.Fragment.BatchRefundFragment;
import com.quatevex.yishopseller.Fragment.EditPriceOrdersFragment;
import com.quatevex.yishopseller.Fragment.EditShippingFragment;
import com.quatevex.yishopseller.Fragment.OrderLogisticsListFragment;
import com.quatevex.yishopseller.ResponseModel.Order.ButtonModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.constant.ParamKey;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class OrderNavigator {

    /**
     * Read only by openAssignOrder and sent as KEY_TYPE. It holds whatever value was last assigned
     * and is shared by all callers.
     */
    public static int orderType;

    public static void openAssignOrder(Activity activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ORDER_ID.getKeyName(), id);
        bundle.putInt(ParamKey.KEY_TYPE.getKeyName(), orderType);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), activity.getString(R.string.assignOrder));
        Navigator.startShellActivityWithBundle(activity, AssignOrderFragment.class, bundle);
    }

    public static void openBatchRefund(Activity activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ORDER_ID.getKeyName(), id);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), activity.getString(R.string.batchRefund));
        Navigator.startShellActivityWithBundle(activity, BatchRefundFragment.class, bundle);
    }

    public static void openLogisticsList(Activity activity, String orderId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ORDER_ID.getKeyName(), orderId);
        // The same order id is stored under the order, delivery and generic id keys.
        bundle.putString(ParamKey.KEY_DELIVERY_ID.getKeyName(), orderId);
        bundle.putString(ParamKey.KEY_ID.getKeyName(), orderId);
        bundle.putString(ParamKey.KEY_ORDER_LOGISTICS_TYPE.getKeyName(), type);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), activity.getString(R.string.logisticsService));
        Navigator.startShellActivityWithBundle(activity, OrderLogisticsListFragment.class, bundle);
    }

    public static void openEditPrice(Activity activity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ORDER_ID.getKeyName(), orderId);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), activity.getString(R.string.edit_price));
        Navigator.startShellActivityWithBundle(activity, EditPriceOrdersFragment.class, bundle);
    }

    public static void openEditShipping(Activity activity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ORDER_ID.getKeyName(), orderId);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), activity.getString(R.string.editWaybill));
        Navigator.startShellActivityWithBundle(activity, EditShippingFragment.class, bundle);
    }

    /**
     * Opens the same fragment as openEditShipping, but keyed by a delivery id: only
     * KEY_DELIVERY_ID is set, with no order id.
     */
    public static void openEditShippingByDelivery(Activity activity, String delivId) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_DELIVERY_ID.getKeyName(), delivId);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), activity.getString(R.string.editWaybill));
        Navigator.startShellActivityWithBundle(activity, EditShippingFragment.class, bundle);
    }

    /**
     * The caller chooses the target class; the title is a fixed Chinese string rather than a
     * string resource.
     */
    public static void openOrderDetail(Activity activity, Class<?> cls, String id) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ID.getKeyName(), id);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "订单详情");
        Navigator.startShellActivityWithBundle(activity, cls, bundle);
    }

    /**
     * Every button bound here gets the same VIEW_TYPE_MORE state whatever its code, and its code
     * is stored as the view tag.
     */
    public static void bindButton(ButtonModel b, TextView btn, int index, View.OnClickListener listener) {
        btn.setText(b.name);
        AppUtils.setViewState(btn, ViewType.VIEW_TYPE_MORE);
        AppUtils.setViewTag(btn, b.code);
        StringUtils.setViewPosition(btn, index);
        btn.setOnClickListener(listener);
    }

    /**
     * Maps a ButtonModel code to an AppUtils view state and, when isButtonHorizontal is true, to
     * text colour and background. Unlike bindButton it sets no view tag. Codes not listed reach
     * the default case and get no view state here, so the view keeps whatever state it already
     * had.
     */
    public static void bindButtonWithState(ButtonModel b, TextView btn, int index, OrderInfoModel order, View.OnClickListener listener, boolean isButtonHorizontal) {

        // The plain horizontal look is applied before the switch. Cases needing a red frame, or a
        // disabled look with white text on a gray or unable frame, overwrite it afterward, so this
        // block must stay ahead of the switch.
        if (isButtonHorizontal) {
            btn.setTextColor(btn.getContext().getColor(R.color.colorTwo));
            btn.setBackgroundResource(R.drawable.shape_rectangle_gray_frame_white_background);
        }

        btn.setText(b.name);
        // A switch on a null String throws NullPointerException, so b.code must be set.
        switch (b.code) {
            case "cancel_order":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_CLOSE_ORDER);
                break;
            case "to_revision":
                if (isButtonHorizontal) {
                    btn.setTextColor(Color.parseColor("#f23030"));
                    btn.setBackgroundResource(R.drawable.shape_rectangle_frame_red);
                }
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_TO_REVISION);
                break;
            case "get_pay":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_GET_PAY);
                break;
            case "to_ship":
                if (isButtonHorizontal) {
                    btn.setTextColor(Color.parseColor("#f23030"));
                    btn.setBackgroundResource(R.drawable.shape_rectangle_frame_red);
                }
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_TO_DELIVERY);
                break;
            case "audit_cancel_order":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_APPLY_FOR_CANCEL_ORDER);
                break;
            case "refuse_order":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_REFUSE_ORDER);
                break;
            case "delete_order":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_DELETE);
                break;
            case "print_order":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_PRINT);
                break;
            case "edit_shipping":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_EDIT_SHIPPING);
                break;
            case "app_send_delivery_message":
                // Replaces the server-provided name with a fixed label.
                btn.setText("到货");
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_NOTICE);
                break;
            case "batch_after_sale":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_AFTER_SALE);
                break;
            case "batch_refund_order":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_BATCH_REFUND);
                break;
            case "arrival_reminder":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_ARRIVAL_REMINDER);
                break;
            case "assign_order":
                // groupon_status "0" and "2" each block assignment with its own view state and a
                // gray look. Any other status, a missing status, or an order AppUtils treats as
                // empty falls through to normal assignment.
                if (!AppUtils.isEmptyObject(order) && !StringUtils.isEmpty(order.groupon_status) && order.groupon_status.equals("0")) {
                    if (isButtonHorizontal) {
                        btn.setTextColor(Color.parseColor("#ffffff"));
                        btn.setBackgroundResource(R.drawable.shape_rect_gray);
                    }
                    AppUtils.setViewState(btn, ViewType.VIEW_TYPE_GROUPING_CANT_ASSIGN_ORDER);

                } else if (!AppUtils.isEmptyObject(order) && !StringUtils.isEmpty(order.groupon_status) && order.groupon_status.equals("2")) {
                    if (isButtonHorizontal) {
                        btn.setTextColor(Color.parseColor("#ffffff"));
                        btn.setBackgroundResource(R.drawable.shape_rect_gray);
                    }
                    AppUtils.setViewState(btn, ViewType.VIEW_TYPE_GROUP_FAILED_CANT_ASSIGN_ORDER);

                } else {

                    AppUtils.setViewState(btn, ViewType.VIEW_TYPE_ASSIGN_ORDER);
                }

                break;
            case "unassign_order":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_CANCEL_ASSIGNED);
                break;
            case "separate_ship":
                // Because && binds tighter than ||, this reads: order is null, or the order has
                // groupon_status "1", or order_type is not 6. A null order short-circuits before
                // order.order_type is read. Example: order_type 6 with status "0" makes all three
                // false and reaches the disabled branch, while order_type 3 with status "0" passes
                // on the last test.
                if (order == null || !AppUtils.isEmptyObject(order) && !StringUtils.isEmpty(order.groupon_status) && order.groupon_status.equals("1") || order.order_type != 6) {
                    if (isButtonHorizontal) {
                        btn.setTextColor(Color.parseColor("#f23030"));
                        btn.setBackgroundResource(R.drawable.shape_rectangle_frame_red);
                    }
                    AppUtils.setViewState(btn, ViewType.VIEW_TYPE_PART_TO_SHIP);

                } else {
                    // Reached only for orders of type 6 whose groupon status is not "1".
                    if (isButtonHorizontal) {
                        btn.setTextColor(Color.parseColor("#ffffff"));
                        btn.setBackgroundResource(R.drawable.shape_rectangle_frame_unable);
                    }
                    AppUtils.setViewState(btn, ViewType.VIEW_TYPE_GROUPING_CANT_DELIVERY);
                }
                break;
            case "delay_order":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_DELAY_ORDER);
                break;
            case "invoice_close":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_INVOICE_CANCEL);
                break;
            case "quick_ship":

                // Uses the same groupon_status checks as assign_order to pick two disabled
                // delivery states. Otherwise the button gets the red look and the to_ship view
                // state.
                if (!AppUtils.isEmptyObject(order) && !StringUtils.isEmpty(order.groupon_status) && order.groupon_status.equals("0")) {
                    if (isButtonHorizontal) {
                        btn.setTextColor(Color.parseColor("#ffffff"));
                        btn.setBackgroundResource(R.drawable.shape_rectangle_frame_unable);
                    }
                    AppUtils.setViewState(btn, ViewType.VIEW_TYPE_GROUPING_CANT_DELIVERY);

                } else if (!AppUtils.isEmptyObject(order) && !StringUtils.isEmpty(order.groupon_status) && order.groupon_status.equals("2")) {
                    if (isButtonHorizontal) {
                        btn.setTextColor(Color.parseColor("#ffffff"));
                        btn.setBackgroundResource(R.drawable.shape_rectangle_frame_unable);
                    }
                    AppUtils.setViewState(btn, ViewType.VIEW_TYPE_GROUP_FAILED_CANT_DELIVERY);

                } else {
                    if (isButtonHorizontal) {
                        btn.setTextColor(Color.parseColor("#f23030"));
                        btn.setBackgroundResource(R.drawable.shape_rectangle_frame_red);
                    }
                    AppUtils.setViewState(btn, ViewType.VIEW_TYPE_TO_DELIVERY);
                }

                break;
            case "quick_revision":
                if (isButtonHorizontal) {
                    btn.setTextColor(Color.parseColor("#f23030"));
                    btn.setBackgroundResource(R.drawable.shape_rectangle_frame_red);
                }
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_QUICK_REVISION);
                break;

            case "take":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_TAKE_ORDER);
                break;

            case "change_order":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_CHANGE_ORDER);
                break;

            case "view_logistics":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_VIEW_LOGISTICS);
                break;

            case "remark":
                AppUtils.setViewState(btn, ViewType.VIEW_TYPE_ORDER_REMARK);
                break;
            default:
                break;
        }
        // Position and listener are set for every code, including codes that matched no case.
        StringUtils.setViewPosition(btn, index);
        btn.setOnClickListener(listener);
    }

    /**
     * The class comes first here, unlike the other open methods. The order id is stored under both
     * KEY_ID and KEY_ORDER_ID, with a fixed Chinese title.
     */
    public static void openDelivery(Class<?> cls, Activity activity, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamKey.KEY_ID.getKeyName(), orderId);
        bundle.putString(ParamKey.KEY_ORDER_ID.getKeyName(), orderId);
        bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "去发货");
        Navigator.startShellActivityWithBundle(activity, cls, bundle);
    }
}
