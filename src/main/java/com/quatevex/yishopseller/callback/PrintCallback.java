/*
 * Signals that printing started, then reports the result as a code and a description.
 */
package com.quatevex.yishopseller.callback;

@SuppressWarnings("unused")
public interface PrintCallback {


    void onPrintStart();

    void onPrintResult(String code, String desc);
}
