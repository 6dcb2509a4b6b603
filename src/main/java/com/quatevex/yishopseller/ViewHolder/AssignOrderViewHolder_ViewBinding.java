/*
 * Fills and clears the view fields of an AssignOrderViewHolder. The constructor looks up each
 * field's view by id under the source view and assigns it to the holder. unbind later sets those
 * fields to null, so the holder no longer holds the views. Build the binding before the fields are
 * read, and call unbind at most once.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

/**
 * 指派订单ViewHolder
 */
public class AssignOrderViewHolder_ViewBinding implements Unbinder {

    private AssignOrderViewHolder target;

    public AssignOrderViewHolder_ViewBinding(AssignOrderViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view is of a different type, and the
        // quoted field name appears in that error message.
        target.choiceCheckBox = Utils.findRequiredViewAsType(source, R.id.item_assign_order_choiceCheckBox, "field 'choiceCheckBox'", CheckBox.class);
        target.shopTextView = Utils.findRequiredViewAsType(source, R.id.item_assign_order_shopTextView, "field 'shopTextView'", TextView.class);
        target.personTextView = Utils.findRequiredViewAsType(source, R.id.item_assign_order_personTextView, "field 'personTextView'", TextView.class);
        target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.item_assign_order_phoneTextView, "field 'phoneTextView'", TextView.class);
        target.addressTextView = Utils.findRequiredViewAsType(source, R.id.item_assign_order_addressTextView, "field 'addressTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AssignOrderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind call fails the null check above
        // and throws.
        this.target = null;

        target.choiceCheckBox = null;
        target.shopTextView = null;
        target.personTextView = null;
        target.phoneTextView = null;
        target.addressTextView = null;
    }
}
