/*
 * Extends the JS bridge web view so that every load sends an AppVersion header and the HTTP
 * client's cookies for that URL. Both loadUrl overloads and reload end in the header-taking
 * loadUrl. That method copies the NoHttp cookie store entries into the WebView CookieManager and
 * persists them before loading.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.yanzhenjie.nohttp.NoHttp;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import app.resource.common.util.StringUtils;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YSCBaseWebView extends BridgeWebView {

    public YSCBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The returned BridgeWebViewClient cancels every SSL error, so such pages never load.
     */
    @Override
    protected BridgeWebViewClient generateBridgeWebViewClient() {
        return new BridgeWebViewClient(this) {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        };
    }

    @Override
    public void reload() {
        // Loads the current URL again instead of a plain reload, so the header and cookies are
        // applied once more.
        loadUrl(this.getUrl());
    }

    @Override
    public void loadUrl(String url) {
        // Passes a new mutable map because the two-argument overload puts a header into it.
        this.loadUrl(url, new HashMap<>());
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // A map passed by a caller must be mutable, since AppVersion is put into it.
        if (additionalHttpHeaders == null) {
            additionalHttpHeaders = new HashMap<>();
        }

        URI uri = null;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        // If the URL fails to parse, no header or cookies are added, but the page still loads.
        if (uri != null) {
            additionalHttpHeaders.put("AppVersion", StringUtils.getVersionName(getContext()));
            List<HttpCookie> cookies = NoHttp.getInitializeConfig().getCookieManager().getCookieStore().get(uri);
            // Copy the HTTP client's cookies for this URL into the WebView
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            for (HttpCookie cookie : cookies) {
                // Each cookie is written as "name=value; path=...; domain=..." and set under its
                // own domain.
                String info = cookie.getName() + "=" + cookie.getValue() + "; path=" + cookie.getPath() + "; domain=" + cookie.getDomain();
                cookieManager.setCookie(cookie.getDomain(), info);
            }

            // On API 21 and later, flush persists the cookies; older versions sync through
            // CookieSyncManager.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.createInstance(NoHttp.getContext()).sync();
            }
        }

        super.loadUrl(url, additionalHttpHeaders);
    }
}
