/*
 * Implements a swipe-to-reveal row: the view scrolls horizontally to expose a delete button and an
 * optional mark button, and on release snaps fully open or shut. Measurement caches the buttons
 * once, and layout resets the scroll and recomputes the menu width. Touch handling reports presses
 * and moves to the listener and opens or closes the menu on lift.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.android.yzkj.business.R;

public class SlidingButtonView extends HorizontalScrollView {

    /**
     * 菜单是否已打开
     */
    private boolean isOpen = false;

    /**
     * 底部按钮的宽度
     */
    private int menuWidth;

    /**
     * 底部删除按钮
     */
    private TextView deleteButton;

    /**
     * 底部标记按钮
     */
    private TextView markButton;

    /**
     * 是否控件初始化完毕
     */
    private boolean isInitialized = false;

    /**
     * Dereferenced without a null check on every touch and when the menu opens, so it must be set
     * before the row receives touches.
     */
    private SlidingButtonListener listener;

    public SlidingButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOverScrollMode(HorizontalScrollView.OVER_SCROLL_NEVER);
    }

    /**
     * 根据滑动距离打开或关闭菜单
     */
    public void toggleMenu() {
        //滑动超过按钮宽度一半时，打开显示功能按钮
        if (getScrollX() >= this.menuWidth / 2) {
            // For example, buttons 120 and 100 wide give a menu width of 220. Releasing at scrollX
            // 110 or more snaps open; anything less snaps shut.
            smoothScrollTo(this.menuWidth, 0);
            this.isOpen = true;

            this.listener.onMenuOpened(this);
        } else {
            smoothScrollTo(0, 0);
            this.isOpen = false;
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Unlike toggleMenu, closing does not notify the listener.
        if (!this.isOpen) {
            return;
        } else {
            smoothScrollTo(0, 0);
            this.isOpen = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Each layout pass returns the row to the closed position.
        scrollTo(0, 0);

        // The mark button counts only when the layout has tv_mark and it is visible; a gone mark
        // button leaves just the delete width.
        if (this.findViewById(R.id.tv_mark) != null && this.markButton.getVisibility() == View.VISIBLE) {
            this.menuWidth = this.deleteButton.getWidth() + this.markButton.getWidth();
        } else {
            this.menuWidth = this.deleteButton.getWidth();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The buttons are looked up once, at the first measure, so tv_delete must already be among
        // the inflated children by then.
        if (!this.isInitialized) {
            this.deleteButton = findViewById(R.id.tv_delete);
            if (this.findViewById(R.id.tv_mark) != null) {
                this.markButton = findViewById(R.id.tv_mark);
            }
            this.isInitialized = true;
        }
    }

    /**
     * The delete button is shifted left by the full menu width when closed and sits at its
     * laid-out place when fully open. With a 220 menu, scroll 0 gives -220 and scroll 220 gives 0.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //删除按钮随滚动距离平移
        this.deleteButton.setTranslationX(l - this.menuWidth);
    }

    //抬起或取消时根据滑动距离打开或关闭菜单，并消费该事件
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Down and move only notify the listener and then fall through to normal scrolling. Up and
        // cancel snap the menu and consume the event, so HorizontalScrollView does not handle the
        // lift itself.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.listener.onSlidingTouch(this);
                break;
            case MotionEvent.ACTION_MOVE:
                this.listener.onSlidingTouch(this);
                break;
            case MotionEvent.ACTION_UP:
                toggleMenu();
                return true;
            case MotionEvent.ACTION_CANCEL:
                toggleMenu();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    public void setSlidingButtonListener(SlidingButtonListener listener) {
        this.listener = listener;
    }

    public interface SlidingButtonListener {
        //菜单打开的抽象方法
        void onMenuOpened(View view);

        //按下或滑动时回调
        void onSlidingTouch(SlidingButtonView view);
    }

}
