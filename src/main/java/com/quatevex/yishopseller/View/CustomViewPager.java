/*
 * A ViewPager whose swiping can be switched off and whose one-argument setCurrentItem uses a
 * stored smooth-scroll flag.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    //true 可滑动
    private boolean canScroll = true;

    //切换页面时是否平滑滚动
    private boolean discardEffect = true;

    public CustomViewPager(Context p_Context, AttributeSet p_AttributeSet) {
        super(p_Context, p_AttributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent p_MotionEvent) {
        // When canScroll is false neither method claims the touch, so swipes pass to other views,
        // while setCurrentItem still changes pages.
        if (canScroll) {
            return super.onInterceptTouchEvent(p_MotionEvent);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent p_MotionEvent) {
        if (canScroll) {
            return super.onTouchEvent(p_MotionEvent);
        } else {
            return false;
        }
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public void setCurrentItem(int nPages) {
        // discardEffect is passed as smoothScroll: the default true animates the change and false
        // jumps straight to the page.
        super.setCurrentItem(nPages, discardEffect);
    }

    public void setHasEffect(boolean discardEffect) {
        this.discardEffect = discardEffect;
    }
}
