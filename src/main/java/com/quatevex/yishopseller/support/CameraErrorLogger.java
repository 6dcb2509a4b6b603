/*
 * Logs each camera error code reported by the Android camera to the error log under a fixed tag.
 */
package com.quatevex.yishopseller.support;

import android.hardware.Camera;
import android.util.Log;

/**
 * 相机错误回调，输出错误日志
 */
public class CameraErrorLogger implements Camera.ErrorCallback {
    @Override
    public void onError(int error, Camera camera) {
        Log.e("CameraErrorCallback", "Encountered an unexpected camera error: " + error);
    }
}
