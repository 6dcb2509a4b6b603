/*
 * ButterKnife binder for GoodsSpecViewHolder: the constructor looks up the label and the price and
 * number inputs and writes them onto the holder, and unbind() clears all three.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class GoodsSpecViewHolder_ViewBinding implements Unbinder {
    private GoodsSpecViewHolder target;

    public GoodsSpecViewHolder_ViewBinding(GoodsSpecViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing or has the wrong class, so
        // a failure here leaves the fields after it unassigned.
        target.goodsSpecTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_specTextView, "field 'goodsSpecTextView'", TextView.class);
        target.goodsSpecPriceEditText = Utils.findRequiredViewAsType(source, R.id.item_goods_spec_priceEditText, "field 'goodsSpecPriceEditText'", CommonEditText.class);
        target.goodsSpecNumEditText = Utils.findRequiredViewAsType(source, R.id.item_goods_spec_numEditText, "field 'goodsSpecNumEditText'", CommonEditText.class);
    }

    @Override
    public void unbind() {
        GoodsSpecViewHolder target = this.target;
        // A holder can be unbound only once; the second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views.
        target.goodsSpecTextView = null;
        target.goodsSpecPriceEditText = null;
        target.goodsSpecNumEditText = null;
    }
}
