/*
 * Runs a face-pay capture screen: it opens a camera on the surface view and hands preview frames,
 * one at a time, to a background DetectThread. Once the same face has been matched across enough
 * detections, the thread crops it from the full frame, shows it, and uploads it as Base64 with the
 * amount and user id taken from the launching Intent. The detecting flag lets only one frame be
 * analysed at a time, and the main-thread Handler clears it after each frame. Elapsed time since
 * the first analysed frame drives a no-face tip after 5 seconds and a timeout dialog after 20
 * seconds. A successful upload response opens the success screen, posts a finish event and closes
 * this screen.
 */
package com.quatevex.yishopseller.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.FaceDetector;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity;
import com.quatevex.yishopseller.Fragment.GatheringSuccessFragment;
import com.quatevex.yishopseller.ResponseModel.FaceDetect.FaceResult;
import com.quatevex.yishopseller.ResponseModel.ScanCustomerCode.ConfirmReceipt.ModelConfirmReceipt;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.ImageUtils;
import com.quatevex.yishopseller.Util.Navigator;
import com.quatevex.yishopseller.api2.ResponseDispatcher;
import com.quatevex.yishopseller.support.CameraErrorLogger;
import com.quatevex.yishopseller.constant.ApiUrl;
import com.quatevex.yishopseller.constant.EventType;
import com.quatevex.yishopseller.constant.HttpType;
import com.quatevex.yishopseller.constant.ParamKey;
import com.yanzhenjie.nohttp.RequestMethod;

import lib.common.core.fragment.CommonBaseFragment;
import app.resource.event.EventMessage;
import app.resource.common.http.HttpRequest;
import app.resource.common.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FaceDetectActivity extends BaseCommonActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public static final String TAG = FaceDetectActivity.class.getSimpleName();

    private SurfaceView surfaceView;
    private ImageView bitmapView;
    private TextView noFaceTip;

    /**
     * The face crop currently being uploaded or shown. While it is non-null no new crop is taken
     * and the no-face tip and timeout dialog stay suppressed; an upload error sets it back to
     * null.
     */
    private Bitmap faceBitmap;

    private Camera camera;
    /**
     * Starts as the front-facing constant and may be replaced by the saved-state value in
     * initUIView; surfaceCreated opens the camera with whatever value it holds.
     */
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private int previewWidth;
    private int previewHeight;
    /**
     * Width in pixels of the down-scaled frame given to the face detector, one of 160, 240, 320 or
     * 360; its height follows the preview aspect ratio.
     */
    private int faceDetectSize;
    /**
     * display orientation
     */
    private int displayOrientation;
    /**
     * Display rotation from ImageUtils, read by the worker thread together with displayOrientation
     * to decide how to turn the frame.
     */
    private int rotation;

    private final CameraErrorLogger cameraErrorLogger = new CameraErrorLogger();

    /**
     * True while a frame is being analysed. It is set in onPreviewFrame and reset only by the
     * Handler post at the end of DetectThread.run or by startCameraPreview, so frames arriving in
     * between are dropped.
     */
    private boolean detecting = false;
    private DetectThread detectThread = null;
    /**
     * Id for the next face that matches no earlier detection; it advances only when such a new id
     * is actually used.
     */
    private int nextFaceId = 0;

    /**
     * Created on the main thread in initUIView, so the worker's posts run on the UI thread where
     * views may be touched.
     */
    private Handler handler;

    /**
     * Rebuilt in surfaceChanged and again for each frame in DetectThread.run, sized to the bitmap
     * that is actually searched.
     */
    private FaceDetector faceDetector;
    /**
     * One-slot arrays filled with placeholder objects in initUIView: faceResults holds this
     * frame's face, lastFaceResults the previous one used to carry an id across frames.
     */
    private FaceResult[] faceResults;
    private FaceResult[] lastFaceResults;
    /**
     * Count of matched detections per face id, capped at 5. The first sighting stores 0, so the
     * crop happens on the sixth qualifying detection; after that the id yields 6 each time and
     * never crops again.
     */
    private final HashMap<Integer, Integer> faceCounts = new HashMap<>();

    /**
     * Crops that have been shown; clearFaceBitmaps recycles and empties it.
     */
    private ArrayList<Bitmap> faceBitmaps;

    private String userId;
    private String amount;


    /**
     * No fragment is hosted; onCreate sets the layout directly.
     */
    @Override
    protected CommonBaseFragment createFragment() {
        return null;
    }

    /**
     * Only the face upload response is handled here; every other request type falls through to the
     * base class.
     */
    @Override
    public void onRequestSucceeded(int what, String response) {
        if (HttpType.fromOrdinal(what) == HttpType.HTTP_UPLOAD_IMAGE) {
            onFaceImageUploaded(response);
        } else {
            super.onRequestSucceeded(what, response);
        }
    }

    /**
     * The extras are read before initUIView because it writes the amount into the tip text.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        userId = intent.getStringExtra(ParamKey.KEY_USER_ID.getKeyName());
        amount = intent.getStringExtra(ParamKey.KEY_AMOUNT.getKeyName());

        setContentView(R.layout.fragment_face_detect);

        initUIView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the stored crops once the screen is gone.
        clearFaceBitmaps();
    }

    @Override
    protected void onPause() {
        // Only the preview stops here; the camera itself is released in surfaceDestroyed.
        super.onPause();
        Log.i(TAG, "onPause");
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * The surface callback is registered after onCreate has bound the views, so surfaceCreated and
     * surfaceChanged can open and configure the camera.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SurfaceHolder sfh = surfaceView.getHolder();
        sfh.addCallback(this);

        sfh.setFormat(PixelFormat.YCbCr_420_SP);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");
        // Does nothing on first launch, because the camera is not open yet; surfaceChanged starts
        // that first preview.
        startCameraPreview();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back under the same key in initUIView.
        outState.putInt("camera", cameraId);
    }

    /**
     * Stops any running preview, sizes and orients the camera for the new surface, builds a
     * detector for the scaled frame, then restarts the preview. It relies on surfaceCreated having
     * opened the camera.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }

        // stopPreview can throw when no preview is running yet; that case is ignored.
        try {
            camera.stopPreview();
        } catch (Exception ignored) {

        }
        configureCamera(width, height);
        setCameraDisplayOrientation();
        setCameraErrorCallback();

        // Example: a 1280x720 preview gives rate 0.5625 and faceDetectSize 240, so the detector is
        // 240x135.
        float rate = (float)previewHeight / previewWidth;
        faceDetector = new FaceDetector(faceDetectSize, (int)(faceDetectSize * rate), 1);

        startCameraPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        clearFaceBitmaps();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();

        // A back-facing camera's index replaces cameraId only while cameraId holds the back-facing
        // constant; with the front-facing default this loop changes nothing.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK && cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
            }
        }

        camera = Camera.open(cameraId);
        Camera.getCameraInfo(cameraId, cameraInfo);
        try {
            // A failure here is only logged; the camera stays open.
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (Exception e) {
            Log.e(TAG, "Could not preview the image.", e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Callbacks are detached before release, and the field is nulled so startCameraPreview and
        // the timeout handler skip the camera afterwards.
        camera.setPreviewCallbackWithBuffer(null);
        camera.setErrorCallback(null);
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!detecting) {
            // frameCount is 0 only at the start of a timing window, so startTime comes from that
            // window's first analysed frame.
            if (frameCount == 0) {
                startTime = System.currentTimeMillis();
            }

            detecting = true;

            // Waits for a previous worker that is still running before a new one is created.
            stopDetectThread();

            detectThread = new DetectThread(handler, this);
            // The frame must be set before start, because run reads it straight away.
            detectThread.setFrameData(data);
            detectThread.start();
        }
    }


    private void initUIView(Bundle savedInstanceState) {
        surfaceView = findViewById(R.id.surfaceview);
        noFaceTip = findViewById(R.id.nofacetip);
        TextView amountTip = findViewById(R.id.amountTip);
        bitmapView = findViewById(R.id.bitmapview);

        findViewById(R.id.face_detect_close).setOnClickListener(v -> onNavigationBack(v));

        amountTip.setText("金额￥" + amount);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        handler = new Handler();

        // Slots for one face, matching the maximum face count of 1 given to every FaceDetector
        // here.
        faceResults = new FaceResult[1];
        lastFaceResults = new FaceResult[1];
        for (int i = 0; i < 1; i++) {
            faceResults[i] = new FaceResult();
            lastFaceResults[i] = new FaceResult();
        }

        // Restores the camera id saved in onSaveInstanceState, with 0 if the key is absent.
        if (savedInstanceState != null) {
            cameraId = savedInstanceState.getInt("camera", 0);
        }
    }

    /**
     * Parameters are read once, changed by the helpers below and applied together.
     */
    private void configureCamera(int width, int height) {
        Camera.Parameters parameters = camera.getParameters();
        chooseAndSetPreviewSize(parameters, width, height);
        setContinuousFocus(parameters); 
        camera.setParameters(parameters);
    }

    /**
     * Both values are cached in fields because the worker thread reads them for each frame.
     */
    private void setCameraDisplayOrientation() {
        rotation = ImageUtils.getDisplayRotation(this);
        displayOrientation = ImageUtils.getCameraDisplayOrientation(rotation, cameraId);

        camera.setDisplayOrientation(displayOrientation);
    }

    /**
     * ImageUtils picks the supported preview size for the surface's aspect ratio. The quarter of
     * the preview width then sets the detector width.
     */
    private void chooseAndSetPreviewSize(Camera.Parameters parameters, int width, int height) {
        float rate = (float)width / height; // 宽高比例
        Camera.Size previewSize = ImageUtils.getOptimalPreviewSize(this, parameters.getSupportedPreviewSizes(), rate);

        previewWidth = previewSize.width;
        previewHeight = previewSize.height;

        Log.e(TAG, "previewWidth" + previewWidth);
        Log.e(TAG, "previewHeight" + previewHeight);

        // Integer division: 1920 gives 480, so 360; 1280 gives exactly 320, which is not above
        // 320, so 240; 640 gives 160, so 160.
        if(previewWidth / 4 > 360) {
            faceDetectSize = 360;
        } else if(previewWidth / 4 > 320) {
            faceDetectSize = 320;
        } else if(previewWidth / 4 > 240) {
            faceDetectSize = 240;
        } else {
            faceDetectSize = 160;
        }

        parameters.setPreviewSize(previewSize.width, previewSize.height);
    }
    /**
     * Continuous picture focus is used only when the device lists it; otherwise the current focus
     * mode stays.
     */
    private void setContinuousFocus(Camera.Parameters parameters) {
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) { // 连续对焦模式
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
    }

    /**
     * Cleared again in surfaceDestroyed before release.
     */
    private void setCameraErrorCallback() {
        camera.setErrorCallback(cameraErrorLogger);
    }

    /**
     * Resets detecting and frameCount so that the next frame opens a fresh window for the 5 and 20
     * second checks. It does nothing before the camera opens or after it is released.
     */
    private void startCameraPreview() {
        if (camera != null) {
            detecting = false;
            camera.startPreview();
            camera.setPreviewCallback(this);
            frameCount = 0;

        }
    }

    /**
     * Blocks the caller until the running worker ends; the reference is cleared only after a
     * successful join of a live thread.
     */
    private void stopDetectThread() {
        if (detectThread == null) {
            return;
        }
        if (detectThread.isAlive()) {
            try {
                detectThread.join();
                detectThread = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The first call only creates the list. Later calls blank the preview image and drop the
     * current crop, which lets a new crop be taken, then recycle every stored bitmap.
     */
    private void clearFaceBitmaps() {
        if (faceBitmaps == null) {
            faceBitmaps = new ArrayList<>();
        } else {
            bitmapView.setImageBitmap(null);
            faceBitmap = null;
            int listSize = faceBitmaps.size();
            for (int i = 0; i < listSize; i++) {
                if (faceBitmaps.get(i) != null) {
                    faceBitmaps.get(i).recycle();
                }
            }
            faceBitmaps.clear();
        }
    }

    /**
     * Tagged with HTTP_UPLOAD_IMAGE so that the response comes back through onRequestSucceeded.
     */
    private void uploadFaceImage(String faceBase64) {
        HttpRequest request = new HttpRequest(ApiUrl.API_FACE_PAY_UPLOAD, HttpType.HTTP_UPLOAD_IMAGE.getIndex(), RequestMethod.POST);
        request.add("pay_amount", amount);
        request.add("load_img", faceBase64);
        request.add("user_id", userId);
        addRequest(request);
    }

    private void onFaceImageUploaded(String response) {
        ResponseDispatcher.parse(response, ModelConfirmReceipt.class, new ResponseDispatcher.ResultCallback<ModelConfirmReceipt>() {
            @Override
            public void onError(final String errorMsg) {
                // Clearing the crop lets a later qualifying detection crop and upload again, and
                // lets the tip and timeout checks resume.
                faceBitmap = null;
                showToastMessage(errorMsg);
            }

            @Override
            public void onSuccess(ModelConfirmReceipt dataResponseModel) {
                // The nickname is used unless it is empty; otherwise the user name is shown.
                String userName = StringUtils.isEmpty(dataResponseModel.data.user_info.nickname) ? dataResponseModel.data.user_info.user_name : dataResponseModel.data.user_info.nickname;
                Bundle bundle = new Bundle();
                bundle.putString(ParamKey.KEY_AMOUNT.getKeyName(), AppUtils.formatPrice(dataResponseModel.data.amount));
                bundle.putString(ParamKey.KEY_NAME.getKeyName(), userName);
                bundle.putString(ParamKey.KEY_TITLE.getKeyName(), "收款成功");
                Navigator.startShellActivityWithBundle(FaceDetectActivity.this, GatheringSuccessFragment.class, bundle);

                // FacePayActivity listens for this event and closes as well.
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_FACE_DEFECT_FINISH.getIndex()));
                finish();
            }
        });
    }

    /**
     * Non-null while the dialog is up, which keeps the frame handler from opening a second one.
     */
    AlertDialog timeoutDialog;

    private void showTimeoutDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("操作超时");

        alertDialogBuilder.setMessage("正对手机，更容易成功");

        alertDialogBuilder.setPositiveButton("再试一次", (dialog, which) -> onRetryClicked(dialog, which));
        alertDialogBuilder.setNegativeButton("退出", (dialog, which) -> onExitClicked(dialog, which));
        alertDialogBuilder.setCancelable(true);
        // Cancelling the dialog counts as a retry, passing 0 as the button.
        alertDialogBuilder.setOnCancelListener(dialog -> onRetryClicked(dialog, 0));

        timeoutDialog = alertDialogBuilder.create();
        timeoutDialog.show();
    }

    /**
     * Restarting the preview also resets frameCount, so the 5 and 20 second windows start over.
     */
    private void onRetryClicked(DialogInterface dialog, int which) {
        timeoutDialog.dismiss();
        timeoutDialog = null;

        noFaceTip.setVisibility(View.GONE);

        startCameraPreview();
    }

    private void onExitClicked(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Frames analysed since the last startCameraPreview. Together with startTime it gives the
     * elapsed time and the fps.
     */
    int frameCount = 0;
    long startTime;
    long endTime;
    double fps;

    /**
     * Analyses exactly one preview frame per instance, then reports back through the main-thread
     * handler.
     */
    private class DetectThread extends Thread {
        private byte[] frameData = null;
        private final Handler handler;

        public DetectThread(Handler handler, Context context) {
            this.handler = handler;
        }

        public void setFrameData(byte[] data) {
            frameData = data;
        }

        @Override
        public void run() {
            float rate = (float)previewHeight / previewWidth;
            int h2 = (int)(faceDetectSize * rate);

            // The first bitmap only supplies the width and height for YuvImage. The NV21 frame is
            // then encoded to JPEG at quality 100 and decoded as RGB_565, keeping fullimage at
            // full preview size for cropping.
            Bitmap fullimage = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.RGB_565);
            YuvImage yuvImage = new YuvImage(frameData, ImageFormat.NV21, fullimage.getWidth(), fullimage.getHeight(), null);
            Rect rect = new Rect(0, 0, fullimage.getWidth(), fullimage.getHeight());
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (!yuvImage.compressToJpeg(rect, 100, baos)) {
                Log.e("CreateBitmap", "compressToJpeg failed");
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            fullimage = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, options);

            // A smaller copy is searched for faces, and scaleX and scaleY map its coordinates back
            // to preview pixels. Example: 1280x720 with size 240 and h2 135 gives both factors
            // about 5.33.
            Bitmap bmp = Bitmap.createScaledBitmap(fullimage, faceDetectSize, h2, false);

            float eyesDistance;
            float confidence;
            float pose;
            PointF mid;

            float scaleX = (float)previewWidth / faceDetectSize;
            float scaleY = (float)previewHeight / h2;


            // 此处根据预览方向做图片旋转处理
            int orientation = displayOrientation;
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            // For a front camera at a rotation that is a multiple of 180, the orientation is
            // turned by a further 180 degrees: 90 becomes 270, 270 becomes 90 and 0 becomes 180.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                if (rotation % 180 == 0) {
                    if (orientation + 180 > 360) {
                        orientation -= 180;
                    } else {
                        orientation += 180;
                    }
                }
            }

            // At 90 and 270 the bitmap's axes swap, so each factor maps to the other preview side.
            // Any value with no case leaves the bitmap and the factors as they are.
            switch (orientation) {
                case 90:
                    bmp = ImageUtils.rotateBitmap(bmp, 90);
                    scaleX = (float)previewHeight / bmp.getWidth();
                    scaleY = (float)previewWidth / bmp.getHeight();
                    break;
                case 180:
                    bmp = ImageUtils.rotateBitmap(bmp, 180);
                    break;
                case 270:
                    bmp = ImageUtils.rotateBitmap(bmp, 270);
                    scaleX = (float)previewHeight / h2;
                    scaleY = (float)previewWidth / faceDetectSize;
                    break;
            }

            // Rebuilt for each frame because rotation can change the bitmap's width and height.
            faceDetector = new FaceDetector(bmp.getWidth(), bmp.getHeight(), 1);
            FaceDetector.Face[] fullResults = new FaceDetector.Face[1];
            faceDetector.findFaces(bmp, fullResults);

            for (int i1 = 0; i1 < 1; i1++) {
                if (fullResults[i1] == null) {
                    // With no face found, the current slot is cleared and nothing is counted.
                    faceResults[i1].clear();
                } else {
                    mid = new PointF();
                    fullResults[i1].getMidPoint(mid);

                    // The midpoint and eye distance go back to preview-pixel scale; the eye
                    // distance uses scaleX only.
                    mid.x *= scaleX;
                    mid.y *= scaleY;

                    eyesDistance = fullResults[i1].eyesDistance() * scaleX;
                    confidence = fullResults[i1].confidence();
                    pose = fullResults[i1].pose(FaceDetector.Face.EULER_Y);

                    int id = nextFaceId;

                    // The box is 2.4 eye distances on each side and reaches further below the eye
                    // midpoint than above it. Example: distance 60 at (400,300) gives 328,267 to
                    // 472,411, which is 144x144.
                    Rect getFaceRect = new Rect((int)(mid.x - eyesDistance * 1.2f),
                            (int)(mid.y - eyesDistance * 0.55f),
                            (int)(mid.x + eyesDistance * 1.2f),
                            (int)(mid.y + eyesDistance * 1.85f));


                    // Faces whose box area is 10000 or less are ignored. Example: eye distance 40
                    // gives 96x96, which is 9216, so that face is skipped.
                    if (getFaceRect.height() * getFaceRect.width() > 10000) { // 人脸大小有限制
                        // 检查是否与上一帧某个人脸一致 通过判断人脸的位置和时间
                        for (int i2 = 0; i2 < 1; i2++) {
                            float eyesDistanceL = lastFaceResults[i2].eyesDistance();
                            PointF midL = new PointF();
                            lastFaceResults[i2].getMidPoint(midL);
                            RectF getLastFaceRect = new RectF(midL.x - eyesDistanceL * 1.5f,
                                    midL.y - eyesDistanceL * 1.15f,
                                    midL.x + eyesDistanceL * 1.5f,
                                    midL.y + eyesDistanceL * 1.85f);
                            // The face keeps the previous id if its midpoint falls inside a wider
                            // box around the last face and the last detection is under 1000 ms
                            // old.
                            if (getLastFaceRect.contains(mid.x, mid.y) && System.currentTimeMillis() - lastFaceResults[i2].getTime() < 1000) {
                                id = lastFaceResults[i2].getId();
                                break;
                            }
                        }

                        // A new id is used up only when no earlier face matched.
                        if (id == nextFaceId) {
                            nextFaceId++;
                        }

                        faceResults[i1].setFace(id, mid, eyesDistance, confidence, pose, System.currentTimeMillis());

                        // Copied into the last-face slot so the next frame can match against it.
                        lastFaceResults[i1].setFace(faceResults[i1].getId(), faceResults[i1].getMidEye(), faceResults[i1].eyesDistance(), faceResults[i1].getConfidence(), faceResults[i1].getPose(), faceResults[i1].getTime());

                        if (faceCounts.get(id) == null) { // 判断人脸是否已经存在
                            faceCounts.put(id, 0);
                        } else {
                            int _count = faceCounts.get(id);

                            _count++;
                            if (_count <= 5) {
                                faceCounts.put(id, _count);
                            }

                            final int count = _count;
                            // The crop is taken from the full-resolution frame, and only while no
                            // other crop is pending.
                            if (count == 5 && faceBitmap == null) { // 每个人脸识别次数达到5帧, 生成人脸
                                faceBitmap = ImageUtils.cropFace(faceResults[i1], fullimage, orientation);

                                if (faceBitmap != null) {
                                    // The list, the views and the upload request are all touched
                                    // on the main thread.
                                    handler.post(() -> {
                                        faceBitmaps.add(faceBitmap);

                                        noFaceTip.setVisibility(View.GONE);
                                        Log.d("FaceDetect", "检测到人脸 " + " facesCount:" + String.valueOf(faceCounts));
                                        bitmapView.setImageBitmap(faceBitmap);
                                        uploadFaceImage(ImageUtils.encodeBitmapToBase64(faceBitmap));
                                    });
                                }
                            }
                        }
                    }
                }
            }

            // Runs after every analysed frame, face or not. It updates the timing, then clears
            // detecting last, so the next worker can start only after these checks.
            handler.post(() -> {
                endTime = System.currentTimeMillis();
                frameCount++;
                double time = (endTime - startTime) / 1000.0;
                fps = frameCount / time;

                // Example: 6 seconds into the window with no crop shows the tip.
                if (time > 5) { // 5秒未识别到人脸弹出提示
                    if (faceBitmap == null) {
                        noFaceTip.setVisibility(View.VISIBLE);
                    }
                }
                // Past 20 seconds with no crop and no dialog open, the dialog is shown and the
                // preview stops, so no more frames arrive until retry.
                if (time > 20) { // 20秒未识别到人脸弹出超时弹窗
                    if (timeoutDialog == null && faceBitmap == null) {
                        showTimeoutDialog();
                        if (camera != null) {
                            camera.stopPreview();
                        }
                    }
                }
                Log.d("FaceDetect", "检测人脸中 time:" + time + " facesCount:" + String.valueOf(faceCounts));
                // Resetting frameCount before it can overflow also makes the next frame take a new
                // startTime.
                if (frameCount == Integer.MAX_VALUE - 1000) {
                    frameCount = 0;
                }

                detecting = false;
            });

        }
    }

    /**
     * Bound to the close button in initUIView.
     */
    private void onNavigationBack(View view) {
        finish();
    }
}
