/*
 * Receives one item as its list position and its string id.
 */
package com.quatevex.yishopseller.callback;

public interface IndexedCallback {
    void onItem(int position, String id);
}
