/*
 * Runs only the last runnable passed to postDelayed within the delay, on the thread whose looper
 * created the handler.
 */
package com.quatevex.yishopseller.Util;

import android.os.Handler;

/**
 * 防抖工具：只执行最后一次提交的任务
 */
public class Throttle {

    private final long delayMillis;
    private Handler handler = new Handler();

    public Throttle(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void postDelayed(Runnable runnable) {
        // Dropping every pending callback restarts the delay. With a 300 ms delay and calls 100 ms
        // apart, only the last call runs.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(runnable, delayMillis);
    }
}
