/*
 * Hands out the CommonApplication singleton as a Context, so code with no Activity at hand can
 * still reach app-wide services.
 */
package com.quatevex.yishopseller.View.widget.network;

import android.content.Context;

import com.quatevex.yishopseller.Application.CommonApplication;

/**
 * 用来提供上下文对象
 */
public class AppContextProvider {

    public static Context getAppContext() {
        return CommonApplication.getInstance();
    }
}
