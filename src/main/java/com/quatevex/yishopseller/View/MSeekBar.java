/*
 * Draws the current progress as a number that follows the thumb, above or below the bar depending
 * on a styled attribute. The constructor reads colour, position and size, builds the paint and
 * reserves padding for the label. onDraw recomputes the text and its baseline on every pass, and
 * onTouchEvent invalidates first so the label follows each touch.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.quatevex.yishopseller.AttrIds;

public class MSeekBar extends AppCompatSeekBar {

    private int textColor;//指示器文字颜色
    private int position;//指示器显示位置
    private float textSize;//指示器文字大小

    private String progressText;//指示文字
    private final Paint textPaint;//指示器画笔
    private float textWidth;//指示文字宽
    private float textBaseline;//indicator中文字的基线

    private final float indicatorWidth = 64;//indicator显示尺寸
    private final float indicatorHeight = 40;//indicator显示尺寸

    public MSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AttrIds.primaryAttrIds, defStyle, 0);
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            // Only attributes that are actually set are visited, so an absent one leaves its field
            // at 0 rather than these fallbacks. A position of 0 then takes the bottom branch.
            switch (attr) {
                case 1://文字颜色
                    textColor = typedArray.getColor(attr, Color.WHITE);
                    break;
                case 2://指示器位置
                    position = typedArray.getInt(attr, 1);
                    break;
                case 3://文字大小
                    textSize = typedArray.getDimension(attr, 15);
                    break;
            }
        }
        typedArray.recycle();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        //显示在进度条顶部
        if (position == 1) {
            // With the 64x40 indicator this gives 32px left and right, plus 40px on top, or 45px
            // at the bottom.
            setPadding((int) Math.ceil(indicatorWidth) / 2, (int) (indicatorHeight), (int) Math.ceil(indicatorWidth) / 2, 0);
        } else {
            //显示在进度条底部
            setPadding((int) Math.ceil(indicatorWidth) / 2, 0, (int) Math.ceil(indicatorWidth) / 2, (int) Math.ceil(indicatorHeight) + 5);
        }
    }

    /**
     * Centres the text vertically in the 40px indicator: ascent -12 and descent 3 give 20 - 3 +
     * 7.5 = 24.5.
     */
    private void getTextLocation() {
        //得到typeface的各种参数
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        //要显示的文字转换为字符串
        progressText = "" + getProgress();
        //text宽
        textWidth = textPaint.measureText(progressText);
        //将文字绘制到indicator中央 并进行偏移
        textBaseline = MSeekBar.this.indicatorHeight / 2.0F - fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2.0F;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        getTextLocation();//获取文字尺寸

        // progressOffset is computed in ints before becoming a float, and it needs a nonzero max:
        // width 200, progress 33 and max 100 give 66.
        Rect bounds = getProgressDrawable().getBounds();
        //进度条的宽度
        int maxWidth = bounds.width();
        //已经转过的距离
        float progressOffset = maxWidth * getProgress() / getMax();

        //指示器在底部时文字的纵向偏移
        float offset = 0;
        if (position != 1) {
            offset = indicatorHeight + 10;
        }

        //文字的x、y坐标
        float startX = progressOffset + (MSeekBar.this.indicatorWidth - textWidth) / 2;
        // With that baseline, the label sits at y 17.7 on top, or 67.7 with the 50px bottom
        // offset. x centres the text in a 64px slot starting at progressOffset.
        float startY = (float) (textBaseline + offset + ((8 / 100.0) * MSeekBar.this.indicatorHeight) - 10);
        canvas.drawText(progressText, startX, startY, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        invalidate();
        return super.onTouchEvent(event);
    }
}
