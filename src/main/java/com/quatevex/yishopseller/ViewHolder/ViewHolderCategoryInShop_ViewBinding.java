/*
 * Fills and clears the three view fields of a ViewHolderCategoryInShop. The constructor looks each
 * view up by id in the row and writes it straight into the holder's public fields. unbind() later
 * nulls them and may run only once.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderCategoryInShop_ViewBinding implements Unbinder {
	private ViewHolderCategoryInShop target;

	public ViewHolderCategoryInShop_ViewBinding(ViewHolderCategoryInShop target, View source) {
		this.target = target;

		// A missing id, or a view of another type, throws IllegalStateException naming the field.
		// These ids must match the holder's @BindView ids, so change both together.
		target.categoryOneNameTextView = Utils.findRequiredViewAsType(source, R.id.item_category_in_shop_categoryOneNameTextView, "field 'categoryOneNameTextView'", TextView.class);
		target.categoryTwoNameTextView = Utils.findRequiredViewAsType(source, R.id.item_category_in_shop_categoryTwoNameTextView, "field 'categoryTwoNameTextView'", TextView.class);
		target.selectImageView = Utils.findRequiredViewAsType(source, R.id.item_category_in_shop_selectImageView, "field 'selectImageView'", ImageView.class);
	}

	@Override
	public void unbind() {
		ViewHolderCategoryInShop target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing target before the fields makes a second unbind() throw instead of running
		// twice.
		this.target = null;

		target.categoryOneNameTextView = null;
		target.categoryTwoNameTextView = null;
		target.selectImageView = null;
	}
}
