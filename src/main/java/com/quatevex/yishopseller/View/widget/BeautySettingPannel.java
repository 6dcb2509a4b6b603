/*
 * Frame layout that only keeps the live pusher passed to setLivePusher; it holds no other state
 * and applies nothing itself.
 */
package com.quatevex.yishopseller.View.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.TXLivePusher;

/**
 * 直播美颜设置面板，设置作用于传入的推流器
 */
public class BeautySettingPannel extends FrameLayout {
    private TXLivePusher livePusher;

    public BeautySettingPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLivePusher(TXLivePusher livePusher) {
        this.livePusher = livePusher;
    }
}
