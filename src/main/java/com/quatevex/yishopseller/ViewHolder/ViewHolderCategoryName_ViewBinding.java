/*
 * Binds the name and arrow text views of a ViewHolderCategoryName by writing them directly into
 * its public fields, and unbinds them later.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderCategoryName_ViewBinding implements Unbinder {
	private ViewHolderCategoryName target;

	public ViewHolderCategoryName_ViewBinding(ViewHolderCategoryName target, View source) {
		this.target = target;

		// Each lookup throws IllegalStateException if the row lacks the id or the view found is
		// not a TextView.
		target.arrowTextView = Utils.findRequiredViewAsType(source, R.id.item_category_name_arrowTextView, "field 'arrowTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_category_name_nameTextView, "field 'nameTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		ViewHolderCategoryName target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Dropping target first makes any second unbind() call throw instead of clearing twice.
		this.target = null;

        target.arrowTextView = null;
        target.nameTextView = null;
	}
}
