/*
 * Draws a bar that shrinks from both sides toward the center as progress grows. It is green, or
 * red after setCancel(true), and it notifies a listener once progress reaches half the width.
 * Visibility is held in its own field, which only onDraw reads. That field starts as INVISIBLE, so
 * nothing is painted until setVisibility(VISIBLE) is called.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class BothWayProgressBar extends View {

    private Paint p_PProgressPaint;
    private Paint m2P_CancelPaint;

    private int p_nProgress;
    private int p_nVisTable;
    private OnProgressEndListener p_OnProgressEndListener;
    private boolean m2P_isCancel = false;

    public BothWayProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        p_nVisTable = View.INVISIBLE;
        p_PProgressPaint = new Paint();
        p_PProgressPaint.setColor(Color.GREEN);
        m2P_CancelPaint = new Paint();
        m2P_CancelPaint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (p_nVisTable == View.VISIBLE) {
            int nHeight = this.getHeight();
            int nWidth = this.getWidth();
            int H_nWidth = nWidth / 2;

            // Progress is an inset in pixels from each edge: width 400 and progress 50 draw x 50
            // to 350. At 200 or more nothing is drawn and the listener is called instead, on every
            // redraw while that holds.
            if (p_nProgress < H_nWidth) {
                canvas.drawRect(p_nProgress, 0, nWidth - p_nProgress, nHeight, m2P_isCancel ? m2P_CancelPaint : p_PProgressPaint);
            } else {
                if (p_OnProgressEndListener != null) p_OnProgressEndListener.onProgressEnd();
            }
        } else {
            canvas.drawColor(Color.argb(0, 0, 0, 0));
        }
    }

    public void setCancel(boolean isCancel) {
        this.m2P_isCancel = isCancel;
        invalidate();
    }

    public interface OnProgressEndListener {
        void onProgressEnd();
    }

    public void setOnProgressEndListener(OnProgressEndListener p_OnProgressEndListener) {
        this.p_OnProgressEndListener = p_OnProgressEndListener;
    }

    public void setProgress(int p_nProgress) {
        this.p_nProgress = p_nProgress;
        invalidate();
    }

    @Override
    public void setVisibility(int p_nVisTable) {
        this.p_nVisTable = p_nVisTable;
        invalidate();
    }
}
