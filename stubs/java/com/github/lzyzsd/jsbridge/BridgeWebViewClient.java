/*
 * Stand-in for JsBridge (com.github.lzyzsd:jsbridge). The library is not served by any registry
 * the build can reach, so this small working replacement carries its real names; only what the
 * app calls is here. The bridge runs over WebView.addJavascriptInterface (page to app) and
 * WebView.evaluateJavascript (replies back to the page).
 */
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Puts the page side of the bridge (window.WebViewJavascriptBridge) into every page that finishes
 * loading.
 */
public class BridgeWebViewClient extends WebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridgeScript();
    }
}
