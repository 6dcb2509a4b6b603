/*
 * Holds the views of the price-calculation row used when editing an order's price. It covers three
 * fee inputs (shipping, other shipping and packing), each with an image, an edit text, a label and
 * a container. It also holds text views for the type, the actual amount and the address. The
 * constructor binds all seventeen fields and tags the row view with the holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.CommonEditText;

public class OrderEditPriceCaluateViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view)
    public View view;
    @BindView(R.id.item_edit_price_orders_caluate_free_shippingImageView)
    public ImageView orderEditPriceCaluateIsShippingImageView;

    @BindView(R.id.item_edit_price_orders_caluate_free_otherShippingFeeImageView)
    public ImageView otherShippingFeeImageView;

    @BindView(R.id.item_edit_price_orders_caluate_free_packingFeeImageView)
    public ImageView packingFeeImageView;

    @BindView(R.id.item_edit_price_orders_calulate_type_valueTextView)
    public TextView orderEditPriceCaluateTypeTextView;
    @BindView(R.id.item_edit_price_orders_calulate_true_money_valueTextView)
    public TextView orderEditPriceTrueMoneyTextView;
    @BindView(R.id.item_edit_price_orders_calulate_shippingEditText)
    public CommonEditText orderEditPriceShippingEditText;

    @BindView(R.id.item_edit_price_orders_calulate_otherShippingFeeEditText)
    public CommonEditText otherShippingFeeEditText;

    @BindView(R.id.item_edit_price_orders_calulate_packingFeeEditText)
    public CommonEditText packingFeeEditText;

    @BindView(R.id.item_edit_price_orders_calulate_addressTextView)
    public TextView orderEditPriceAddressTip;
    @BindView(R.id.item_edit_price_orders_calulate_address_valueTextView)
    public TextView orderEditPriceAddressTextView;

    /**
     * ll_shipping, ll_other_shipping_fee and ll_packing_fee are bound as plain Views, so any view
     * class is accepted for these ids.
     */
    @BindView(R.id.ll_shipping)
    public View ll_shipping;

    @BindView(R.id.ll_other_shipping_fee)
    public View ll_other_shipping_fee;

    @BindView(R.id.ll_packing_fee)
    public View ll_packing_fee;

    @BindView(R.id.tv_shipping_fee)
    public TextView tv_shipping_fee;
    @BindView(R.id.tv_other_shipping_fee)
    public TextView tv_other_shipping_fee;
    @BindView(R.id.tv_packing_fee)
    public TextView tv_packing_fee;

    public OrderEditPriceCaluateViewHolder(View view) {
        super(view);
        // Fills all seventeen fields through OrderEditPriceCaluateViewHolder_ViewBinding, which
        // fails if any of them is absent from the row layout.
        ButterKnife.bind(this, view);
        // Tagging the row view with the holder lets code that only has the View get the holder
        // back with getTag.
        view.setTag(this);
    }
}
