/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, served only by JitPack): where a
 * tab title sits in the navigator: its whole box, and the horizontal span of its text.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentRight;
}
