/*
 * Resolves the seven row views of a ViewHolderCloudGoodsList from the inflated row and assigns
 * them to its public fields. On unbind() it nulls every field, so the holder no longer references
 * the row's views. The ids here repeat those in the holder's @BindView annotations, so changing an
 * id means changing it in both places.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderCloudGoodsList_ViewBinding implements Unbinder {
	private ViewHolderCloudGoodsList target;

	public ViewHolderCloudGoodsList_ViewBinding(ViewHolderCloudGoodsList target, View source) {
		this.target = target;

        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_cloud_statusTextView, "field 'statusTextView'", TextView.class);
        target.goodsImportImageView = Utils.findRequiredViewAsType(source, R.id.item_goods_cloudImageView, "field 'goodsImportImageView'", ImageView.class);
        target.goodsImportNameTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_cloud_nameTextView, "field 'goodsImportNameTextView'", TextView.class);
        target.costPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_cloud_costPriceTextView, "field 'costPriceTextView'", TextView.class);
        target.retailPriceTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_cloud_retailPriceTextView, "field 'retailPriceTextView'", TextView.class);
        target.goodsImportTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_cloud_importTextView, "field 'goodsImportTextView'", TextView.class);
        // findRequiredView skips the type cast because the field is a plain View; it still throws
        // if the id is absent.
        target.goodsImportAreaView = Utils.findRequiredView(source, R.id.item_goods_cloud_areaView, "field 'goodsImportAreaView'");

	}

	@Override
	public void unbind() {
		ViewHolderCloudGoodsList target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Because target is cleared before the fields, a repeated unbind() throws
		// IllegalStateException rather than nulling an already cleared holder.
		this.target = null;

        target.statusTextView = null;
        target.goodsImportImageView = null;
        target.goodsImportNameTextView = null;
        target.costPriceTextView = null;
        target.retailPriceTextView = null;
        target.goodsImportTextView = null;
        target.goodsImportAreaView = null;
	}
}
