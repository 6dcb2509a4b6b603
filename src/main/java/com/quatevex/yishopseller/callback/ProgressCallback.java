/*
 * Receives progress updates as a string value.
 */
package com.quatevex.yishopseller.callback;

@SuppressWarnings("unused")
public interface ProgressCallback {

    void onProgress(String value);
}
