/*
 * Adjusts how an AppBarLayout reacts to flings from a nested scrolling child. onNestedPreScroll
 * records the last drag direction, and onNestedFling then takes one of two paths. On a build whose
 * display id contains a fixed substring, at API N or later, it corrects the velocity sign and the
 * consumed flag. Otherwise, for a RecyclerView, it attaches a ScrollTracker that sums the scrolled
 * distance. Once the list is back at or before its start and not being dragged, the tracker
 * replays the stored velocity to the app bar through onNestedFling.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.WeakHashMap;
import java.util.Map;

public final class FlingBehavior extends AppBarLayout.Behavior {

    private boolean scrollingDown = true;

    /*
     * We now collect all ScrollListeners related to the scrolling Views so we can manage them
     * independently.
     */
    private final Map<RecyclerView, ScrollTracker> scrollListeners = new WeakHashMap<>();

    public static String getSystemDisplayId() {
        return getSystemProperty("ro.build.display.id", "");
    }

    /**
     * Reads a system property by reflection on android.os.SystemProperties.get. The class object
     * is passed as receiver because the method is static. Any failure prints the stack trace and
     * returns defValue.
     */
    private static String getSystemProperty(String key, String defValue) {
        try {
            Class clazz = Class.forName("android.os.SystemProperties");
            Method getMethod = clazz.getMethod("get", String.class, String.class);

            return (String) getMethod.invoke(clazz, key, defValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defValue;
    }

    private boolean isFlyme() {
        // Repeats the reflective lookup on every fling, since the result is not cached.
        return getSystemDisplayId().toLowerCase().contains("flyme");
    }

    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes) {
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, AppBarLayout abl, View directTargetChild) {
        super.onStopNestedScroll(parent, abl, directTargetChild);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // A dy of zero counts as not scrolling down.
        scrollingDown = dy > 0;
    }

    @Override
    public boolean onNestedFling(final CoordinatorLayout coordinatorLayout, final AppBarLayout appBarLayout, final View target, final float velocityX, float velocityY, boolean consumed) {
        if (isFlyme() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Flips the velocity when its sign disagrees with the last pre-scroll direction: 800
            // with scrollingDown false becomes -800.
            if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
                velocityY = velocityY * -1;
            }
            if (target instanceof RecyclerView && velocityY < 0) {
                final RecyclerView recyclerView = (RecyclerView) target;
                final View firstChild = recyclerView.getChildAt(0);
                final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
                // For a negative velocity, the fling is reported as consumed once the first
                // laid-out child is at adapter position 4 or later.
                consumed = childAdapterPosition > 3;
            }
        } else if (target instanceof RecyclerView) {
            final RecyclerView recyclerView = (RecyclerView) target;
            // One tracker per RecyclerView, created on its first fling and kept in the map. The
            // tracker holds the views and this behavior weakly, and the map holds each
            // RecyclerView weakly.
            if (scrollListeners.get(recyclerView) == null) {
                final ScrollTracker scrollTracker = new ScrollTracker(coordinatorLayout, appBarLayout, this);
                scrollListeners.put(recyclerView, scrollTracker);
                recyclerView.addOnScrollListener(scrollTracker);
            }
            scrollListeners.get(recyclerView).setVelocity(velocityY);
            // Reported as consumed while the list's net dy since its tracker was attached is
            // positive; at zero or below the superclass receives false.
            consumed = scrollListeners.get(recyclerView).getTotalDy() > 0;
        }
        return super.onNestedFling(coordinatorLayout, appBarLayout, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout abl, final View target, final int dxConsumed, final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, abl, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedScrollAccepted(final CoordinatorLayout coordinatorLayout, final AppBarLayout abl, final View directTargetChild, final View target, final int nestedScrollAxes) {
        super.onNestedScrollAccepted(coordinatorLayout, abl, directTargetChild, target, nestedScrollAxes);
    }

    /**
     * Holds only weak references, so it never keeps the layout, app bar or behavior alive. totalDy
     * is never reset, so it counts from the fling that created the tracker.
     */
    private static class ScrollTracker extends RecyclerView.OnScrollListener {
        private final WeakReference<CoordinatorLayout> coordinatorRef;
        private final WeakReference<AppBarLayout> appBarRef;
        private final WeakReference<FlingBehavior> behaviorRef;
        private boolean dragging;
        private int totalDy;
        private float velocity;

        public ScrollTracker(final CoordinatorLayout coordinatorLayout,
                             final AppBarLayout appBarLayout,
                             final FlingBehavior behavior) {
            coordinatorRef = new WeakReference<>(coordinatorLayout);
            appBarRef = new WeakReference<>(appBarLayout);
            behaviorRef = new WeakReference<>(behavior);
        }

        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            // 1 is SCROLL_STATE_DRAGGING; idle and settling both clear the flag.
            dragging = newState == 1;
        }

        @Override
        public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
            // After scrolling 500 down, a fling back that brings totalDy to -20 calls
            // onNestedFling again with the last velocity and consumed false. This repeats on each
            // onScrolled while the condition holds.
            totalDy += dy;
            if (totalDy <= 0 && !dragging) {
                // list is back at the top: pass the remaining fling on to the AppBarLayout
                if (appBarRef.get() != null && coordinatorRef.get() != null && behaviorRef.get() != null) {
                    // If any of the weakly held objects has been collected, the replay is skipped.
                    behaviorRef.get().onNestedFling(coordinatorRef.get(), appBarRef.get(), recyclerView, 0, velocity, false);
                }
            }
        }

        public int getTotalDy() {
            return totalDy;
        }

        public void setVelocity(float velocity) {
            this.velocity = velocity;
        }
    }
}
