package com.quatevex.yishopseller.Util;

import android.graphics.Color;

import com.quatevex.yishopseller.ResponseModel.Goods.ActLabelModel;
import com.quatevex.yishopseller.View.TagTextView;

import e.j.a.p.b_2;

import java.util.List;

public class GoodsLabelUtils {

    /**
     * Appends to tags without clearing it first. parseColor throws for a color string it cannot
     * read.
     */
    public static void convertActLabels(List<ActLabelModel> actLabels, List<TagTextView.TagItem> tags) {
        for (ActLabelModel label : actLabels) {
            if (b_2.u(label.color)) {
                // The fallback color is written back into the label model itself.
                label.color = "#f23030";
            }
            tags.add(new TagTextView.TagItem(label.name, Color.parseColor(label.color)));
        }
    }

}
