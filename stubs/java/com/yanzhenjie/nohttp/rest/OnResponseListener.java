// Stands in for the NoHttp library (com.yanzhenjie.nohttp), which no registry serves.
// A small replacement written from the app's calls: the callbacks of a queued request.
package com.yanzhenjie.nohttp.rest;

/**
 * Called on the main thread, in this order: onStart, then onSucceed or onFailed, then onFinish.
 * "what" is the number the request was queued with. A cancelled request gets no further calls.
 */
public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
