/*
 * Receives a message tagged with a string key.
 */
package com.quatevex.yishopseller.callback;

public interface StatusCallback {

    void onStatus(String key, String msg);
}
