/*
 * Checks whether the device has an active network that is either connected or still connecting.
 */
package com.quatevex.yishopseller.View.widget.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 判断网络是否可用
     *
     * @param context 上下文对象
     * @return boolean 类型的返回值, true 为可用, false 为不可用
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can yield null here, and that is reported as no network.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no default network, so the result is false; a network
        // that is still connecting already counts as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
}
