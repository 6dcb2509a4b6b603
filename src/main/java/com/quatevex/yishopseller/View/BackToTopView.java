/*
 * Shows an image button once a scrolled list settles beyond a threshold position, and on click
 * jumps that list back to its first item and hides itself. attachTo must be called first: it
 * stores the list and the threshold and registers the shared scroll listener, which sets the
 * visibility each time scrolling stops. removeScrollListener undoes that registration.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.Util.AppUtils;

/**
 * 列表可见位置超过设定值时显示回到顶部按钮，点击后回到顶部
 */
public class BackToTopView extends AppCompatImageView {
    private int visiblePosition;
    private View scrollTarget;

    public BackToTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Until attachTo has set scrollTarget, a click matches neither branch and only hides the
        // button.
        setOnClickListener(v -> scrollToTop(v));
    }

    private void scrollToTop(View v) {
        if (scrollTarget instanceof CommonRecyclerView) {
            ((CommonRecyclerView) scrollTarget).scrollToPosition(0);
        } else if (scrollTarget instanceof ListView) {
            ((ListView) scrollTarget).setSelection(0);
        }
        setVisibility(GONE);
    }

    /**
     * Kept in a field so the same instance can later be passed to removeOnScrollListener. It reads
     * visiblePosition at each stop, so calling attachTo again changes the threshold.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 停止滚动时
            if (newState == 0) {
                // The layout manager must be a LinearLayoutManager or a subclass, or the cast
                // fails. With visiblePosition 10, a first visible item of 11 shows the button and
                // 10 hides it.
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (position > visiblePosition) {
                    setVisibility(VISIBLE);
                } else {
                    setVisibility(GONE);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    public void removeScrollListener() {
        if (scrollTarget != null && scrollTarget instanceof CommonRecyclerView) {
            ((CommonRecyclerView) scrollTarget).removeOnScrollListener(scrollListener);
        }
    }

    public void attachTo(CommonRecyclerView target, int visiblePosition) {
        if (AppUtils.isEmptyObject(target)) {
            return;
        }
        this.scrollTarget = target;
        this.visiblePosition = visiblePosition;
        target.addOnScrollListener(scrollListener);
    }

    /**
     * 隐藏回到顶部按钮
     */
    public void hide() {
        setVisibility(GONE);
    }

    public int getmVisiblePosition() {
        return visiblePosition;
    }
}
