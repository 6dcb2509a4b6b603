/*
 * Binds the content text and select image of a ViewHolderStyleOneDialog by id into its fields, and
 * clears them in unbind().
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderStyleOneDialog_ViewBinding implements Unbinder {
	private ViewHolderStyleOneDialog target;

	public ViewHolderStyleOneDialog_ViewBinding(ViewHolderStyleOneDialog target, View source) {
		this.target = target;

		// A missing id or a wrong view type throws IllegalStateException that names the field,
		// taken from the description string.
		target.contentTextView = Utils.findRequiredViewAsType(source, R.id.item_select_item_style_one_textView, "field 'contentTextView'", TextView.class);
		target.selectImageView = Utils.findRequiredViewAsType(source, R.id.item_select_item_style_one_imageView, "field 'selectImageView'", ImageView.class);
	}

	@Override
	public void unbind() {
		ViewHolderStyleOneDialog target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// After this, a repeated unbind() finds target null and throws.
		this.target = null;

		target.contentTextView = null;
		target.selectImageView = null;
	}
}
