/*
 * Stand-in for JsBridge (com.github.lzyzsd:jsbridge). The library is not served by any registry
 * the build can reach, so this small working replacement carries its real names; only what the
 * app calls is here. The bridge runs over WebView.addJavascriptInterface (page to app) and
 * WebView.evaluateJavascript (replies back to the page).
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page can call handlers registered by name:
 * WebViewJavascriptBridge.callHandler(name, data, callback) on the page runs the handler of that
 * name (or the default handler) on the main thread, and the handler's reply reaches the callback.
 */
public class BridgeWebView extends WebView {

    /**
     * Name under which the app-side object is added to the page.
     */
    private static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    /**
     * Page side of the bridge. Keeps the page's callbacks by id until the app replies.
     */
    private static final String BRIDGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},seq=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){"
            + "var id='';"
            + "if(typeof callback==='function'){id='cb_'+(++seq);callbacks[id]=callback;}"
            + "var text=(data===undefined||data===null)?'':(typeof data==='string'?data:JSON.stringify(data));"
            + NATIVE_NAME + ".send(name||'',text,id);},"
            + "send:function(data,callback){this.callHandler('',data,callback);},"
            + "_reply:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}"
            + "};"
            + "var event=document.createEvent('Events');"
            + "event.initEvent('WebViewJavascriptBridgeReady');"
            + "event.bridge=window.WebViewJavascriptBridge;"
            + "document.dispatchEvent(event);"
            + "})();";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(generateBridgeWebViewClient());
    }

    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    void injectBridgeScript() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
    }

    /**
     * Runs a message from the page on the main thread.
     */
    private void dispatch(String handlerName, String data, String callbackId) {
        BridgeHandler handler = messageHandlers.get(handlerName);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler == null) {
            return;
        }
        CallBackFunction function = reply -> {
            if (callbackId == null || callbackId.isEmpty()) {
                return;
            }
            String script = "WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + ","
                    + JSONObject.quote(reply == null ? "" : reply) + ");";
            mainHandler.post(() -> evaluateJavascript(script, null));
        };
        handler.handler(data, function);
    }

    /**
     * The object the page calls; its calls come on a background thread.
     */
    private class NativeSide {

        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            mainHandler.post(() -> dispatch(handlerName, data, callbackId));
        }
    }
}
