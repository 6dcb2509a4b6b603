package com.quatevex.common.View;

/**
 * State of an ItemScrollHelper scroll: its config and the position reached.
 */
public class ScrollState {
    public ScrollConfig config;
    public int position;
}
