/*
 * Wraps a single scrollable child placed inside a ViewPager2 so that the child, not the pager,
 * gets swipes along the pager's axis while the child can still scroll that way. On layout it
 * caches its first child and the nearest ViewPager2 ancestor. On each intercepted touch it
 * compares the gesture with the pager's orientation and sets the parent's disallow-intercept flag
 * to match. It never consumes events itself.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {

    private int touchSlop = 0;
    private float downX = 0f;
    private float downY = 0f;
    private ViewPager2 viewPager;
    private View childView;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Maps a finger delta to a scroll direction by negating its sign. For example, dx = -30
     * (finger moving left) gives ds = 1, which asks whether the child can scroll forward. Returns
     * false when no child is cached, and throws for an orientation other than the two pager
     * constants.
     */
    private boolean canScrollInDirection(Integer orientation, Float direction) {
        int ds = (int) Math.signum(-direction);
        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL: {
                if (childView != null && childView.canScrollHorizontally(ds)) {
                    return true;
                }
            }
            break;
            case ViewPager2.ORIENTATION_VERTICAL: {
                if (childView != null && childView.canScrollVertically(ds)) {
                    return true;
                }
            }
            break;
            default:
                throw new IllegalArgumentException();
        }

        return false;
    }

    private void handleTouchIntercept(MotionEvent ev) {
        if (viewPager == null) {
            return;
        }
        Integer orientation = viewPager.getOrientation();
        // If the child cannot scroll either way, the parent's flag is left alone and the pager
        // handles the gesture as usual.
        if (!canScrollInDirection(orientation, -1f)
                && !canScrollInDirection(orientation, 1f)) {
            return;
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // Claims the gesture at touch-down so the pager cannot take the first moves before the
            // direction is known.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;

            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;

            // The delta along the pager's axis is halved, so a gesture counts as along that axis
            // only when it is at least twice the cross-axis movement. For a horizontal pager with
            // slop 16, dx = 40 and dy = 10 give 20 against 10 and count as horizontal. dx = 40 and
            // dy = 25 give 20 against 25 and count as vertical.
            float scaleDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            float scaleDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

            if (scaleDx > touchSlop || scaleDy > touchSlop) {
                // True when the gesture runs across the pager's axis; the parent is then released
                // so it may intercept.
                if (isVpHorizontal == (scaleDy > scaleDx)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Along the pager's axis: the pager stays blocked while the child can scroll
                    // toward the finger's motion, and is handed the gesture once the child reaches
                    // its end.
                    if (canScrollInDirection(orientation, isVpHorizontal ? dx : dy)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only adjusts the parent's flag; the interception result still comes from FrameLayout.
        handleTouchIntercept(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() > 0) {
            childView = getChildAt(0);
        } else {
            childView = null;
        }

        // Walks up the ancestors until a ViewPager2 is found. With none, parent ends as null,
        // viewPager becomes null and touch handling is skipped.
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof ViewPager2)) {
            parent = parent.getParent();
        }

        viewPager = (ViewPager2) parent;

        super.onLayout(changed, left, top, right, bottom);
    }

}
