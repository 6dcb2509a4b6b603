/*
 * Stand-in for JsBridge (com.github.lzyzsd:jsbridge). The library is not served by any registry
 * the build can reach, so this small working replacement carries its real names; only what the
 * app calls is here. The bridge runs over WebView.addJavascriptInterface (page to app) and
 * WebView.evaluateJavascript (replies back to the page).
 */
package com.github.lzyzsd.jsbridge;

/**
 * Handles one message sent by the page; replies through the given function.
 */
public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
