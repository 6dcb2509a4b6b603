/*
 * Stand-in for the Tencent LiteAV live-push SDK (com.tencent.rtmp, LiteAVSDK). Its pusher drives the
 * camera, encoder and RTMP streaming through native code that cannot load outside an Android
 * device, so this plain stand-in only lets the app run: it keeps the settings and the pushing
 * state and streams nothing. Only what the app calls is here.
 */
package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Told the pusher's events (negative codes are errors) and its network figures.
 */
public interface ITXLivePushListener {

    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
