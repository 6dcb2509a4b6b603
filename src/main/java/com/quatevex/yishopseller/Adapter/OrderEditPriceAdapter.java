/*
 * Drives a price-editing screen for one order as a mixed list. Each GoodsInfoModel becomes a goods
 * row with an editable line amount. The OrderInfoModel becomes a summary row with shipping,
 * extra-delivery and packing fee fields, a text breakdown and the amount the buyer pays. The owner
 * fills items and sets one click listener and one text-change listener, which every control
 * shares. Each control is tagged with a ViewType constant, and most also with a list position, so
 * those listeners can route the event. The adapter only reads edit_price and the *_input fields
 * and writes nothing back, so shown totals change only when those fields are set elsewhere and the
 * row is bound again.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.ResponseModel.Order.OrderInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.OrderEditPriceCaluateViewHolder;
import com.quatevex.yishopseller.ViewHolder.OrderEditPriceViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import app.adapter.EditTextWatcher;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderEditPriceAdapter extends RecyclerView.Adapter {

    /**
     * Only GoodsInfoModel and OrderInfoModel entries have rows. Any other object gets view type
     * -1, for which onCreateViewHolder returns null.
     */
    public final List<Object> items = new ArrayList<>();

    public View.OnClickListener clickListener;

    /**
     * One listener is attached to the goods price field and to all three fee fields. It tells them
     * apart by the ViewType state set on each field.
     */
    public EditTextWatcher.TextChangeListener watcherListener;

    /**
     * 绑定商品列表
     *
     * @param goodsViewHolder viewHolder
     * @param position        position
     */
    private void bindGoods(OrderEditPriceViewHolder goodsViewHolder, int position) {
        Context context;
        GoodsInfoModel orderInfoModel = (GoodsInfoModel) items.get(position);
        context = goodsViewHolder.orderEditPriceGoodsImageView.getContext();
        // The stored image path is made absolute before loading, and the image view's own context
        // is used.
        AppUtils.loadImage(context, AppUtils.toAbsoluteUrl(orderInfoModel.goods_image), goodsViewHolder.orderEditPriceGoodsImageView);
        goodsViewHolder.orderEditPriceGoodsNameTextView.setText(orderInfoModel.goods_name);
        // This label shows the unit price. The editable field below holds the amount for the whole
        // line.
        goodsViewHolder.orderEditPriceGoodsPriceTextView.setText("￥" + orderInfoModel.goods_price);

        goodsViewHolder.orderEditPriceGoodsSpecTextView.setText(orderInfoModel.spec_info);
        goodsViewHolder.orderEditPriceGoodsNumTextView.setText("X" + orderInfoModel.goods_number);

        /**处理折扣价格*/
        if (!StringUtils.isEmpty(orderInfoModel.edit_price)) {
            //如果已传过修改价格的参数，直接赋值
            goodsViewHolder.orderEditPriceGoodsEditText.setText(orderInfoModel.edit_price);
            // Moves the cursor to the end of the text, so typing continues after the existing
            // amount.
            goodsViewHolder.orderEditPriceGoodsEditText.setSelection(orderInfoModel.edit_price.length());
        } else {
            //判断商品金额是否为空
            if (!StringUtils.isEmpty(orderInfoModel.goods_price) && !StringUtils.isEmpty(orderInfoModel.goods_number) && !StringUtils.isEmpty(orderInfoModel.pay_change)) {
                // Default line amount = unit price × quantity − pay_change; for example 12.5 × 2 −
                // 5 = 20. It is used only while edit_price is empty. If any of the three strings
                // is empty, the field is not set in this bind. A non-numeric value throws
                // NumberFormatException out of the bind, because there is no try here.
                float u = Float.parseFloat(orderInfoModel.goods_price)*Float.parseFloat(orderInfoModel.goods_number) - Float.parseFloat(orderInfoModel.pay_change);
                String format = AppUtils.formatFloat2("" + u);
                goodsViewHolder.orderEditPriceGoodsEditText.setText(format);
                goodsViewHolder.orderEditPriceGoodsEditText.setSelection(format.length());
            }
        }
        //加减事件
        AppUtils.setViewState(goodsViewHolder.orderEditPriceGoodsAddMinusImageView, ViewType.VIEW_TYPE_EDIT_PRICE);
        // The button and the field both carry VIEW_TYPE_EDIT_PRICE plus this position, so the
        // listeners can find the GoodsInfoModel at items[position].
        StringUtils.setViewPosition(goodsViewHolder.orderEditPriceGoodsAddMinusImageView, position);
        goodsViewHolder.orderEditPriceGoodsAddMinusImageView.setOnClickListener(clickListener);

        //EditText事件
        AppUtils.setViewState(goodsViewHolder.orderEditPriceGoodsEditText, ViewType.VIEW_TYPE_EDIT_PRICE);
        StringUtils.setViewPosition(goodsViewHolder.orderEditPriceGoodsEditText, position);
        goodsViewHolder.orderEditPriceGoodsEditText.setTextWatcherListener(watcherListener);
        // Allows digits and a decimal point but no minus sign, because TYPE_NUMBER_FLAG_SIGNED is
        // not set.
        goodsViewHolder.orderEditPriceGoodsEditText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * 绑定计算
     *
     * @param caluateViewHolder viewHolder
     * @param position          position
     */
    private void bindCalculate(OrderEditPriceCaluateViewHolder caluateViewHolder, int position) {
        // Each of the three fee strings below is chosen by the same rule. A free flag forces
        // "0.00" and swaps the field for a fixed label. Otherwise a non-empty *_input other than
        // "-1" wins over the server fee. These strings feed the payable total further down.
        OrderInfoModel orderInfoModel = (OrderInfoModel) items.get(position);

        String orderGoodsShippingFeeShippingFee = "", orderGoodsShippingFeeOtherShippingFee = "", orderGoodsShippingFeePackingFee = "";
        // Becomes change_amount + discount_fee inside the try below. It stays 0 if change_amount
        // fails to parse.
        float discount_fee = 0.00f;
        if (StringUtils.isNotNull(orderInfoModel.user_information)) { // 如果存在user_information 需要显示运费列表

            caluateViewHolder.ll_shipping.setVisibility(View.VISIBLE);
            caluateViewHolder.view.setVisibility(View.VISIBLE);
            if (!orderInfoModel.is_shipping_fee_free) {   // 如果运费没有免除
                caluateViewHolder.tv_shipping_fee.setVisibility(View.GONE);
                caluateViewHolder.orderEditPriceShippingEditText.setVisibility(View.VISIBLE);
                caluateViewHolder.orderEditPriceCaluateIsShippingImageView.setImageResource(R.mipmap.btn_free_shipping_normal);
                // "-1" in shipping_fee_input is treated like an empty value, so the server's
                // shipping_fee is shown and used instead.
                if (!StringUtils.isEmpty(orderInfoModel.shipping_fee_input) && !orderInfoModel.shipping_fee_input.equals("-1")) {
                    caluateViewHolder.orderEditPriceShippingEditText.setText(orderInfoModel.shipping_fee_input);
                    orderGoodsShippingFeeShippingFee = orderInfoModel.shipping_fee_input;
                } else {
                    caluateViewHolder.orderEditPriceShippingEditText.setText(orderInfoModel.shipping_fee);
                    orderGoodsShippingFeeShippingFee = orderInfoModel.shipping_fee;
                }
                caluateViewHolder.orderEditPriceShippingEditText.setEnabled(true);
            } else {
                caluateViewHolder.tv_shipping_fee.setVisibility(View.VISIBLE);
                caluateViewHolder.orderEditPriceShippingEditText.setVisibility(View.GONE);
                caluateViewHolder.orderEditPriceCaluateIsShippingImageView.setImageResource(R.mipmap.btn_free_shipping_selected);
                // A free shipping fee adds nothing to the total, though the breakdown below still
                // lists the server's shipping_fee.
                orderGoodsShippingFeeShippingFee = "0.00";
            }

            caluateViewHolder.orderEditPriceAddressTip.setVisibility(View.VISIBLE);
            caluateViewHolder.orderEditPriceAddressTextView.setVisibility(View.VISIBLE);
            // The address appears only for orders with user_information, as region name, a space,
            // then the address.
            caluateViewHolder.orderEditPriceAddressTextView.setText(orderInfoModel.region_name + " " + orderInfoModel.address);

        } else {
            caluateViewHolder.ll_shipping.setVisibility(View.GONE);
            caluateViewHolder.view.setVisibility(View.GONE);
            caluateViewHolder.orderEditPriceAddressTip.setVisibility(View.GONE);
            caluateViewHolder.orderEditPriceAddressTextView.setVisibility(View.GONE);
            // 无配送信息时不计运费
            orderGoodsShippingFeeShippingFee = "0.00";
        }


        // The extra-delivery fee and the packing fee are handled whether or not user_information
        // exists. They follow the same input, "-1" and free-flag rules as shipping.
        if (!orderInfoModel.is_other_shipping_fee_free) {
            caluateViewHolder.tv_other_shipping_fee.setVisibility(View.GONE);
            caluateViewHolder.otherShippingFeeEditText.setVisibility(View.VISIBLE);
            caluateViewHolder.otherShippingFeeImageView.setImageResource(R.mipmap.btn_free_shipping_normal);
            if (!StringUtils.isEmpty(orderInfoModel.other_shipping_fee_input) && !orderInfoModel.other_shipping_fee_input.equals("-1")) {
                caluateViewHolder.otherShippingFeeEditText.setText(orderInfoModel.other_shipping_fee_input);
                orderGoodsShippingFeeOtherShippingFee = orderInfoModel.other_shipping_fee_input;
            } else {
                caluateViewHolder.otherShippingFeeEditText.setText(orderInfoModel.other_shipping_fee);
                orderGoodsShippingFeeOtherShippingFee = orderInfoModel.other_shipping_fee;
            }
            caluateViewHolder.orderEditPriceShippingEditText.setEnabled(true);
        } else {
            caluateViewHolder.tv_other_shipping_fee.setVisibility(View.VISIBLE);
            caluateViewHolder.otherShippingFeeEditText.setVisibility(View.GONE);
            caluateViewHolder.otherShippingFeeImageView.setImageResource(R.mipmap.btn_free_shipping_selected);
            orderGoodsShippingFeeOtherShippingFee = "0.00";
        }

        if (!orderInfoModel.is_packing_fee_free) {
            caluateViewHolder.tv_packing_fee.setVisibility(View.GONE);
            caluateViewHolder.packingFeeEditText.setVisibility(View.VISIBLE);
            caluateViewHolder.packingFeeImageView.setImageResource(R.mipmap.btn_free_shipping_normal);
            if (!StringUtils.isEmpty(orderInfoModel.packing_fee_input) && !orderInfoModel.packing_fee_input.equals("-1")) {
                caluateViewHolder.packingFeeEditText.setText(orderInfoModel.packing_fee_input);
                orderGoodsShippingFeePackingFee = orderInfoModel.packing_fee_input;
            } else {
                caluateViewHolder.packingFeeEditText.setText(orderInfoModel.packing_fee);
                orderGoodsShippingFeePackingFee = orderInfoModel.packing_fee;
            }
            caluateViewHolder.packingFeeEditText.setEnabled(true);
        } else {
            caluateViewHolder.tv_packing_fee.setVisibility(View.VISIBLE);
            caluateViewHolder.packingFeeEditText.setVisibility(View.GONE);
            caluateViewHolder.packingFeeImageView.setImageResource(R.mipmap.btn_free_shipping_selected);
            orderGoodsShippingFeePackingFee = "0.00";
        }
        // Stays "0.00" if any value in the try fails to parse, so the payable total then shows
        // 0.00.
        String userShippingFee = "0.00";
        try {
            discount_fee = Float.parseFloat(orderInfoModel.change_amount) + Float.parseFloat(orderInfoModel.discount_fee);
            // Payable = goods_amount + shipping + extra delivery + packing + cash_more −
            // (change_amount + discount_fee) − store_card_price. Example: 100 + 10 + 0 + 2 + 0 −
            // (5 + 3) − 0 = 104. bonus, shop_bonus and surplus appear in the breakdown text but do
            // not enter this sum.
            float userFee = Float.parseFloat(orderInfoModel.goods_amount) + Float.parseFloat(orderGoodsShippingFeeShippingFee) + Float.parseFloat(orderGoodsShippingFeeOtherShippingFee)
                    + Float.parseFloat(orderGoodsShippingFeePackingFee) + Float.parseFloat(orderInfoModel.cash_more) - discount_fee - Float.parseFloat(orderInfoModel.store_card_price);
            userShippingFee = String.valueOf(userFee);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The breakdown uses the server's fee fields, not the edited inputs. Its parseFloat calls
        // are outside the try above, so other_shipping_fee, packing_fee, cash_more, bonus and
        // shop_bonus must each hold a number.
        StringBuilder feeModelBuilder = new StringBuilder();
        feeModelBuilder.append(orderInfoModel.goods_amount).append("(商品价格)");
        if (StringUtils.isNotNull(orderInfoModel.user_information)) {
            // The shipping term appears for every order with user_information, even when it is
            // zero or marked free. The other terms appear only when above zero.
            feeModelBuilder.append("+").append(orderInfoModel.shipping_fee).append("(运费)");
        }
        if (Float.parseFloat(orderInfoModel.other_shipping_fee) > 0) {
            feeModelBuilder.append("+").append(orderInfoModel.other_shipping_fee).append("(额外配送费)");
        }
        if (Float.parseFloat(orderInfoModel.packing_fee) > 0) {
            feeModelBuilder.append("+").append(orderInfoModel.packing_fee).append("(包装费)");
        }
        if (Float.parseFloat(orderInfoModel.cash_more) > 0) {
            feeModelBuilder.append("+").append(orderInfoModel.cash_more).append("(货到付款加价)");
        }
        if (Float.parseFloat(orderInfoModel.bonus) > 0) {
            feeModelBuilder.append("-").append(orderInfoModel.bonus).append("(平台红包)");
        }
        if (Float.parseFloat(orderInfoModel.shop_bonus) > 0) {
            feeModelBuilder.append("-").append(orderInfoModel.shop_bonus).append("(店铺红包)");
        }
        if (discount_fee > 0) {
            feeModelBuilder.append("-").append(AppUtils.formatFloat2("" + discount_fee)).append("(卖家优惠)");
        }
        // The store card and balance terms are always added, even when zero.
        feeModelBuilder.append("-").append(orderInfoModel.store_card_price)
                .append("(店铺购物卡)")
                .append("-").append(orderInfoModel.surplus)
                .append("(余额已付)")

        ;
        caluateViewHolder.orderEditPriceCaluateTypeTextView.setText(feeModelBuilder);

        // String.valueOf(float) can give many or few decimals, so the total is formatted before
        // display.
        caluateViewHolder.orderEditPriceTrueMoneyTextView.setText(AppUtils.formatFloat2(userShippingFee));


        //是否配送
        caluateViewHolder.orderEditPriceCaluateIsShippingImageView.setOnClickListener(clickListener);
        AppUtils.setViewState(caluateViewHolder.orderEditPriceCaluateIsShippingImageView, ViewType.VIEW_TYPE_SHIPPING_TYPE);
        StringUtils.setViewPosition(caluateViewHolder.orderEditPriceCaluateIsShippingImageView, position);

        caluateViewHolder.otherShippingFeeImageView.setOnClickListener(clickListener);
        AppUtils.setViewState(caluateViewHolder.otherShippingFeeImageView, ViewType.VIEW_TYPE_OTHER_SHIPPING_FEE);
        StringUtils.setViewPosition(caluateViewHolder.otherShippingFeeImageView, position);

        caluateViewHolder.packingFeeImageView.setOnClickListener(clickListener);
        AppUtils.setViewState(caluateViewHolder.packingFeeImageView, ViewType.VIEW_TYPE_PACKING_FEE);
        StringUtils.setViewPosition(caluateViewHolder.packingFeeImageView, position);


        //EditText事件
        AppUtils.setViewState(caluateViewHolder.orderEditPriceShippingEditText, ViewType.VIEW_TYPE_EDIT_SHIPPING);
        caluateViewHolder.orderEditPriceShippingEditText.setTextWatcherListener(watcherListener);
        caluateViewHolder.orderEditPriceShippingEditText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);


        AppUtils.setViewState(caluateViewHolder.otherShippingFeeEditText, ViewType.VIEW_TYPE_OTHER_SHIPPING_FEE);
        caluateViewHolder.otherShippingFeeEditText.setTextWatcherListener(watcherListener);
        caluateViewHolder.otherShippingFeeEditText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);

        AppUtils.setViewState(caluateViewHolder.packingFeeEditText, ViewType.VIEW_TYPE_PACKING_FEE);
        caluateViewHolder.packingFeeEditText.setTextWatcherListener(watcherListener);
        caluateViewHolder.packingFeeEditText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Type 0 is a goods row and type 1 is the order summary row. Any other type returns null.
        switch (viewType) {
            case 0:
                return createGoodsHolder(parent);
            case 1:
                return createCalculateHolder(parent);
        }
        return null;
    }


    public RecyclerView.ViewHolder createGoodsHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_price_goods, parent, false);
        return new OrderEditPriceViewHolder(view);
    }

    public RecyclerView.ViewHolder createCalculateHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_price_orders_calulate, parent, false);
        return new OrderEditPriceCaluateViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object o = items.get(position);
        // Decides the row kind by the runtime class of the entry, not by its position in the list.
        if (o instanceof GoodsInfoModel) return 0;
        else if (o instanceof OrderInfoModel) return 1;
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same type mapping as onCreateViewHolder, so each cast matches the holder that
        // was created for this type.
        switch (getItemViewType(position)) {
            case 0:
                bindGoods((OrderEditPriceViewHolder) holder, position);
                break;
            case 1:
                bindCalculate((OrderEditPriceCaluateViewHolder) holder, position);
                break;
        }
    }
}
