/*
 * Reports an outcome as either a typed result or an error message.
 */
package com.quatevex.yishopseller.callback;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(String msg);
}
