/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, served only by JitPack): one tab
 * title. onEnter/onLeave follow the pager's scrolling (percent 1 = fully selected / fully
 * unselected); onSelected/onDeselected mark a settled page change.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
