/*
 * Fills the seventeen view fields of an OrderEditPriceCaluateViewHolder from a row view and clears
 * them on unbind. The constructor pairs each fee's edit text with its tv_ label, so shipping,
 * other shipping and packing come in turn. The three containers and the field named view come
 * last, as plain Views. Construction must finish before unbind, and unbind may run only once.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class OrderEditPriceCaluateViewHolder_ViewBinding implements Unbinder {
    private OrderEditPriceCaluateViewHolder target;

    public OrderEditPriceCaluateViewHolder_ViewBinding(OrderEditPriceCaluateViewHolder target, View source) {
        this.target = target;
        // The three images are looked up first. If one is absent, the constructor throws before
        // any text field is set, leaving the holder partly filled.
        target.orderEditPriceCaluateIsShippingImageView = Utils.findRequiredViewAsType(source, R.id.item_edit_price_orders_caluate_free_shippingImageView, "field 'orderEditPriceCaluateIsShippingImageView'", ImageView.class);
        target.otherShippingFeeImageView = Utils.findRequiredViewAsType(source, R.id.item_edit_price_orders_caluate_free_otherShippingFeeImageView, "field 'otherShippingFeeImageView'", ImageView.class);
        target.packingFeeImageView = Utils.findRequiredViewAsType(source, R.id.item_edit_price_orders_caluate_free_packingFeeImageView, "field 'packingFeeImageView'", ImageView.class);
        target.orderEditPriceCaluateTypeTextView = Utils.findRequiredViewAsType(source, R.id.item_edit_price_orders_calulate_type_valueTextView, "field 'orderEditPriceCaluateTypeTextView'", TextView.class);
        target.orderEditPriceTrueMoneyTextView = Utils.findRequiredViewAsType(source, R.id.item_edit_price_orders_calulate_true_money_valueTextView, "field 'orderEditPriceTrueMoneyTextView'", TextView.class);
        // Edit texts are checked against CommonEditText, so a layout with a plain EditText for
        // these ids fails here, with the field named in the message.
        target.orderEditPriceShippingEditText = Utils.findRequiredViewAsType(source, R.id.item_edit_price_orders_calulate_shippingEditText, "field 'orderEditPriceShippingEditText'", CommonEditText.class);
        target.tv_shipping_fee = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee, "field 'tv_shipping_fee'", TextView.class);
        target.otherShippingFeeEditText = Utils.findRequiredViewAsType(source, R.id.item_edit_price_orders_calulate_otherShippingFeeEditText, "field 'otherShippingFeeEditText'", CommonEditText.class);
        target.tv_other_shipping_fee = Utils.findRequiredViewAsType(source, R.id.tv_other_shipping_fee, "field 'tv_other_shipping_fee'", TextView.class);
        target.packingFeeEditText = Utils.findRequiredViewAsType(source, R.id.item_edit_price_orders_calulate_packingFeeEditText, "field 'packingFeeEditText'", CommonEditText.class);
        target.tv_packing_fee = Utils.findRequiredViewAsType(source, R.id.tv_packing_fee, "field 'tv_packing_fee'", TextView.class);
        target.orderEditPriceAddressTip = Utils.findRequiredViewAsType(source, R.id.item_edit_price_orders_calulate_addressTextView, "field 'orderEditPriceAddressTip'", TextView.class);
        target.orderEditPriceAddressTextView = Utils.findRequiredViewAsType(source, R.id.item_edit_price_orders_calulate_address_valueTextView, "field 'orderEditPriceAddressTextView'", TextView.class);
        // The containers and view use findRequiredView, which checks only that the id exists; any
        // View subclass is accepted.
        target.ll_shipping = Utils.findRequiredView(source, R.id.ll_shipping, "field 'll_shipping'");
        target.ll_other_shipping_fee = Utils.findRequiredView(source, R.id.ll_other_shipping_fee, "field 'll_other_shipping_fee'");
        target.ll_packing_fee = Utils.findRequiredView(source, R.id.ll_packing_fee, "field 'll_packing_fee'");
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    public void unbind() {
        OrderEditPriceCaluateViewHolder target = this.target;
        // A null target means the bindings were already released, so a second unbind throws
        // instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.target first drops the binding's hold on the holder, and the local still
        // lets the fields below be reset.
        this.target = null;

        // Nulling every field, in the same pairs as the constructor, keeps the holder from holding
        // the row's views after unbind. Any later read of these fields on the holder sees null.
        target.orderEditPriceCaluateIsShippingImageView = null;
        target.otherShippingFeeImageView = null;
        target.packingFeeImageView = null;
        target.orderEditPriceCaluateTypeTextView = null;
        target.orderEditPriceTrueMoneyTextView = null;
        target.orderEditPriceShippingEditText = null;
        target.tv_shipping_fee = null;
        target.otherShippingFeeEditText = null;
        target.tv_other_shipping_fee = null;
        target.packingFeeEditText = null;
        target.tv_packing_fee = null;
        target.orderEditPriceAddressTip = null;
        target.orderEditPriceAddressTextView = null;
        target.ll_shipping = null;
        target.ll_other_shipping_fee = null;
        target.ll_packing_fee = null;
        target.view = null;
    }
}
