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
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Builds a crop request from a source and a destination Uri and starts it for a result.
 */
public class UCrop {

    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "crop.source";
    static final String EXTRA_OUTPUT_URI = "crop.destination";
    static final String EXTRA_ERROR = "crop.error";
    static final String EXTRA_ASPECT_RATIO_X = "crop.ratio_x";
    static final String EXTRA_ASPECT_RATIO_Y = "crop.ratio_y";
    static final String EXTRA_MAX_SIZE_X = "crop.max_width";
    static final String EXTRA_MAX_SIZE_Y = "crop.max_height";
    static final String EXTRA_COMPRESSION_QUALITY = "crop.quality";

    private final Bundle cropOptions = new Bundle();

    private UCrop(Uri source, Uri destination) {
        cropOptions.putParcelable(EXTRA_INPUT_URI, source);
        cropOptions.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /**
     * The cropped picture's Uri from a successful result.
     */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * What went wrong, from a result with code RESULT_ERROR.
     */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    public UCrop withAspectRatio(float x, float y) {
        cropOptions.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptions.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    /**
     * Keeps the source's own aspect ratio (no ratio given means the whole picture).
     */
    public UCrop useSourceImageAspectRatio() {
        cropOptions.putFloat(EXTRA_ASPECT_RATIO_X, 0);
        cropOptions.putFloat(EXTRA_ASPECT_RATIO_Y, 0);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        cropOptions.putInt(EXTRA_MAX_SIZE_X, width);
        cropOptions.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptions.putAll(options.getOptionBundle());
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP);
    }

    private Intent getIntent(Context context) {
        Intent intent = new Intent(context, UCropActivity.class);
        intent.putExtras(cropOptions);
        return intent;
    }

    /**
     * Further settings of the crop. The stand-in has no crop screen, so only the compression
     * quality takes effect; the screen settings are kept with the request.
     */
    public static class Options {

        static final String EXTRA_ALLOWED_GESTURES = "crop.gestures";
        static final String EXTRA_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION = "crop.anim_duration";
        static final String EXTRA_MAX_SCALE_MULTIPLIER = "crop.max_scale";
        static final String EXTRA_STATUS_BAR_COLOR = "crop.status_bar_color";
        static final String EXTRA_TOOL_BAR_COLOR = "crop.toolbar_color";
        static final String EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = "crop.toolbar_widget_color";

        private final Bundle optionBundle = new Bundle();

        Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            optionBundle.putIntArray(EXTRA_ALLOWED_GESTURES, new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setCompressionQuality(int compressQuality) {
            optionBundle.putInt(EXTRA_COMPRESSION_QUALITY, compressQuality);
        }

        public void setImageToCropBoundsAnimDuration(int durationMillis) {
            optionBundle.putInt(EXTRA_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION, durationMillis);
        }

        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
            optionBundle.putFloat(EXTRA_MAX_SCALE_MULTIPLIER, maxScaleMultiplier);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt(EXTRA_TOOL_BAR_COLOR, color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt(EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, color);
        }
    }
}
