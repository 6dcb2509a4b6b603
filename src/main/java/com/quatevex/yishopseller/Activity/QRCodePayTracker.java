package com.quatevex.yishopseller.Activity;

import com.quatevex.yishopseller.refcount.GlobalRefCounter;

/**
 * Tracks the QR-code payment requests in flight: QRCodePayFragment and QRCodePriceSetFragment
 * acquire the global counter when they send one (clearSession) and release it when it is
 * answered (checkLogin).
 */
public class QRCodePayTracker {

    /**
     * Releases the global counter until it is idle, so requests of an earlier session that were
     * never answered no longer count.
     */
    public static void reset() {
        while (!GlobalRefCounter.getCounter().isIdleNow()) {
            GlobalRefCounter.release();
        }
    }
}
