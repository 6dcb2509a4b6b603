/*
 * Keeps a MagicIndicator in step with a ViewPager2 by forwarding the pager's scroll-state, scroll
 * and selection events to it. Events flow only one way, from the pager to the indicator.
 */
package com.quatevex.yishopseller.View;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MagicIndicatorBinder {
    /**
     * Registers a new callback on each call and never unregisters it, so binding the same pager
     * twice forwards every event twice.
     */
    public static void bind(MagicIndicator magicIndicator, ViewPager2 viewPager2) {
        // Each callback calls super, then passes its arguments unchanged to the same-named method
        // of magicIndicator.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }
        });
    }
}
