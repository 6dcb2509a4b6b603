/*
 * Puts the activity's content view inside this FrameLayout and lets the user drag it right from
 * the left edge to close the activity. A touch-down within settings.edgeSize arms the drag.
 * ViewDragHelper then moves the content, held between 0 and the width, and each move is passed as
 * a fraction of the width to the listeners and to settings.moveRelated. On release the content
 * settles either closed or back in place, and reaching the full width finishes the activity with
 * no transition. attachTo must run first, since content stays null until then and every touch
 * passes through.
 */
package lib.page.helper;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Layer put between the window's decor view and the activity's content; it drags the content
 * horizontally.
 */
class PageLayout extends FrameLayout {
    final List<PageListener> listeners = new ArrayList<>();
    private final PageSettings settings;
    private ViewDragHelper dragHelper;
    private View content;
    private float percent;
    private boolean downInEdge;

    PageLayout(Activity activity, PageSettings settings) {
        super(activity);
        this.settings = settings;
        setWillNotDraw(false);
        createDragHelper();
    }

    void createDragHelper() {
        // Sensitivity is read only here, so a changed settings.sensitivity takes effect only when
        // this is called again.
        dragHelper = ViewDragHelper.create(this, settings.sensitivity, new DragCallback());
    }

    View getContent() {
        return content;
    }

    void attachTo(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View child = decor.getChildAt(0);
        // The content must leave the decor before addView, because a view can have only one
        // parent; this layer then takes its place at full size.
        decor.removeView(child);
        addView(child);
        content = child;
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!settings.enabled || settings.disallowIntercept || content == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Decided once per gesture at the down event and kept for its later moves: with
            // edgeSize 50, a down at x=30 arms the drag and one at x=80 does not.
            downInEdge = event.getX() <= settings.edgeSize;
            if (downInEdge) {
                for (PageListener listener : listeners) {
                    listener.onEdgeTouch();
                }
            }
        }
        return downInEdge && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!settings.enabled || !downInEdge || content == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame of the settle animation moves the content, which calls onViewPositionChanged,
        // until the target is reached.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == content && child.getLeft() > 0) {
            // The mask fades as the drag goes on: a mask alpha of 153 at percent 0.5 gives
            // (int)(153 * 0.5) = 76, with the RGB bits kept.
            int baseAlpha = settings.maskColor >>> 24;
            int alpha = (int) (baseAlpha * (1 - percent));
            int color = (alpha << 24) | (settings.maskColor & 0xffffff);
            canvas.save();
            // Only the strip left of the content, which the drag has uncovered, is tinted.
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            canvas.drawColor(color);
            canvas.restore();
        }
        return result;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == content && downInEdge && settings.enabled;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            percent = getWidth() == 0 ? 0 : (float) left / getWidth();
            for (PageListener listener : listeners) {
                listener.onScroll(percent, left);
            }
            settings.moveRelated(percent);
            invalidate();
            // Also reached when a release settles the content at the full width.
            if (left >= getWidth() && getWidth() > 0) {
                settings.activity.finish();
                settings.activity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Closes past closePercent or on a rightward fling faster than ten times the helper's
            // minimum velocity; otherwise the content settles back to 0.
            boolean close = percent > settings.closePercent || xvel > dragHelper.getMinVelocity() * 10;
            if (close) {
                for (PageListener listener : listeners) {
                    listener.onScrollToClose();
                }
            }
            dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
            invalidate();
        }
    }
}
