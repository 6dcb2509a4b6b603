/*
 * Bitmap and camera helpers: Base64 JPEG encoding, cropping a face region, rotating bitmaps, and
 * choosing camera orientation and preview size. cropFace makes a copy of the source, rotates it
 * through rotateBitmap and cuts it with cropRect. Both of those recycle the bitmap they receive,
 * so only the copy is consumed and the caller's bitmap stays usable. The orientation helpers turn
 * the display rotation into degrees and combine it with the camera sensor orientation.
 */
package com.quatevex.yishopseller.Util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Surface;

import com.quatevex.yishopseller.ResponseModel.FaceDetect.FaceResult;

import app.resource.common.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Extends StringUtils, so that class's static string helpers are also reachable through this one.
 */
public class ImageUtils extends StringUtils {
    /**
     * 进行B 64位编码
     *
     * @param bitmap 需要编码的图片
     * @return
     */
    @SuppressLint("NewApi")
    public static String encodeBitmapToBase64(Bitmap bitmap) {
        // Stays null when bitmap is null or an IOException is thrown.
        String result = null;
        ByteArrayOutputStream bos = null;
        if (bitmap != null) {
            try {
                bos = new ByteArrayOutputStream();// 新建一个字节流对象
                /**
                 * 压缩只对保存有效果bitmap还是原来的大小
                 */
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);
                bos.flush();
                bos.close();
                byte[] bytes = bos.toByteArray();
                // JPEG quality 30 makes the data lossy and small. Base64.DEFAULT wraps long output
                // with line breaks, so the returned string is multi-line.
                result = Base64.encodeToString(bytes, Base64.DEFAULT);
                // 将字节流数组转换为字符串
            } catch (IOException ioe) {
                ioe.printStackTrace();
            } finally {
                try {

                    bos.close();  //关闭流

                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * 裁剪图片
     *
     * @param sourceBitmap 原始图片
     * @param rect         裁剪大小
     * @return
     */
    public static Bitmap cropRect(Bitmap sourceBitmap, Rect rect) {

        // The rect must have positive width and height; for example, (180, 345, 420, 585) yields a
        // 240 x 240 bitmap. Parts of the rect lying outside the source stay blank.
        Bitmap desBitmap = Bitmap.createBitmap(rect.right - rect.left, rect.bottom - rect.top, sourceBitmap.getConfig());
        Canvas desCanvas = new Canvas(desBitmap);
        desCanvas.drawBitmap(sourceBitmap, -rect.left, -rect.top, null);

        // The source is recycled here, so callers must not use it after this call.
        sourceBitmap.recycle();
        return desBitmap;
    }

    /**
     * 获取面部截图
     *
     * @param faceResult
     * @param sourceBitmap
     * @param rotation
     * @return
     */
    public static Bitmap cropFace(FaceResult faceResult, Bitmap sourceBitmap, int rotation) {
        float eyesDistance = faceResult.eyesDistance();
        PointF midPoint = new PointF();
        faceResult.getMidPoint(midPoint);

        float ratioW = 1.2f;
        float ratioH1 = 0.55f;
        float ratioH2 = 1.85f;
        // Builds a box around the eyes' midpoint, scaled by the eye distance: 0.55 above, 1.85
        // below and 1.2 to each side. For eyesDistance 100 at (300, 400) this gives top 345,
        // bottom 585, left 180 and right 420.
        float top = midPoint.y - ratioH1 * eyesDistance;
        float bottom = midPoint.y + ratioH2 * eyesDistance;
        float left = midPoint.x - ratioW * eyesDistance;
        float right = midPoint.x + ratioW * eyesDistance;
        Rect rect = new Rect((int) left, (int) top, (int) right, (int) bottom);

        // 拷贝一份bitmap对象
        // 获取原图 config
        Bitmap.Config config = Bitmap.Config.RGB_565;
        // getConfig can return null for some bitmaps; in that case the copy falls back to RGB_565.
        if (sourceBitmap.getConfig() != null) {
            config = sourceBitmap.getConfig();
        }
        // A mutable copy lets rotateBitmap and cropRect recycle it without touching the caller's
        // sourceBitmap.
        Bitmap copyBitmap = sourceBitmap.copy(config, true);

        // 按 rotation 旋转
        switch (rotation) {
            // Only 90, 180 and 270 rotate; any other value, 0 included, leaves the copy as is. The
            // face rect is then applied to the rotated copy.
            case 90:
                copyBitmap = rotateBitmap(copyBitmap, 90);
                break;
            case 180:
                copyBitmap = rotateBitmap(copyBitmap, 180);
                break;
            case 270:
                copyBitmap = rotateBitmap(copyBitmap, 270);
                break;
        }

        copyBitmap = cropRect(copyBitmap, rect);

        return copyBitmap;
    }

    /**
     * 获取手机屏幕的大小
     *
     * @param activity
     * @param size
     * @return
     */
    private static Point getDisplaySize(Activity activity, Point size) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        // Display.getSize arrived in API 13; older releases use the deprecated width and height
        // getters.
        if (Build.VERSION.SDK_INT >= 13) {
            display.getSize(size);
        } else {
            size.set(display.getWidth(), display.getHeight());
        }

        return size;
    }

    /**
     * 获取camera旋转的角度
     *
     * @param degrees
     * @param cameraId
     * @return
     */
    public static int getCameraDisplayOrientation(int degrees, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int result;
        // Combines the sensor orientation with the display rotation. Front camera, sensor 270,
        // display 0: 270, then (360 - 270) % 360 = 90. Back camera, sensor 90, display 270: (90 -
        // 270 + 360) % 360 = 180.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360; // compensate the mirror
        } else { // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }

        return result;
    }

    /**
     * 获取手机是否旋转了
     *
     * @param activity
     * @return
     */
    public static int getDisplayRotation(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        // ROTATION_0 and any other value fall through to 0.
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }

        return 0;
    }

    /**
     * 获取最合适的预览的大小
     *
     * @param activity
     * @param sizes
     * @param ratio
     * @return
     */
    public static Camera.Size getOptimalPreviewSize(Activity activity, List<Camera.Size> sizes, double ratio) {
        // Two aspect ratios that differ by no more than 0.001 count as equal.
        final double THRESHOLD = 0.001;
        if (sizes == null) {
            return null;
        }

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        Point displaySize = new Point();
        getDisplaySize(activity, displaySize);
        // The shorter screen side is the target in either orientation, and each size's height is
        // compared with it.
        int targetHeight = Math.min(displaySize.x, displaySize.y);

        for (Camera.Size size : sizes) {
            // With ratio 4/3, a 1280x720 size (1.78) is skipped and 1440x1080 (1.33) is kept.
            double prec = Math.abs((double) size.width / size.height - ratio);
            if (prec > THRESHOLD) {
                continue;
            }

            // Strict less-than keeps the first of several equally close sizes. With target 1080,
            // 1440x1080 wins at distance 0.
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // If no size matches the ratio, a second pass takes the height closest to the target and
        // ignores the ratio. An empty list leaves the result null.
        if (optimalSize == null) {
            Log.w("ScreenUtils", "No preview size match the aspect ratio");
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }

        return optimalSize;
    }

    /**
     * Bitmap图片旋转
     *
     * @param bitMap
     * @param rotate
     * @return
     */
    public static Bitmap rotateBitmap(Bitmap bitMap, float rotate) {
        // A rotation of 0 or a null bitmap is returned unchanged.
        if (rotate != 0 && bitMap != null) {
            Matrix matrix = new Matrix();

            // createBitmap with this matrix sizes the output to the rotated bounds, so 90 or 270
            // swaps width and height.
            matrix.setRotate(rotate, bitMap.getWidth() / 2.0f, bitMap.getHeight() / 2.0f);
            Bitmap rotateBitMap = Bitmap.createBitmap(bitMap, 0, 0, bitMap.getWidth(), bitMap.getHeight(), matrix, true);
            // createBitmap can return the same object. The input is recycled only when a new
            // bitmap was made, so callers must replace their reference with the return value.
            if (bitMap != rotateBitMap) {
                bitMap.recycle();
                bitMap = rotateBitMap;
            }

        }
        return bitMap;
    }
}
