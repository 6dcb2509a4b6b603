/*
 * Shows a countdown in a TextView for an order, rewriting the text every second with the remaining
 * time and a message that depends on the order status. Only one timer is kept; startCountdown
 * replaces it, and cancelTimer stops it, e.g. when the view is going away.
 */
package com.quatevex.yishopseller.support;

import android.os.CountDownTimer;
import android.text.Html;
import android.widget.TextView;

import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DateUtil;

/**
 * 订单倒计时Helper
 */
public class OrderCountdownHelper {
    private CountDownTimer countDownTimer;     //倒计时显示
    private final String orderStatus;
    private final TextView statusView;

    public OrderCountdownHelper(String orderStatus, TextView statusView) {
        this.orderStatus = orderStatus;
        this.statusView = statusView;
    }

    /**
     * 取消倒计时
     */
    public void cancelTimer() {
        // The null check lets cancelTimer be called before any countdown has started.
        if (!AppUtils.isEmptyObject(this.countDownTimer)) {
            this.countDownTimer.cancel();
        }
    }

    /**
     * 配置倒计时
     */
    public void startCountdown(long endTime) {
        // Each call cancels the previous timer and creates a new one, kept for cancelTimer.
        cancelTimer();
        // endTime is taken in seconds and turned into milliseconds with a one-second tick, so 90
        // gives a 90000 ms countdown.
        this.countDownTimer = new CountDownTimer(endTime * 1000L, 1000L) {
                String text = "";

                @Override
                public void onTick(long millisUntilFinished) {
                    // "shipped", "pending" and "scramble" each get their own wording; any other
                    // status gets the payment message.
                    if (orderStatus.equals("shipped")) {
                        text = "还有<font color='#F23030'>" + DateUtil.formatDuration(millisUntilFinished) + " </font>来确认收货，超时订单将自动确认收货";
                    } else if (orderStatus.equals("pending")) {
                        text = "还有<font color='#F23030'>" + DateUtil.formatDuration(millisUntilFinished) + " </font>来接单，超时将自动关闭";
                    } else if (orderStatus.equals("scramble")) {
                        text = "还有<font color='#F23030'>" + DateUtil.formatDuration(millisUntilFinished) + " </font>来抢单，超时将自动取消指派！";
                    } else {
                        text = "还有<font color='#F23030'>" + DateUtil.formatDuration(millisUntilFinished) + " </font>来付款，超时将自动关闭";
                    }

                    // Html.fromHtml is needed so that the font tag paints the remaining time red.
                    statusView.setText(Html.fromHtml(text));
                }

                // Nothing happens at the end, so the text from the last tick stays shown.
                @Override
                public void onFinish() {
                }
            }.start();
    }
}
