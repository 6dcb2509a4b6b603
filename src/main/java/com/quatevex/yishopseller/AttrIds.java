package com.quatevex.yishopseller;

/**
 * Grouped attribute ids held as literal ints.
 */
public final class AttrIds {

    public final static int[] primaryAttrIds = new int[] {
            2130969472, 2130969473,
            2130969480, 2130969481
    };

    public final static int[] secondaryAttrIds = new int[] {
            2130969010, 2130969259,
            2130969498, 2130969583
    };

    public final static int[] tertiaryAttrIds = new int[] {
            2130969341, 2130969343
    };

    public final static int[] quaternaryAttrIds = new int[] {
            2130968820, 2130969023,
            2130969368
    };
}
