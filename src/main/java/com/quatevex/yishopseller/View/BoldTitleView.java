package com.quatevex.yishopseller.View;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.f.c.e.a;

public class BoldTitleView extends a {

    public BoldTitleView(Context context) {
        super(context);
    }

    @Override
    public void e(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.e(index, totalCount, leavePercent, leftToRight);

        // Set after super so the bold face is kept for this transition.
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void g(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.g(index, totalCount, enterPercent, leftToRight);

        // Set after super so the regular face is kept for this transition.
        setTypeface(Typeface.DEFAULT);
    }
}
