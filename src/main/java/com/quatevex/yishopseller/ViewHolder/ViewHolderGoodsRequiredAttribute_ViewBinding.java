/*
 * Looks up the seven views of a ViewHolderGoodsRequiredAttribute in its row, writes them into the
 * holder's fields, and clears those fields again in unbind(). Each binding object unbinds once: a
 * second unbind() throws, because target is set to null first.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class ViewHolderGoodsRequiredAttribute_ViewBinding implements Unbinder {
	private ViewHolderGoodsRequiredAttribute target;

	public ViewHolderGoodsRequiredAttribute_ViewBinding(ViewHolderGoodsRequiredAttribute target, View source) {
		this.target = target;

        target.pointTipTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_required_attribute_pointTipTextView, "field 'pointTipTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_required_attribute_nameTextView, "field 'nameTextView'", TextView.class);
        target.selectedAttributeNameTextView = Utils.findRequiredViewAsType(source, R.id.item_goods_required_attribute_selectedAttributeNameTextView, "field 'selectedAttributeNameTextView'", TextView.class);
        target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.item_goods_required_attribute_arrowImageView, "field 'arrowImageView'", ImageView.class);
        // The cast type is CommonRecyclerView, not RecyclerView, so a plain RecyclerView in the
        // layout under this id fails with IllegalStateException.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_goods_required_attribute_recyclerView, "field 'recyclerView'", CommonRecyclerView.class);
        target.textEditText = Utils.findRequiredViewAsType(source, R.id.item_goods_required_attribute_textEditText, "field 'textEditText'", EditText.class);
        // lineView is a plain View, so only the presence of the id is checked.
        target.lineView = Utils.findRequiredView(source, R.id.item_goods_required_attribute_lineView, "field 'lineView'");


	}

	@Override
	public void unbind() {
		ViewHolderGoodsRequiredAttribute target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

        // Nulling each field releases the row's views from the holder; a field left out here would
        // keep its view reachable after unbind.
        target.pointTipTextView = null;
        target.nameTextView = null;
        target.selectedAttributeNameTextView = null;
        target.arrowImageView = null;
        target.recyclerView = null;
        target.textEditText = null;
        target.lineView = null;

	}
}
