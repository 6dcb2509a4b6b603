/*
 * ButterKnife binder for GoodsDescribeAddTextViewHolder: the constructor resolves the EditText by
 * id and assigns it to the holder, and unbind() sets it back to null.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class GoodsDescribeAddTextViewHolder_ViewBinding implements Unbinder {
    private GoodsDescribeAddTextViewHolder target;

    public GoodsDescribeAddTextViewHolder_ViewBinding(GoodsDescribeAddTextViewHolder target, View source) {
        this.target = target;

        // If the id is missing or the view is not an EditText, this throws IllegalStateException
        // with the quoted field text in its message.
        target.addTextEditText = Utils.findRequiredViewAsType(source, R.id.item_goods_describe_add_text_editText, "field 'addTextEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        GoodsDescribeAddTextViewHolder target = this.target;
        // The target is taken and cleared first, so unbinding twice fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addTextEditText = null;
    }
}
