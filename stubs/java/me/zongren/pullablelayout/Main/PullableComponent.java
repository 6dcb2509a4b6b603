/*
 * Stand-in for PullableLayout (me.zongren.pullablelayout, not served by any registry): one pullable
 * edge of a PullableLayout, with its header text. It moves the content as the finger drags, starts
 * a refresh when let go past the header's height (the content then stays open by that height) and
 * closes again when the listener calls finishPull.
 */
package me.zongren.pullablelayout.Main;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.widget.TextView;

import me.zongren.pullablelayout.Constant.Result;
import me.zongren.pullablelayout.Constant.Side;
import me.zongren.pullablelayout.Listener.OnPullListener;

public class PullableComponent {
    private final PullableLayout layout;
    private final Side side;
    final TextView header;
    final int headerHeight;
    private OnPullListener listener;
    private boolean refreshing;
    private int distance;
    private ValueAnimator animator;

    PullableComponent(PullableLayout layout, Side side) {
        this.layout = layout;
        this.side = side;
        headerHeight = (int) (56 * layout.getResources().getDisplayMetrics().density);
        header = new TextView(layout.getContext());
        header.setGravity(Gravity.CENTER);
        header.setText("下拉刷新");
    }

    public Side getSide() {
        return side;
    }

    public void setOnPullListener(OnPullListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh: shows how it went, then closes. Does nothing when no refresh is running. */
    public void finishPull(Result result) {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        header.setText(result == Result.SUCCEED ? "刷新成功" : "刷新失败");
        moveTo(0, 300);
    }

    boolean isRefreshing() {
        return refreshing;
    }

    void drag(int newDistance) {
        if (animator != null) {
            animator.cancel();
        }
        setDistance(newDistance);
        header.setText(newDistance >= headerHeight ? "释放立即刷新" : "下拉刷新");
        if (listener != null) {
            listener.onPullMove(this, newDistance);
        }
    }

    void release() {
        if (distance >= headerHeight) {
            refreshing = true;
            header.setText("正在刷新…");
            moveTo(headerHeight, 0);
            if (listener != null) {
                listener.onPullRefresh(this);
            }
        } else {
            moveTo(0, 0);
            if (listener != null) {
                listener.onPullCancel(this);
            }
        }
    }

    private void setDistance(int newDistance) {
        distance = newDistance;
        layout.offsetContent(newDistance);
    }

    private void moveTo(int target, long delay) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(distance, target);
        animator.setDuration(200);
        animator.setStartDelay(delay);
        animator.addUpdateListener(animation -> setDistance((Integer) animation.getAnimatedValue()));
        animator.start();
    }
}
