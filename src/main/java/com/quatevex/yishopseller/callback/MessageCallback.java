/*
 * Receives a single text message.
 */
package com.quatevex.yishopseller.callback;

public interface MessageCallback {

    void onMessage(String msg);
}
