/*
 * Wraps an AMap location client that requests a single high-accuracy fix with address data and
 * mock locations disabled. Each result passes through handleLocation. A valid fix has its
 * coordinates and city stored as strings in the shared PrinterConfig singleton, and the optional
 * callback receives a report. Binding to a LifecycleOwner stops the client and drops the callback
 * and the client on destroy.
 */
package com.quatevex.yishopseller.Util;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.quatevex.yishopseller.Application.CommonApplication;

public class LocationUtils implements LifecycleObserver {
    private LocationCallback callback;
    private AMapLocationClient locationClient;

    public LocationUtils() {
        this.locationClient = new AMapLocationClient(CommonApplication.getInstance().getApplicationContext());
        this.locationClient.setLocationListener(aMapLocation -> handleLocation(aMapLocation));
        setupLocationOption();
    }

    private void setupLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per startLocating call; call it again to get another reading.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setMockEnable(false);
        this.locationClient.setLocationOption(option);
    }

    private void handleLocation(AMapLocation location) {
        if (location != null) {
            Log.d("Location", "Code:" + location.getErrorCode());
            if ((location.getErrorCode() == 0)) {
                // A fix whose latitude or longitude is exactly 0.0 goes to onFailed even when the
                // error code is 0.
                if (!(location.getLatitude() != 0.0 && location.getLongitude() != 0.0)) {
                    if (this.callback != null) {
                        this.callback.onFailed(location);
                    }
                } else {
                    // Stored as decimal strings by concatenation, e.g. 31.2 becomes "31.2"; each
                    // successful fix overwrites the singleton's values.
                    PrinterConfig.getInstance().latitude = location.getLatitude() + "";
                    PrinterConfig.getInstance().longitude = location.getLongitude() + "";
                    PrinterConfig.getInstance().city = location.getCity();
                    Log.d("Location", "onLocationChanged: lat=" + PrinterConfig.getInstance().latitude);
                    Log.d("Location", "onLocationChanged: lng=" + PrinterConfig.getInstance().longitude);
                    Log.d("Location", "onLocationChanged: city=" + PrinterConfig.getInstance().city);
                    if (this.callback != null) {
                        this.callback.onSuccess(location);
                    }
                }
            } else if (this.callback != null) {
                this.callback.onFailed(location);
            }
        }
        // onFinished runs after both success and failure and receives null when no location was
        // delivered.
        if (this.callback != null) {
            this.callback.onFinished(location);
        }
    }

    public LocationUtils setCallback(LocationCallback callback2) {
        this.callback = callback2;
        return this;
    }

    public LocationUtils bindLifecycle(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().addObserver(this);
        return this;
    }

    public void startLocating() {
        this.locationClient.startLocation();
    }

    public void stopLocating() {
        this.locationClient.stopLocation();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestory() {
        stopLocating();
        this.callback = null;
        this.locationClient = null;
    }

    public interface LocationCallback {
        void onFinished(AMapLocation aMapLocation);

        void onSuccess(AMapLocation aMapLocation);

        void onFailed(AMapLocation aMapLocation);

        /**
         * Supplies empty onSuccess and onFailed, so subclasses must still implement onFinished.
         */
        abstract class LocationCallbackAdapter implements LocationCallback {
            @Override
            public void onFailed(AMapLocation location) {
            }

            @Override
            public void onSuccess(AMapLocation location) {
            }
        }
    }
}
