/*
 * Records a video while the shoot button is held and returns the file path to the caller. A press
 * starts the recorder. On release, a long enough recording finishes through the handler, which
 * stops recording, puts the file's absolute path in the result Intent and closes the fragment. A
 * recording whose time count is 1 or less is instead deleted and stopped, and a too-short toast is
 * shown. The callback given to the recorder takes the same handler route, and onDestroy removes
 * pending messages so no result is set after the fragment is gone.
 */
package com.quatevex.yishopseller.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseFragment;
import com.quatevex.yishopseller.Util.RecordVideo;
import com.quatevex.yishopseller.constant.ParamKey;

public class TranscribeVideoFragment extends BaseFragment {
    @BindView(R.id.fragment_transcribe_shootButton)
    public Button mShootButton;

    @BindView(R.id.fragment_transcribe_movieRecorderView)
    public RecordVideo mRecorderView;

    private void stopRecording() {
        // Posting to the handler instead of finishing inline makes the finish run on the handler's
        // thread.
        handler.sendEmptyMessage(1);
    }

    private boolean onShootTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.mRecorderView.startRecord(this::stopRecording);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Releasing with a count of 2 finishes; a count of 0 or 1 discards the recording.
            if (this.mRecorderView.getTimeCount() > 1) {
                handler.sendEmptyMessage(1);
            } else {
                if (this.mRecorderView.getmRecordFile() != null) {
                    this.mRecorderView.getmRecordFile().delete();
                }

                this.mRecorderView.stop();
                showToastMessage("视频录制时间太短");
            }
        }

        // Returning true consumes every touch, so the button keeps receiving the later up event.
        return true;
    }

    // Stops the recorder and returns the recorded file path as the result
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mRecorderView.stop();
            Intent data = new Intent();
            data.putExtra(ParamKey.KEY_VIDEO_PATH.getKeyName(), mRecorderView.getmRecordFile().getAbsolutePath());
            setResult(Activity.RESULT_OK, data);
            closeFragment();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.layoutId = R.layout.fragment_transcribe_video;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        this.mShootButton.setOnTouchListener(this::onShootTouch);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
