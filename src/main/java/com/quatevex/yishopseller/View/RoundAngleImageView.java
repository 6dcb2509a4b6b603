/*
 * Draws an image view with rounded corners: it renders the view into an offscreen bitmap, erases a
 * wedge at each of the four corners, then copies the result onto the real canvas. The corner radii
 * come from XML attributes, or from 20 scaled by screen density when no attributes are given. The
 * two paints are built once in the constructor and reused on each draw.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.AppCompatImageView;

import com.quatevex.yishopseller.AttrIds;

public class RoundAngleImageView extends AppCompatImageView {

    /**
     * Radii in pixels. X is the horizontal extent of each corner and Y the vertical, so unequal
     * values give elliptical corners.
     */
    private int cornerRadiusX = 20;
    private int cornerRadiusY = 20;

    private Paint cornerPaint;

    private Paint bitmapPaint;

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * Each corner path runs along the two edges to the corner point and back around a quarter of
     * the ellipse inscribed in a 2X by 2Y box at that corner. It encloses only the area outside
     * the rounded curve. Here the arc starts at 90 degrees, the bottom point (X, height), and
     * sweeps clockwise to the left point (0, height - Y).
     */
    private void drawBottomLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, this.getHeight() - this.cornerRadiusY);
        path.lineTo(0, this.getHeight());
        path.lineTo(cornerRadiusX, this.getHeight());
        path.arcTo(new RectF(0, this.getHeight() - this.cornerRadiusY * 2, cornerRadiusX * 2, this.getHeight()), 90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, this.cornerRadiusY);
        path.lineTo(0, 0);
        path.lineTo(cornerRadiusX, 0);
        // Starts at -90, the top point (X, 0), and sweeps counter-clockwise to 180, the left point
        // (0, Y).
        path.arcTo(new RectF(0, 0, cornerRadiusX * 2, cornerRadiusY * 2), -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(this.getWidth() - cornerRadiusX, this.getHeight());
        path.lineTo(this.getWidth(), this.getHeight());
        path.lineTo(this.getWidth(), this.getHeight() - this.cornerRadiusY);
        // Starts at 0, the right point (width, height - Y), and sweeps clockwise to the bottom
        // point (width - X, height).
        path.arcTo(new RectF(this.getWidth() - this.cornerRadiusX * 2, this.getHeight() - this.cornerRadiusY * 2, this.getWidth(), this.getHeight()), 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(this.getWidth(), this.cornerRadiusY);
        path.lineTo(this.getWidth(), 0);
        path.lineTo(this.getWidth() - cornerRadiusX, 0);
        path.arcTo(new RectF(this.getWidth() - cornerRadiusX * 2, 0, this.getWidth(), 0 + cornerRadiusY * 2), -90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    AttrIds.tertiaryAttrIds);

            // Attribute values are used as pixel sizes, and the 20-pixel defaults are not
            // density-scaled on this path. Index 1 sets X and index 0 sets Y.
            this.cornerRadiusX = typedArray.getDimensionPixelSize(1, this.cornerRadiusX);
            this.cornerRadiusY = typedArray.getDimensionPixelSize(0, this.cornerRadiusY);
            typedArray.recycle();
        } else {
            //如果没有提供属性，就使用设备像素密度进行缩放
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            float desity = metrics.density;

            // For example, density 3 turns 20 into 60 pixels.
            this.cornerRadiusX = (int) (this.cornerRadiusX * desity);
            this.cornerRadiusY = (int) (this.cornerRadiusY * desity);
        }

        this.cornerPaint = new Paint();
        this.cornerPaint.setColor(Color.WHITE);
        this.cornerPaint.setAntiAlias(true);
        // DST_OUT scales the destination alpha by one minus the paint's alpha, so the opaque paint
        // clears whatever the corner paths cover; the colour itself plays no part.
        this.cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        this.bitmapPaint = new Paint();
        // With no transfer mode, the finished bitmap is copied with normal source-over drawing.
        this.bitmapPaint.setXfermode(null);
    }

    /**
     * Overrides draw rather than onDraw, so the background and foreground are rounded along with
     * the image. A new bitmap the size of the view is allocated on every call; ARGB_8888 keeps an
     * alpha channel, so the erased corners come out transparent.
     */
    @Override
    public void draw(Canvas canvas) {
        //创建一个与视图等大的空白位图
        Bitmap offjeCry = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        //创建位图画布
        Canvas offscreenCanvas = new Canvas(offjeCry);

        //在离屏幕画布上绘制自己
        super.draw(offscreenCanvas);

        //根据倒圆半径，在四个角落擦除多余部分，使UI呈现倒圆
        this.drawTopLeftCorner(offscreenCanvas);
        this.drawBottomLeftCorner(offscreenCanvas);
        this.drawTopRightCorner(offscreenCanvas);
        this.drawBottomRightCorner(offscreenCanvas);

        //将离屏画布的图形，绘制到视图的画布上
        canvas.drawBitmap(offjeCry, 0, 0, this.bitmapPaint);

        //释放位图
        offjeCry.recycle();
    }

}
