/*
 * Stand-in for PullableLayout (me.zongren.pullablelayout, not served by any registry): how a
 * refresh ended, passed to PullableComponent.finishPull.
 */
package me.zongren.pullablelayout.Constant;

public enum Result {
    SUCCEED,
    FAILED
}
