/*
 * ButterKnife binder for GoodsViewHolder: the constructor resolves fifteen views by id from the
 * row and assigns them to the holder's public fields, and unbind() releases every one of them. The
 * lookups run in a fixed order and each can throw, so a bad layout stops binding at the first
 * failing id.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.TagTextView;

public class GoodsViewHolder_ViewBinding implements Unbinder {
    private GoodsViewHolder target;

    public GoodsViewHolder_ViewBinding(GoodsViewHolder target, View source) {
        this.target = target;

        // Every typed lookup throws IllegalStateException, naming the field from its description
        // string, if the id is missing or the view is not of the requested class; fields after a
        // failing lookup are left unset.
        target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.item_goodsImageView, "field 'goodsImageView'", ImageView.class);
        // Requires the view behind this id to be a TagTextView, not just any TextView.
        target.goodsNameTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_nameTextView, "field 'goodsNameTextView'", TagTextView.class);
        target.goodsPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_priceTextView, "field 'goodsPriceTextView'", TextView.class);
        target.goodsInventoryTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_inventoryTextView, "field 'goodsInventoryTextView'", TextView.class);
        target.goodsSaleTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_saleTextView, "field 'goodsSaleTextView'", TextView.class);
        target.goodsEditPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_edit_priceTextView, "field 'goodsEditPriceTextView'", TextView.class);
        target.goodsEditCheckBox = Utils.findRequiredViewAsType(source, R.id.item_goods_editCheckBox, "field 'goodsEditCheckBox'", CheckBox.class);
        // The checkbox wrapper and the edit layout must both be LinearLayouts for these casts to
        // pass.
        target.ll_checkbox_wrapper = Utils.findRequiredViewAsType(source, R.id.ll_checkbox_wrapper, "field 'll_checkbox_wrapper'", LinearLayout.class);
        target.goodsEditLinerLayout = Utils.findRequiredViewAsType(source, R.id.item_goods_editLinerLayout, "field 'goodsEditLinerLayout'", LinearLayout.class);
        target.goodsEditImgTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_edit_imgTextView, "field 'goodsEditImgTextView'", TextView.class);
        target.goodsEditTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_edit_editTextView, "field 'goodsEditTextView'", TextView.class);
        target.goodsEditNameImageView = Utils.findRequiredViewAsType(source, R.id.item_goods_edit_nameImageView, "field 'goodsEditNameImageView'", ImageView.class);
        target.goodsStatusImageView = Utils.findRequiredViewAsType(source, R.id.item_goods_statusImageView, "field 'goodsStatusImageView'", ImageView.class);
        target.goodsDeleteImageView = Utils.findRequiredViewAsType(source, R.id.item_goods_deleteImageView, "field 'goodsDeleteImageView'", ImageView.class);
        // Uses findRequiredView, which checks only that the id exists, since areaView is declared
        // as a plain View.
        target.areaView = Utils.findRequiredView(source, R.id.item_goods_areaView, "field 'areaView'");
    }

    @Override
    public void unbind() {
        GoodsViewHolder target = this.target;
        // Taking target before clearing it makes unbind() one-shot: a second call sees null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the binder's own reference first means the holder is released even though the
        // fields are nulled afterwards.
        this.target = null;

        // Each of the fifteen fields set in the constructor is nulled here, so the holder keeps no
        // references to the row's views.
        target.goodsImageView = null;
        target.goodsNameTextView = null;
        target.goodsPriceTextView = null;
        target.goodsInventoryTextView = null;
        target.goodsSaleTextView = null;
        target.goodsEditPriceTextView = null;
        target.goodsEditCheckBox = null;
        target.ll_checkbox_wrapper = null;
        target.goodsEditLinerLayout = null;
        target.goodsEditImgTextView = null;
        target.goodsEditTextView = null;
        target.goodsEditNameImageView = null;
        target.goodsStatusImageView = null;
        target.goodsDeleteImageView = null;
        target.areaView = null;
    }
}
