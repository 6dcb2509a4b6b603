/*
 * Shows a pager tab title in bold while it is the entered tab and switches it back to the normal
 * typeface when it leaves. The superclass's colour transition still runs first in both callbacks.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class BoldTitleView extends ColorTransitionPagerTitleView {

    public BoldTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onEnter(index, totalCount, leavePercent, leftToRight);

        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onLeave(index, totalCount, enterPercent, leftToRight);

        setTypeface(Typeface.DEFAULT);
    }
}
