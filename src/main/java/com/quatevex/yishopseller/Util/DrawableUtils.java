/*
 * Builds GradientDrawable backgrounds in code: solid fills from a color resource or a hex string,
 * two-color gradients, and outline-only shapes. Corner radius and stroke width are given in dp and
 * converted to pixels through AppUtils.dp2px. getInstance keeps one lazily created instance bound
 * to the CommonApplication context, and the constructor reads resources from that context once.
 */
package com.quatevex.yishopseller.Util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.quatevex.yishopseller.Application.CommonApplication;

/**
 * 功能：动态生成各种 Drawable
 * 需要：使用方法在 java 代码中调用
 */
public class DrawableUtils {


    private final Context context;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static DrawableUtils instance;
    private Resources resources;

    public DrawableUtils() {
        this(CommonApplication.getInstance());
    }

    public static DrawableUtils getInstance() {
        if (instance == null) {
            instance = new DrawableUtils();
        }
        return instance;
    }

    /**
     * The context must not be null; its Resources object is cached in resources.
     */
    public DrawableUtils(Context context) {
        this.context = context;
        this.resources = context.getResources();
    }

    /**
     * 创建纯色背景 Drawable
     *
     * @param colorResourceId 颜色资源 ID
     * @param cornerRadius    角半径
     */
    public Drawable createSolidDrawable(int colorResourceId, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        // colorResourceId is a resource ID, not a color value, and is resolved through Resources.
        drawable.setColor(resources.getColor(colorResourceId));
        drawable.setCornerRadius(AppUtils.dp2px(context, cornerRadius));
        return drawable;
    }

    /**
     * 创建纯色背景 Drawable
     *
     * @param colorHex     十六进制颜色值
     * @param cornerRadius 角半径
     */
    public Drawable createColorDrawable(String colorHex, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one without the leading '#'.
        drawable.setColor(Color.parseColor(colorHex));
        drawable.setCornerRadius(AppUtils.dp2px(context, cornerRadius));
        return drawable;
    }

    /**
     * 创建渐变背景 Drawable
     *
     * @param startColor      起始颜色
     * @param endColor        结束颜色
     * @param cornerRadius    角半径
     * @param gradientOrientation 渐变方向
     */
    public Drawable createGradientDrawable(int startColor, int endColor, int cornerRadius, GradientDrawable.Orientation gradientOrientation) {
        int[] gradientColors = new int[]{startColor, endColor};
        // The colors run from startColor to endColor along gradientOrientation. Both arguments are
        // color values, not resource IDs.
        GradientDrawable drawable = new GradientDrawable(gradientOrientation, gradientColors);
        drawable.setCornerRadius(AppUtils.dp2px(context, cornerRadius));
        return drawable;
    }

    /**
     * 创建胶囊型背景 Drawable
     *
     * @param colorHex 十六进制颜色值
     */
    public Drawable createPillDrawable(String colorHex) {
        // Gives a 0.6 dp outline with a 30 dp corner radius, which looks like a pill on short
        // views.
        return createStrokedDrawable(0.6f, Color.parseColor(colorHex), 30);
    }

    /**
     * 创建带边框的背景 Drawable
     *
     * @param colorHex 十六进制颜色值
     */
    public Drawable createStrokeDrawable(String colorHex) {
        // Gives the same 0.6 dp outline with a 5 dp corner radius.
        return createStrokedDrawable(0.6f, Color.parseColor(colorHex), 5);
    }

    /**
     * 创建带边框的背景 Drawable
     *
     * @param strokeWidth  边框宽度（dp）
     * @param strokeColor  边框颜色
     * @param cornerRadius 角半径（dp）
     */
    public Drawable createStrokedDrawable(float strokeWidth, int strokeColor, float cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        // Only a stroke is set and no fill color, so whatever is behind the view shows through.
        drawable.setStroke(AppUtils.dp2px(context, strokeWidth), strokeColor);
        drawable.setCornerRadius(AppUtils.dp2px(context, cornerRadius));
        return drawable;
    }
}
