/*
 * Computes scroll geometry for a RecyclerView: the horizontal bounds of its content area, a target
 * point chosen by scroll direction, and a static test for when a scroll should stop. The left edge
 * comes from the RecyclerView's own padding, while the right edge and the top come from the layout
 * manager, so both constructor arguments are needed. The ScrollConfig inside a ScrollState chooses
 * the direction and an optional stop position.
 */
package com.quatevex.common.View;

import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

public class ItemScrollHelper {

    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;

    public ItemScrollHelper(RecyclerView.LayoutManager layoutManager, RecyclerView recyclerView) {
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    /**
     * An offset of zero or below means no stop position is set.
     */
    public static boolean hasOffset(ScrollConfig config) {
        return config.offset > 0;
    }

    /**
     * A set offset that equals the current position stops the scroll before any edge check.
     * Otherwise RIGHT stops once targetTop - targetHeight drops below paddingStart (40 - 50 = -10
     * < 0 stops). LEFT and any other direction stop once targetTop + targetHeight passes
     * windowHeight (900 + 200 = 1100 > 1000 stops).
     */
    public static boolean shouldStop(int targetTop, int targetHeight, int paddingStart, int windowHeight, ScrollState state) {
        if (hasOffset(state.config) && state.position == state.config.offset) {
            return true;
        }

        switch (state.config.direction) {
            case RIGHT:
                return targetTop - targetHeight < paddingStart;
            case LEFT:
            default:
                return targetTop + targetHeight > windowHeight;
        }
    }

    public Point getTargetPoint(ScrollState state) {
        switch (state.config.direction) {
            case RIGHT:
                return new Point(getViewportEnd(), getAvailableHeight());
            case LEFT:
            default:
                return new Point(getPaddingStart(), getAvailableHeight());
        }
    }

    public int getPaddingStart() {
        return recyclerView.getPaddingLeft();
    }

    public int getViewportEnd() {
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    public int getAvailableHeight() {
        return layoutManager.getPaddingTop();
    }

    public int getAvailableWidth() {
        return getViewportEnd() - getPaddingStart();
    }
}
