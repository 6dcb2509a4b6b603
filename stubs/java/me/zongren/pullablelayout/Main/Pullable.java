/*
 * Stand-in for PullableLayout (me.zongren.pullablelayout, not served by any registry): content that
 * tells PullableLayout whether it has reached an edge (cannot scroll further that way), so that a
 * drag there becomes a pull. Content without it is checked with canScrollVertically.
 */
package me.zongren.pullablelayout.Main;

import me.zongren.pullablelayout.Constant.Side;

public interface Pullable {
    boolean isReachEdge(Side side);
}
