/*
 * Stand-in for PullableLayout (me.zongren.pullablelayout, not served by any registry): what a pull
 * reports. onPullMove follows the drag, onPullRefresh fires when the pull is let go far enough
 * (the listener ends it with PullableComponent.finishPull), onPullCancel when it is let go short.
 */
package me.zongren.pullablelayout.Listener;

import me.zongren.pullablelayout.Main.PullableComponent;

public interface OnPullListener {
    void onPullMove(PullableComponent component, int distance);

    void onPullRefresh(PullableComponent component);

    void onPullCancel(PullableComponent component);
}
