/*
 * Groups custom attribute ids into arrays, one for each set of related attributes. An array's
 * order fixes the index of each attribute within it, so reordering entries changes which index
 * refers to which attribute.
 */
package com.quatevex.yishopseller;

import com.android.yzkj.business.R;

/**
 * Grouped attribute ids.
 */
public final class AttrIds {

    public final static int[] primaryAttrIds = new int[] {
            R.attr.msb_reserved, R.attr.msb_text_color,
            R.attr.msb_text_position, R.attr.msb_text_size
    };

    public final static int[] secondaryAttrIds = new int[] {
            R.attr.secondary_attr_0, R.attr.secondary_attr_1,
            R.attr.secondary_attr_2, R.attr.secondary_attr_3
    };

    public final static int[] tertiaryAttrIds = new int[] {
            R.attr.rai_radius_y, R.attr.rai_radius_x
    };

    public final static int[] quaternaryAttrIds = new int[] {
            R.attr.pdl_span_count, R.attr.pdl_reserved,
            R.attr.pdl_display_mode
    };
}
