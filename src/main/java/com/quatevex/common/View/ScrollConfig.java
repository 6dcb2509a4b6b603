/*
 * Holds a scroll direction, LEFT by default, and a stop offset, where 0 means none; copy returns a
 * new instance with both values.
 */
package com.quatevex.common.View;

public class ScrollConfig {
    public Direction direction = Direction.LEFT;
    public int offset = 0;

    public static ScrollConfig copy(ScrollConfig config) {
        ScrollConfig newConfig = new ScrollConfig();
        newConfig.direction = config.direction;
        newConfig.offset = config.offset;
        return newConfig;
    }
}
