/*
 * Receives either a pair of strings or a single string.
 */
package com.quatevex.yishopseller.callback;

public interface TextCallback {
    void onTextPair(String value1, String value2);

    void onText(String text);
}
