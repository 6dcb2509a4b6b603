/*
 * Derives display amounts from an order's money fields, which are held as strings.
 */
package com.quatevex.yishopseller.button;

import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;

public class OrderAmountHelper {

    //实付金额合计
    public static String calculateNetAmount(OrderInfoModel orderInfo) {
        // Each field is parsed as a double, so null throws NullPointerException and non-numeric
        // text throws NumberFormatException; the result is unrounded, e.g. "10", "5", "0" and "2"
        // give 10+5+0-2, which is "13.0".
        return String.valueOf(Double.parseDouble(orderInfo.money_paid) +
                Double.parseDouble(orderInfo.surplus) +
                Double.parseDouble(orderInfo.store_card_price) -
                Double.parseDouble(orderInfo.cash_back_amount));
    }

    //订单金额

    private static String getOrderAmount(OrderInfoModel mOrderInfoModel) {
        return mOrderInfoModel.order_amount;
    }
    public static String formatOrderAmount(OrderInfoModel mOrderInfoModel){
        // Formatting of the raw order_amount string is left to AppUtils.
        return  AppUtils.formatPrice(AppUtils.formatFloat2(getOrderAmount(mOrderInfoModel)));
    }

}
