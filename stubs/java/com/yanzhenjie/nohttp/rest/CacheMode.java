// Stands in for the NoHttp library (com.yanzhenjie.nohttp), which no registry serves.
// A small replacement written from the app's calls: the cache mode a request may carry.
package com.yanzhenjie.nohttp.rest;

/**
 * How a request would use a cached reply. This replacement keeps no cache: a request in any mode
 * goes to the network.
 */
public enum CacheMode {
    /** Network first; a cached reply only when the network fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
