/*
 * Receives a whole list of strings in one call.
 */
package com.quatevex.yishopseller.callback;

import java.util.List;

public interface ListCallback {
    void onList(List<String> items);
}
