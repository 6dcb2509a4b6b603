// Stands in for the NoHttp library (com.yanzhenjie.nohttp), which no registry serves.
// A small replacement written from the app's calls: the outcome of one request.
package com.yanzhenjie.nohttp.rest;

/**
 * What a request ended with: the parsed reply body on success, the exception on failure. A reply
 * with any HTTP status counts as success once its body is parsed; failure means no reply (no
 * network, timeout) or a body that could not be parsed.
 */
public class Response<T> {

    private final int responseCode;
    private final T result;
    private final Exception exception;

    Response(int responseCode, T result, Exception exception) {
        this.responseCode = responseCode;
        this.result = result;
        this.exception = exception;
    }

    /** The parsed body; null when the request failed. */
    public T get() {
        return result;
    }

    /** Why the request failed; null on success. */
    public Exception getException() {
        return exception;
    }

    /** The HTTP status, or -1 when no reply came. */
    public int responseCode() {
        return responseCode;
    }

    boolean isSucceed() {
        return exception == null;
    }
}
