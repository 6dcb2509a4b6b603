package com.quatevex.common.View;

/**
 * Side that ItemScrollHelper scrolls an item towards.
 */
public enum Direction {
    LEFT,
    RIGHT
}
