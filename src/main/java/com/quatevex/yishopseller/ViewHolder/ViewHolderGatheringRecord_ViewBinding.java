/*
 * Connects a ViewHolderGatheringRecord to its row. The constructor finds six views by id and
 * stores them in the holder, and unbind() reverses that once, after which the binding no longer
 * refers to any holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderGatheringRecord_ViewBinding implements Unbinder {
	private ViewHolderGatheringRecord target;

	public ViewHolderGatheringRecord_ViewBinding(ViewHolderGatheringRecord target, View source) {
		this.target = target;

		// Each typed lookup fails with IllegalStateException when the id is missing or its view
		// has another type. The error message names the field, taken from the description string.
		target.timeTextView = Utils.findRequiredViewAsType(source, R.id.item_gathering_record_timeTextView, "field 'timeTextView'", TextView.class);
        target.typeTextView = Utils.findRequiredViewAsType(source, R.id.item_gathering_record_typeTextView, "field 'typeTextView'", TextView.class);
        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.item_gathering_record_amountTextView, "field 'amountTextView'", TextView.class);
        target.detailTextView = Utils.findRequiredViewAsType(source, R.id.item_gathering_record_detailTextView, "field 'detailTextView'", TextView.class);
        target.rightArrowImageView = Utils.findRequiredViewAsType(source, R.id.item_gathering_record_rightArrowImageView, "field 'rightArrowImageView'", ImageView.class);
        // layoutContent needs no cast, so the untyped lookup is enough. The assignments do not
        // depend on each other, so their order has no effect.
        target.layoutContent = Utils.findRequiredView(source, R.id.layoutContent, "field 'layoutContent'");

	}

	@Override
	public void unbind() {
		ViewHolderGatheringRecord target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

        target.timeTextView = null;
		target.typeTextView = null;
		target.amountTextView = null;
		target.detailTextView = null;
		target.rightArrowImageView = null;
		target.layoutContent = null;
	}
}
