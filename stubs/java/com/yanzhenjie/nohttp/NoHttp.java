// Stands in for the NoHttp library (com.yanzhenjie.nohttp), which no registry serves.
// A small replacement written from the app's calls: set-up, request queues and image requests.
package com.yanzhenjie.nohttp;

import android.content.Context;
import android.graphics.Bitmap;

import com.yanzhenjie.nohttp.rest.ImageRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import java.net.CookieHandler;

/**
 * Entry point of the HTTP client. initialize runs once from the application; it keeps the
 * application context and installs the client's cookie manager as the process default, so every
 * request (and the WebView copy in YSCBaseWebView) shares the login session cookies.
 */
public class NoHttp {

    /** Worker threads of a queue made without a size. */
    private static final int DEFAULT_THREAD_POOL_SIZE = 3;

    private static Context sContext;
    private static InitializationConfig sInitializeConfig;
    private static RequestQueue sRequestQueueInstance;

    private NoHttp() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
        sInitializeConfig = new InitializationConfig();
        CookieHandler.setDefault(sInitializeConfig.getCookieManager());
    }

    public static Context getContext() {
        return sContext;
    }

    public static InitializationConfig getInitializeConfig() {
        return sInitializeConfig;
    }

    public static RequestQueue newRequestQueue() {
        return newRequestQueue(DEFAULT_THREAD_POOL_SIZE);
    }

    /**
     * A queue running at most threadPoolSize requests at once; with 1 they run one at a time in
     * the order added.
     */
    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }

    /** The one shared queue, made on first use. */
    public static synchronized RequestQueue getRequestQueueInstance() {
        if (sRequestQueueInstance == null) {
            sRequestQueueInstance = newRequestQueue();
        }
        return sRequestQueueInstance;
    }

    /** A GET request whose reply body is decoded into a Bitmap. */
    public static Request<Bitmap> createImageRequest(String url) {
        return new ImageRequest(url, RequestMethod.GET);
    }
}
