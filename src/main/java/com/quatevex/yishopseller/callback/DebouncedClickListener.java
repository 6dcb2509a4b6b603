/*
 * Drops any click within one second of the last accepted click and forwards the rest to
 * onDebouncedClick.
 */
package com.quatevex.yishopseller.callback;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        // lastClickTime starts at 0, so the first click passes; a second click 600 ms after an
        // accepted one is dropped, and one 1200 ms after passes.
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            onDebouncedClick(v);
        }

    }

    public abstract void onDebouncedClick(View v);
}
