// Stands in for the NoHttp library (com.yanzhenjie.nohttp), which no registry serves.
// A small replacement written from the app's calls: the settings made by NoHttp.initialize.
package com.yanzhenjie.nohttp;

import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Settings of the client. The cookie manager holds every cookie the server sets and accepts them
 * from any host, so the session set by one host of the shop is kept.
 */
public class InitializationConfig {

    private final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    InitializationConfig() {
    }

    public CookieManager getCookieManager() {
        return cookieManager;
    }
}
