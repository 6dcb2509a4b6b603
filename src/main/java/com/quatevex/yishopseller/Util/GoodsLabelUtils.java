/*
 * Turns activity labels into TagTextView tags, one per label, and appends them to the given list
 * in order without clearing it first.
 */
package com.quatevex.yishopseller.Util;

import android.graphics.Color;

import com.quatevex.yishopseller.ResponseModel.Goods.ActLabelModel;
import com.quatevex.yishopseller.View.TagTextView;

import app.resource.common.util.StringUtils;

import java.util.List;

public class GoodsLabelUtils {

    public static void convertActLabels(List<ActLabelModel> actLabels, List<TagTextView.TagItem> tags) {
        for (ActLabelModel label : actLabels) {
            if (StringUtils.isEmpty(label.color)) {
                // An empty color falls back to this red, and the fallback is written back into the
                // label model itself.
                label.color = "#f23030";
            }
            tags.add(new TagTextView.TagItem(label.name, Color.parseColor(label.color)));
        }
    }

}
