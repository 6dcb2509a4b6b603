/*
 * Fills the two edit texts and the delete image of a ViewHolderStepPrice from its row by id, and
 * empties those fields again in unbind(), which may run only once.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderStepPrice_ViewBinding implements Unbinder {
	private ViewHolderStepPrice target;

	public ViewHolderStepPrice_ViewBinding(ViewHolderStepPrice target, View source) {
		this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view found is not
        // the requested type.
        target.buyNumberEditTex = Utils.findRequiredViewAsType(source, R.id.item_step_price_buyNumberEditText, "field 'buyNumberEditTex'", EditText.class);
        target.priceEditText = Utils.findRequiredViewAsType(source, R.id.item_step_price_priceEditText, "field 'priceEditText'", EditText.class);
        target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.item_step_price_deleteImageView, "field 'deleteImageView'", ImageView.class);
	}

	@Override
	public void unbind() {
		ViewHolderStepPrice target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first turns a second unbind() into an exception.
		this.target = null;

        target.buyNumberEditTex = null;
        target.priceEditText = null;
        target.deleteImageView = null;
	}
}
