/*
 * Stand-in for lib_zxing (com.uuzuche.lib_zxing, not served by any registry): the scan fragment.
 * Plain stand-in for the camera: it shows the given layout (preview surface and scan frame) but
 * opens no camera; it reports a normal camera start. A picture handed to onPreviewFrame is
 * decoded for real (zxing core, through CodeUtils) and the result goes to the analyze callback.
 * After a result, decoding waits until a message reaches getHandler() (the app sends
 * restart_preview), as a camera scan does.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {

    /** Told once the camera has started: null when it started, else the failure. */
    public interface CameraInitCallBack {
        void callBack(Exception e);
    }

    private CameraInitCallBack cameraInitCallBack;
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean decoding = true;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            decoding = true;
        }
    };

    public void setCameraInitCallBack(CameraInitCallBack callBack) {
        this.cameraInitCallBack = callBack;
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getArguments().getInt(CodeUtils.LAYOUT_ID), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraInitCallBack != null) {
            cameraInitCallBack.callBack(null);
        }
    }

    /**
     * One picture from the (absent) camera: decoded when scanning is on, then scanning pauses
     * until the handler gets a message.
     */
    public void onPreviewFrame(Bitmap frame) {
        if (!decoding || analyzeCallback == null) {
            return;
        }
        decoding = false;
        CodeUtils.analyzeBitmap(frame, analyzeCallback);
    }
}
