/*
 * Ties one camera and one MediaRecorder to this surface. surfaceCreated opens the camera and
 * starts the preview. startRecord reuses that camera, or opens one, and gives it to a new recorder
 * that writes a fresh mp4; it also starts a one-second tick on the main thread. stop cancels the
 * tick and releases both recorder and camera, and surfaceDestroyed calls stop. Reaching the limit
 * only calls the listener, so recording goes on until stop is called.
 */
package com.quatevex.yishopseller.Util;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;

/**
 * 录制短视频的预览控件：按下开始录制，松开或到达最长时长后结束。The camera preview runs while the
 * surface exists; startRecord records into a new mp4 file and counts the seconds recorded.
 */
public class RecordVideo extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * 最长录制时长（秒）
     */
    private static final int MAX_RECORD_TIME = 10;

    /**
     * Bound to the main looper, so timeTask and the listener run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Camera mCamera;
    private MediaRecorder mMediaRecorder;
    private File mRecordFile;
    private int timeCount;
    private OnRecordFinishListener mOnRecordFinishListener;

    public RecordVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * 录制结束（到达最长时长）时的回调
     */
    public interface OnRecordFinishListener {
        void onRecordFinish();
    }

    /**
     * Counts one second per tick; at MAX_RECORD_TIME the listener is told to finish.
     */
    private final Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            timeCount++;
            // Ticks come at about 1, 2, … seconds. The tenth tick reaches the limit, calls the
            // listener and posts no further tick.
            if (timeCount >= MAX_RECORD_TIME) {
                if (mOnRecordFinishListener != null) {
                    mOnRecordFinishListener.onRecordFinish();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 开始录制
     */
    public void startRecord(OnRecordFinishListener onRecordFinishListener) {
        this.mOnRecordFinishListener = onRecordFinishListener;
        timeCount = 0;
        // Reset before the file is made, so the catch block deletes only a file created by this
        // attempt.
        mRecordFile = null;
        try {
            createRecordFile();
            if (mCamera == null) {
                openCamera();
            }
            // MediaRecorder.setCamera requires the camera to be unlocked first.
            mCamera.unlock();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setPreviewDisplay(getHolder().getSurface());
            // MediaRecorder needs its sources, then the output format, then the encoders and
            // output file, all before prepare; any other order throws IllegalStateException.
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Marks the file to play rotated 90 degrees, the same turn openCamera gives the
            // preview.
            mMediaRecorder.setOrientationHint(90);
            mMediaRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            handler.postDelayed(timeTask, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure getmRecordFile returns null, and the camera is not released here.
            releaseRecorder();
            if (mRecordFile != null) {
                mRecordFile.delete();
                mRecordFile = null;
            }
        }
    }

    /**
     * 停止录制，并释放录制器和相机
     */
    public void stop() {
        // Cancelling the pending tick first keeps the listener from firing after a stop.
        handler.removeCallbacks(timeTask);
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when nothing was recorded yet.
                e.printStackTrace();
            }
        }
        releaseRecorder();
        // mCamera becomes null, so the next startRecord opens a fresh camera.
        releaseCamera();
    }

    /**
     * 已录制的秒数
     */
    public int getTimeCount() {
        return timeCount;
    }

    /**
     * 录制的视频文件，未开始录制时为 null
     */
    public File getmRecordFile() {
        return mRecordFile;
    }

    private void createRecordFile() throws IOException {
        // Falls back to the internal files directory when no external app directory is available.
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = getContext().getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // createTempFile adds a unique part to the name, so each recording gets its own file and
        // earlier ones stay.
        mRecordFile = File.createTempFile("recording", ".mp4", dir);
    }

    private void openCamera() throws IOException {
        mCamera = Camera.open();
        mCamera.setDisplayOrientation(90);
        mCamera.setPreviewDisplay(getHolder());
        mCamera.startPreview();
    }

    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            openCamera();
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stop();
    }
}
