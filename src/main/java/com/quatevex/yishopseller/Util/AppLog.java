/*
 * Thin wrapper over android.util.Log in which every method first checks AppContext.isDebuggable()
 * and logs nothing when it is false. logMessage always uses one fixed tag, while the others take
 * the caller's tag and log at debug, error, info or warning level.
 */
package com.quatevex.yishopseller.Util;

import android.util.Log;

import app.resource.common.util.StringUtils;

import com.quatevex.yishopseller.button.AppContext;

public class AppLog {
    public static void logMessage(String info) {
        if (!AppContext.isDebuggable()) {
            return;
        }

        // An empty message is still logged, as the text "null". logDebug drops such messages
        // instead.
        if (!StringUtils.isEmpty(info)) {
            Log.d("Log:-------:", info);
        } else {
            Log.d("Log:-------:", "null");
        }
    }

    public static void logDebug(String tag, String info) {
        if (!AppContext.isDebuggable()) {
            return;
        }

        if (StringUtils.isEmpty(info)) {
            return;
        }

        Log.d(tag, info);
    }

    public static void logError(String tag, String info) {
        if (!AppContext.isDebuggable()) {
            return;
        }
        Log.e(tag, info);
    }

    public static void logInfo(String tag, String info) {
        if (!AppContext.isDebuggable()) {
            return;
        }
        Log.i(tag, info);
    }

    public static void logWarning(String tag, String info) {
        if (!AppContext.isDebuggable()) {
            return;
        }
        Log.w(tag, info);
    }

}
