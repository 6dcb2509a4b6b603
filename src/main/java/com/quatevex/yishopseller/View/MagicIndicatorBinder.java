package com.quatevex.yishopseller.View;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MagicIndicatorBinder {
    public static void bind(MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        // Each callback calls super, then passes its arguments unchanged to the same-letter method
        // of magicIndicator.
        viewPager2.g(new ViewPager2.i_2() {
            @Override
            public void a(int state) {
                super.a(state);
                magicIndicator.a(state);
            }

            @Override
            public void b(int position, float positionOffset, int positionOffsetPixels) {
                super.b(position, positionOffset, positionOffsetPixels);
                magicIndicator.b(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void c(int position) {
                super.c(position);
                magicIndicator.c(position);
            }
        });
    }
}
