/*
 * ButterKnife binder for GoodsSystemViewHolder: the constructor resolves all six views by id and
 * assigns them to the holder, and unbind() nulls each of them after clearing its own target.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class GoodsSystemViewHolder_ViewBinding implements Unbinder {
    private GoodsSystemViewHolder target;

    public GoodsSystemViewHolder_ViewBinding(GoodsSystemViewHolder target, View source) {
        this.target = target;

        // Typed lookups throw IllegalStateException when the id is absent or the view has another
        // class; if one fails, the fields assigned after it, including the area view, stay null.
        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.item_import_goods_statusTextView, "field 'statusTextView'", TextView.class);
        target.goodsImportImageView = Utils.findRequiredViewAsType(source, R.id.item_import_goodsImageView, "field 'goodsImportImageView'", ImageView.class);
        target.goodsImportNameTextView = Utils.findRequiredViewAsType(source, R.id.item_import_goods_nameTextView, "field 'goodsImportNameTextView'", TextView.class);
        target.goodsImportPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_import_goods_priceTextView, "field 'goodsImportPriceTextView'", TextView.class);
        target.goodsImportTextView = Utils.findRequiredViewAsType(source, R.id.item_import_goods_importTextView, "field 'goodsImportTextView'", TextView.class);
        // The area view is fetched with findRequiredView, which checks presence only and not type,
        // matching its plain View field.
        target.goodsImportAreaView = Utils.findRequiredView(source, R.id.item_goods_areaView, "field 'goodsImportAreaView'");
    }

    @Override
    public void unbind() {
        GoodsSystemViewHolder target = this.target;
        // Reading then clearing target means a repeated unbind() throws rather than nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here, so the holder keeps no references
        // to the row's views.
        target.statusTextView = null;
        target.goodsImportImageView = null;
        target.goodsImportNameTextView = null;
        target.goodsImportPriceTextView = null;
        target.goodsImportTextView = null;
        target.goodsImportAreaView = null;
    }
}
