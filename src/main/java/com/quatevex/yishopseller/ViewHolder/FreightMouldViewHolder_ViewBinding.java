/*
 * Fills and clears the layout, text and check box views of a FreightMouldViewHolder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

/**
 * 商品编辑 运费模版 ViewHolder_ViewBinding
 */

public class FreightMouldViewHolder_ViewBinding implements Unbinder {

    private FreightMouldViewHolder boundViewHolder;

    /**
     * Each lookup checks the view's class, so the check-box id must hold a CheckBox and the layout
     * id a LinearLayout; a missing id or another type makes the constructor throw.
     */
    public FreightMouldViewHolder_ViewBinding(FreightMouldViewHolder viewHolder, View source) {
        this.boundViewHolder = viewHolder;
        viewHolder.linearLayout =  Utils.findRequiredViewAsType(source, R.id.item_freight_mould_layout, "field 'linearLayout'", LinearLayout.class);
        viewHolder.textView = Utils.findRequiredViewAsType(source, R.id.item_freight_mould_textView, "field 'textView'", TextView.class);
        viewHolder.checkBox = Utils.findRequiredViewAsType(source,R.id.item_freight_mould_checkbox,"field 'checkBox'",CheckBox.class);
    }

    @Override
    public void unbind() {
        FreightMouldViewHolder viewHolder = this.boundViewHolder;
        // A second unbind finds the record null and throws.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The record is cleared before the three fields so repeated calls fail at the check.
            this.boundViewHolder = null;
            viewHolder.linearLayout = null;
            viewHolder.textView = null;
            viewHolder.checkBox = null;
        }
    }
}
