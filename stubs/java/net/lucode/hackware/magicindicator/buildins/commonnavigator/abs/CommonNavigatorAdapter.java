/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, served only by JitPack): gives
 * CommonNavigator its tab count, its indicator and one title view per tab.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerIndicator getIndicator(Context context);

    public abstract IPagerTitleView getTitleView(Context context, int index);
}
