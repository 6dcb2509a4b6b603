/*
 * Single no-argument signal that an operation has finished.
 */
package com.quatevex.yishopseller.callback;

public interface DoneCallback {
    void onDone();
}
