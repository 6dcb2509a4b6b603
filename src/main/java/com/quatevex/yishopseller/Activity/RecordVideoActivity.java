package com.quatevex.yishopseller.Activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.View.BothWayProgressBar;

import lib.common.core.fragment.CommonBaseFragment;

/**
 * 录制视频界面。The views are bound by RecordVideoActivity_ViewBinding; nothing in the app opens
 * this screen (short videos are recorded in TranscribeVideoFragment).
 */
public class RecordVideoActivity extends BaseCommonActivity {
    SurfaceView mSurfaceView;
    BothWayProgressBar mProgressBar;
    View mStartButton;
    TextView mTvTip;

    @Override
    protected CommonBaseFragment createFragment() {
        return null;
    }
}
