/*
 * Stand-in for the Tencent LiteAV live-push SDK (com.tencent.rtmp, LiteAVSDK). Its pusher drives the
 * camera, encoder and RTMP streaming through native code that cannot load outside an Android
 * device, so this plain stand-in only lets the app run: it keeps the settings and the pushing
 * state and streams nothing. Only what the app calls is here.
 */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Pushes the camera to an RTMP address. The stand-in keeps its settings and whether it is
 * pushing; no picture or sound leaves the device and no events are reported.
 */
public class TXLivePusher {

    private final Context context;
    private TXLivePushConfig config;
    private ITXLivePushListener pushListener;
    private TXCloudVideoView previewView;
    private String pushUrl;
    private boolean pushing;
    private boolean paused;
    private boolean frontCamera = true;
    private boolean mirror;

    public TXLivePusher(Context context) {
        this.context = context;
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.pushListener = listener;
    }

    /**
     * Picks a preset resolution and bit rate. The stand-in encodes nothing, so there is nothing to
     * set.
     */
    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
    }

    public void startCameraPreview(TXCloudVideoView view) {
        this.previewView = view;
    }

    public void stopCameraPreview(boolean isNeedClearLastImg) {
        this.previewView = null;
    }

    /**
     * Starts pushing to url; 0 means started.
     */
    public int startPusher(String url) {
        this.pushUrl = url;
        this.pushing = true;
        this.paused = false;
        return 0;
    }

    public void stopPusher() {
        this.pushing = false;
        this.paused = false;
    }

    public void pausePusher() {
        this.paused = true;
    }

    public void resumePusher() {
        this.paused = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean setMirror(boolean enable) {
        this.mirror = enable;
        return true;
    }

    /**
     * Background music calls; the stand-in plays no music.
     */
    public boolean stopBGM() {
        return true;
    }

    public boolean pauseBGM() {
        return true;
    }

    public boolean resumeBGM() {
        return true;
    }

    public void stopScreenCapture() {
    }
}
