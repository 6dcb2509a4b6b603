/*
 * Stand-in for the Tencent LiteAV live-push SDK (com.tencent.rtmp, LiteAVSDK). Its pusher drives the
 * camera, encoder and RTMP streaming through native code that cannot load outside an Android
 * device, so this plain stand-in only lets the app run: it keeps the settings and the pushing
 * state and streams nothing. Only what the app calls is here.
 */
package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * Settings of a live push; kept as given.
 */
public class TXLivePushConfig {

    private boolean touchFocus = true;
    private int videoEncodeGop;
    private boolean frontCamera = true;
    /** Seconds the pause picture is pushed for, and the pictures per second while paused. */
    private int pauseTime;
    private int pauseFps;
    private Bitmap pauseImg;
    private int pauseFlag;

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }

    public void setVideoEncodeGop(int gop) {
        this.videoEncodeGop = gop;
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public void setPauseImg(int time, int fps) {
        this.pauseTime = time;
        this.pauseFps = fps;
    }

    public void setPauseImg(Bitmap bitmap) {
        this.pauseImg = bitmap;
    }

    public void setPauseFlag(int flag) {
        this.pauseFlag = flag;
    }
}
