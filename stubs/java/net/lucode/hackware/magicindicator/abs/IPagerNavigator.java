/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, served only by JitPack): what a
 * MagicIndicator shows and passes the pager's page events to.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    /** Called when the MagicIndicator takes this navigator, to build its views. */
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
