/*
 * Gets one position fix from the AMap location SDK and copies it into the PrinterConfig singleton.
 * A single static client is created at class load, using PrinterConfig's appContext, and is set up
 * for one high-accuracy fix with an address. requestLocation installs a listener on that client
 * and starts it. The listener routes the result to the success or failure callback, then always
 * calls onLocationResult, then stops the client.
 */
package com.quatevex.yishopseller.Service;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.quatevex.yishopseller.Util.PrinterConfig;

public class LocationHelper {
    // 初始化定位
    private static final AMapLocationClient locationClient = new AMapLocationClient(PrinterConfig.getInstance().appContext); // 声明AMapLocationClient类对象

    static {
        // 获取默认的会话AMapLocationClientOption
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        locationOption.setOnceLocation(true);//设置单次定位
        locationOption.setNeedAddress(true);//设置返回地址信息
        // 设置Client的Option
        locationClient.setLocationOption(locationOption);
    }

    /**
     * 请求定位信息
     */
    public static void requestLocation(LocationCallback callback) {
        // A null location reaches neither onLocationSuccess nor onLocationFailed. Only
        // onLocationResult sees it, with null as its argument.
        locationClient.setLocationListener(location -> {
            if(location != null) {
                // 如果定位成功了，那么执行成功的回调
                if (location.getErrorCode()==0) {
                    // A fix whose latitude or longitude is exactly 0 counts as a failure, even
                    // when the error code is 0.
                    if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                        // Stored as strings, for example 31.23 becomes "31.23". The Log lines
                        // below read these values back from PrinterConfig.
                        PrinterConfig.getInstance().latitude = location.getLatitude() + "" ;
                        PrinterConfig.getInstance().longitude = location.getLongitude() + "" ;
                        PrinterConfig.getInstance().city = location.getCity();
                        Log.d("Location", "onLocationChanged: lat=" + PrinterConfig.getInstance().latitude);
                        Log.d("Location", "onLocationChanged: lng=" + PrinterConfig.getInstance().longitude);
                        if (callback != null) {
                            callback.onLocationSuccess(location);
                        }
                    }else {
                        if (callback != null) {
                            callback.onLocationFailed(location);
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onLocationFailed(location);
                    }
                }
            }
            // 执行回调
            if (callback != null) {
                callback.onLocationResult(location);
            }
            // 定位结束后马上停止定位
            locationClient.stopLocation();
        });
        // 立即定位
        locationClient.startLocation();
    }

    /**
     * A caller receives onLocationResult every time, plus at most one of onLocationSuccess or
     * onLocationFailed before it.
     */
    public interface LocationCallback{
        void onLocationResult(AMapLocation location);
        void onLocationFailed(AMapLocation location);
        void onLocationSuccess(AMapLocation location);

        /**
         * Leaves onLocationResult abstract, so subclasses must implement it, while the other two
         * callbacks do nothing by default.
         */
        abstract class LocationCallbackAdapter implements LocationCallback{

            @Override
            public void onLocationFailed(AMapLocation location) {
                // 空实现
            }

            @Override
            public void onLocationSuccess(AMapLocation location) {
                // 空实现
            }
        }
    }
}
