/*
 * Binds the one text view of a ViewHolerSingleTextView by id and nulls it in unbind(), which
 * throws IllegalStateException once the bindings are already cleared.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolerSingleTextView_ViewBinding implements Unbinder {
	private ViewHolerSingleTextView target;

	public ViewHolerSingleTextView_ViewBinding(ViewHolerSingleTextView target, View source) {
		this.target = target;

		// Any layout used with this holder must declare the tv_single id, or this lookup throws.
		target.tv_single = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tv_single'", TextView.class);
	}

	@Override
	public void unbind() {
		ViewHolerSingleTextView target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_single = null;
	}
}
