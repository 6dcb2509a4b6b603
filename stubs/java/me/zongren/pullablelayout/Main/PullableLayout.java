/*
 * Stand-in for PullableLayout (me.zongren.pullablelayout, not served by any registry): a
 * pull-to-refresh container. It holds the content views from the layout file; a downward drag that
 * starts while the content is at its top (see Pullable) pulls the content down and is handled by
 * topComponent, which reveals its header above the content.
 */
package me.zongren.pullablelayout.Main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import me.zongren.pullablelayout.Constant.Side;

public class PullableLayout extends FrameLayout {
    public final PullableComponent topComponent;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public PullableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        topComponent = new PullableComponent(this, Side.TOP);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, topComponent.headerHeight, Gravity.TOP);
        addView(topComponent.header, params);
        topComponent.header.setTranslationY(-topComponent.headerHeight);
    }

    /** Moves the content down by distance pixels, with the header just above it. */
    void offsetContent(int distance) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == topComponent.header) {
                child.setTranslationY(distance - topComponent.headerHeight);
            } else {
                child.setTranslationY(distance);
            }
        }
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            Pullable pullable = findPullable(getChildAt(i));
            if (pullable != null) {
                return pullable.isReachEdge(Side.TOP);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != topComponent.header) {
                return !child.canScrollVertically(-1);
            }
        }
        return true;
    }

    private static Pullable findPullable(View view) {
        if (view instanceof Pullable) {
            return (Pullable) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Pullable pullable = findPullable(group.getChildAt(i));
                if (pullable != null) {
                    return pullable;
                }
            }
        }
        return null;
    }

    /** True once a downward move passes the touch slop while the content is at its top. */
    private boolean startsPull(MotionEvent event) {
        return !topComponent.isRefreshing() && event.getY() - downY > touchSlop && contentAtTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsPull(event)) {
                    dragging = true;
                    downY = event.getY();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsPull(event)) {
                    dragging = true;
                    downY = event.getY();
                }
                if (dragging) {
                    // Half of the finger's travel, so the pull feels heavier than a scroll.
                    topComponent.drag((int) Math.max(0, (event.getY() - downY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    topComponent.release();
                }
                return true;
        }
        return true;
    }
}
