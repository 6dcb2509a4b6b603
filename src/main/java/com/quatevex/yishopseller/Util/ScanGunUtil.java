/*
 * Reports whether the device has a back or front camera by going through the camera list of the
 * old Camera API.
 */
package com.quatevex.yishopseller.Util;

import android.hardware.Camera;
import android.os.Build;

public class ScanGunUtil {
    private static boolean hasCameraFacing(int cameraFacing) {
        // Below Gingerbread the camera-info calls used here do not exist, so the method returns
        // false.
        if (ScanGunUtil.getSdkVersion() < Build.VERSION_CODES.GINGERBREAD) {
            return false;
        }

        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            // Returns at the first camera whose facing matches; with no cameras, the result is
            // false.
            if (cameraFacing == cameraInfo.facing) {
                return true;
            }
        }
        return false;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean hasBackCamera() {
        return hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    public static boolean hasCamera() {
        return hasBackCamera() || hasFrontCamera();
    }

    public static boolean hasFrontCamera() {
        return hasCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }
}
