/*
 * Lays out all adapter items in a wrapping flow, left to right, starting a new row when the next
 * item no longer fits, and scrolls the whole block vertically. onMeasure does the main work: it
 * attaches and measures every item, stores each position's rectangle in childRects, and records
 * contentHeight and the visible height. onLayoutChildren then places the stored rects shifted by
 * scrollOffset, and scrollVerticallyBy moves the attached children directly.
 */
package com.quatevex.yishopseller.View;

import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class YSOStoreRegionListFlowLayoutManager extends RecyclerView.LayoutManager {
    private final String tag = getClass().getName();
    /**
     * Views and rects indexed by adapter position and rebuilt on each measure pass. All items stay
     * attached, and none are recycled while scrolling.
     */
    private final SparseArray<View> childViews = new SparseArray<>();
    private final SparseArray<Rect> childRects = new SparseArray<>();
    private final boolean scrollable;
    private int contentHeight;
    /**
     * Current scroll in pixels, kept between 0 and contentHeight - scrollRange.
     */
    private int scrollOffset;
    private int scrollRange;

    public YSOStoreRegionListFlowLayoutManager(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // range is how far the content exceeds the visible height. For example, content 500 and
        // visible 300 give 200; with scrollOffset 150 and dy 100 the total clamps to 200, so the
        // children move up by 50.
        int range = contentHeight - scrollRange;
        if (range > 0) {
            int total = scrollOffset + dy;
            if (total < 0) {
                total = 0;
            } else if (total > range) {
                total = range;
            }
            // Only the clamped change is passed to offsetChildrenVertical, negated.
            int offset = total - scrollOffset;
            offsetChildrenVertical(-offset);
            scrollOffset = total;
            // When scrollable is set, dy is reported as fully consumed; otherwise only the clamped
            // amount is reported.
            return scrollable ? dy : offset;
        }

        return scrollable ? dy : 0;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Drops all attached views when the adapter is swapped, so the next measure pass rebuilds
        // them from the new adapter.
        removeAllViews();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Relies on onMeasure having filled childViews and childRects for every index below getItemCount().
        for (int i = 0; i < getItemCount(); i++) {
            View view = childViews.get(i);
            Rect rect = childRects.get(i);
            layoutDecorated(view, rect.left, rect.top - scrollOffset, rect.right, rect.bottom - scrollOffset);
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            Log.d(tag, "WidthMode is unspecified.");
        }

        // Removes and recycles the previous children and clears the scrap, so each measure pass
        // starts with fresh views for every position.
        removeAndRecycleAllViews(recycler);
        recycler.clear();
        childViews.clear();
        contentHeight = 0;

        int usableWidth = widthSize - getPaddingRight() - getPaddingLeft();
        int left = getPaddingLeft();
        int maxBottom = getPaddingTop();

        for (int i = 0; i < getItemCount(); i++) {
            View scrap = recycler.getViewForPosition(i);
            addView(scrap);
            measureChildWithMargins(scrap, 0, 0);
            childViews.put(i, scrap);
        }

        // Place children row by row; a new row starts below the lowest child placed so far
        int top = maxBottom;
        for (int i = 0; i < getItemCount(); i++) {
            View view = childViews.get(i);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            // The remaining space is widthSize - paddingRight - left. With width 300, no padding
            // and three 120 px items, the third item moves to left 0 in a new row whose top is the
            // lowest bottom so far.
            if (width > usableWidth + getPaddingLeft() - left) {
                left = getPaddingLeft();
                top = maxBottom;
            }

            Rect rect = new Rect(left, top, left + width, top + height);
            childRects.put(i, rect);
            if (rect.bottom >= maxBottom) {
                maxBottom = rect.bottom;
            }

            left = rect.right;
        }

        contentHeight = maxBottom - getPaddingTop();
        int measureHeight = contentHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY uses the given height, AT_MOST caps the content height at it, and UNSPECIFIED
        // keeps the content height plus padding.
        if (heightMode == View.MeasureSpec.EXACTLY) {
            measureHeight = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            measureHeight = measureHeight > heightSize ? heightSize : measureHeight;
        }

        // The visible height, used by scrollVerticallyBy to limit scrolling.
        scrollRange = measureHeight - getPaddingTop() - getPaddingBottom();
        setMeasuredDimension(widthSize, measureHeight);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }
}
