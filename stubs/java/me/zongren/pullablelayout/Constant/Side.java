/*
 * Stand-in for PullableLayout (me.zongren.pullablelayout, not served by any registry): the edge of
 * the content that a pull starts from, and the edge a list checks it has reached.
 */
package me.zongren.pullablelayout.Constant;

public enum Side {
    TOP,
    BOTTOM
}
