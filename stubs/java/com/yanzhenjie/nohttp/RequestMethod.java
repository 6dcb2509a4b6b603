// Stands in for the NoHttp library (com.yanzhenjie.nohttp), which no registry serves.
// A small replacement written from the app's calls: the HTTP methods the app uses.
package com.yanzhenjie.nohttp;

/**
 * GET sends the parameters in the query string; POST sends them in the body.
 */
public enum RequestMethod {
    GET,
    POST
}
