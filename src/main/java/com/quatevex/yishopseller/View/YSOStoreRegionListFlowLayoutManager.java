package com.quatevex.yishopseller.View;

import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class YSOStoreRegionListFlowLayoutManager extends RecyclerView.o {
    private final String tag = getClass().getName();
    private final SparseArray<View> childViews = new SparseArray<>();
    private final SparseArray<Rect> childRects = new SparseArray<>();
    private final boolean scrollable;
    private int contentHeight;
    private int scrollOffset;
    private int scrollRange;

    public YSOStoreRegionListFlowLayoutManager(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean l() {
        return true;
    }

    @Override
    public boolean m() {
        return true;
    }

    @Override
    public int z1(int dx, RecyclerView.v recycler, RecyclerView.a0 state) {
        // Reports the full dx as consumed without moving any child.
        return dx;
    }

    @Override
    public int B1(int dy, RecyclerView.v recycler, RecyclerView.a0 state) {
        // Offsets run from 0 to content height minus visible height. For example, 800 - 500 lets
        // scrollOffset range over 0..300.
        int range = contentHeight - scrollRange;
        if (range > 0) {
            int total = scrollOffset + dy;
            if (total < 0) {
                total = 0;
            } else if (total > range) {
                total = range;
            }
            // Only the clamped change is passed to F0, negated.
            int offset = total - scrollOffset;
            F0(-offset);
            scrollOffset = total;
            // When scrollable, the full dy is reported even if clamping moved less.
            return scrollable ? dy : offset;
        }

        return scrollable ? dy : 0;
    }

    @Override
    public RecyclerView.p E() {
        // -2 is WRAP_CONTENT for both width and height.
        return new RecyclerView.p(-2, -2);
    }

    @Override
    public void G0(RecyclerView.g_2 oldAdapter, RecyclerView.g_2 newAdapter) {
        m1();
    }

    @Override
    public void Z0(RecyclerView.v recycler, RecyclerView.a0 state) {
        // Relies on b1 having filled childViews and childRects for every index below Z().
        for (int i = 0; i < Z(); i++) {
            View view = childViews.get(i);
            Rect rect = childRects.get(i);
            A0(view, rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    public void b1(RecyclerView.v recycler, RecyclerView.a0 state, int widthSpec, int heightSpec) {
        super.b1(recycler, state, widthSpec, heightSpec);
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            Log.d(tag, "WidthMode is unspecified.");
        }

        n1(recycler);
        recycler.c();
        childViews.clear();
        contentHeight = 0;

        int usableWidth = widthSize - g0() - f0();
        int left = f0();
        int maxBottom = h0();

        // Every child is taken, added and stored by position before any is placed.
        for (int i = 0; i < Z(); i++) {
            View scrap = recycler.o(i);
            e(scrap);
            C0(scrap, 0, 0);
            childViews.put(i, scrap);
        }

        // Place children row by row; a new row starts below the lowest child placed so far
        int top = maxBottom;
        for (int i = 0; i < Z(); i++) {
            View view = childViews.get(i);
            int width = T(view);
            int height = S(view);
            if (width > usableWidth - left) {
                left = f0();
                top = maxBottom;
            }

            Rect rect = new Rect(left, top, left + width, top + height);
            childRects.put(i, rect);
            // maxBottom tracks the tallest child, so the next row clears all of them.
            if (rect.bottom >= maxBottom) {
                maxBottom = rect.bottom;
            }

            left = rect.right;
        }

        contentHeight = maxBottom - h0();
        int measureHeight = contentHeight + h0() + e0();
        // EXACTLY takes the given height. AT_MOST caps the content height at the given size.
        if (heightMode == View.MeasureSpec.EXACTLY) {
            measureHeight = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            measureHeight = measureHeight > heightSize ? heightSize : measureHeight;
        }

        // The visible height, used by B1 to limit scrolling.
        scrollRange = measureHeight - h0() - e0();
        F1(widthSize, measureHeight);
    }

    @Override
    public boolean P1() {
        return true;
    }
}
