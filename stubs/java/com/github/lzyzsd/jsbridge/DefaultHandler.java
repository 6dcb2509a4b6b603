/*
 * Stand-in for JsBridge (com.github.lzyzsd:jsbridge). The library is not served by any registry
 * the build can reach, so this small working replacement carries its real names; only what the
 * app calls is here. The bridge runs over WebView.addJavascriptInterface (page to app) and
 * WebView.evaluateJavascript (replies back to the page).
 */
package com.github.lzyzsd.jsbridge;

/**
 * Takes the messages no named handler is registered for, and answers them with an empty reply.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
