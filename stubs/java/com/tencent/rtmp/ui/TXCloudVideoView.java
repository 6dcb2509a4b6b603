/*
 * Stand-in for the Tencent LiteAV live-push SDK (com.tencent.rtmp, LiteAVSDK). Its pusher drives the
 * camera, encoder and RTMP streaming through native code that cannot load outside an Android
 * device, so this plain stand-in only lets the app run: it keeps the settings and the pushing
 * state and streams nothing. Only what the app calls is here.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view the camera preview is drawn in. The stand-in draws nothing in it.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
