/*
 * Stand-in (shim) for uCrop (com.yalantis:ucrop). The only 2.x release the registries serve, 2.2.0,
 * is built on the old support library: its start(Context, Fragment) takes a support-library
 * Fragment, and its crop screen needs the support classes, so it cannot serve this AndroidX app.
 * This shim keeps the members the app calls under their real names and crops in a plain activity
 * without a screen of its own: a centred cut to the asked aspect ratio, scaled down to the largest
 * result size, written as JPEG to the destination.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the source of the starting Intent without showing anything, then finishes with
 * RESULT_OK and the output Uri, or with UCrop.RESULT_ERROR and the error.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI), output,
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0),
                    intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90));
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    /**
     * Cuts the largest centred part of the given ratio (the whole picture when no ratio is
     * given), scales it down to fit maxWidth x maxHeight (when given) and writes it as JPEG.
     */
    private void crop(Uri source, Uri output, float ratioX, float ratioY, int maxWidth, int maxHeight, int quality)
            throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("无法读取图片: " + source);
        }
        // Decode at a smaller size when the picture is far larger than the result may be.
        int sampleSize = 1;
        if (maxWidth > 0 && maxHeight > 0) {
            while (bounds.outWidth / (sampleSize * 2) >= maxWidth && bounds.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in, null, decode);
        }
        if (bitmap == null) {
            throw new IOException("无法读取图片: " + source);
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect cut = new Rect(0, 0, width, height);
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            if (width > height * ratio) {
                int cutWidth = Math.round(height * ratio);
                cut.set((width - cutWidth) / 2, 0, (width - cutWidth) / 2 + cutWidth, height);
            } else {
                int cutHeight = Math.round(width / ratio);
                cut.set(0, (height - cutHeight) / 2, width, (height - cutHeight) / 2 + cutHeight);
            }
        }
        float scale = 1f;
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) maxWidth / cut.width(), (float) maxHeight / cut.height()));
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, cut.left, cut.top, cut.width(), cut.height());
        if (scale < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cut.width() * scale)),
                    Math.max(1, Math.round(cut.height() * scale)), true);
        }
        // Like uCrop, a file destination is written straight to its path.
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            if (out == null) {
                throw new IOException("无法写入图片: " + output);
            }
            cropped.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
