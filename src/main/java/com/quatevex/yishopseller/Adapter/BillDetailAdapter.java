/*
 * Shows a bill statement as one RecyclerView list: an optional summary row built from a
 * BillDetailTopModel, one row per BillListModel, and the loading or no-more footer rows inherited
 * from BaseFooterAdapter. It adds view type 1004 both in getItemViewType and in
 * onCreateViewHolder, and onBindItem then sends each row to bindBillTop or bindBillList. A bill
 * row shows income amounts with a "+" prefix and deductions with a "-" prefix. Depending on
 * whether store_take_rate is set, a bill row uses either a store-share layout or a shop-settlement
 * layout. Every "look detail" view shares the inherited clickListener and is tagged with its
 * position.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.BillList.BillListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DateUtil;
import com.quatevex.yishopseller.ViewHolder.BillDetailListViewHolder;
import com.quatevex.yishopseller.ViewHolder.BillDetailTopViewHolder;
import com.quatevex.yishopseller.ViewModel.BillDetail.BillDetailTopModel;
import com.quatevex.yishopseller.ViewModel.ViewModelLoading;
import com.quatevex.yishopseller.ViewModel.ViewModelNoMore;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

/**
 * View types: 1001 no more, 1002 loading, 1003 bill item, 1004 bill summary on top.
 */
public class BillDetailAdapter extends BaseFooterAdapter {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overridden because the base class only knows the footer types; without the 1004 case,
        // the summary row would get a bill-row holder and the cast in onBindItem would fail.
        switch (viewType) {

            case 1001:
            case 1002:
                return createFooterHolder(parent, viewType);
            case 1004:
                return createBillTopHolder(parent);
            default:
                return createItemViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any object that is not one of the three known classes is treated as a bill row (1003),
        // and bindBillList later casts it to BillListModel.
        Object object = getItems().get(position);

        if (object instanceof ViewModelLoading) return 1002;
        if (object instanceof ViewModelNoMore) return 1001;
        if (object instanceof BillDetailTopModel) return 1004;

        return 1003;
    }

    @Override
    protected void onBindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only types 1003 and 1004 arrive here, because the base class binds the footer types
        // itself.
        int viewType = getItemViewType(position);

        switch (viewType) {

            case 1004:
                bindBillTop((BillDetailTopViewHolder) holder, position);
                break;
            default:
                // The default case assumes that the holder came from createItemViewHolder and that
                // the item is a BillListModel.
                bindBillList((BillDetailListViewHolder) holder, position);
                break;
        }
    }

    /**
     * Maps is_cod "0" to online payment and "1" to cash on delivery, and returns null for any
     * other code; a null is_cod throws NullPointerException because equals is called on it.
     */
    private String payTypeText(String is_cod) {
        String text = null;
        if (is_cod.equals("0")) {
            text = "线上付款";
        } else if (is_cod.equals("1")) {
            text = "货到付款";
        }
        return text;
    }

    private void bindBillList(@NonNull BillDetailListViewHolder billDetailViewHolder, final int position) {
        BillListModel billListModel = (BillListModel) getItems().get(position);

        // Prefixes the billing-date label to the send_bill timestamp formatted as yyyy.MM.dd.
        String bill_time = "出账日期：" + DateUtil.formatTimestampWithPattern(billListModel.send_bill, "yyyy.MM.dd");
        billDetailViewHolder.timeTextView.setText(bill_time);

        String bill_type = payTypeText(billListModel.is_cod);
        // Appending "" turns a null result from payTypeText into the visible text "null".
        billDetailViewHolder.payTypeTextView.setText(bill_type + "");

        // Income fields are shown as the raw strings with "+" in front and no number formatting;
        // for example, money_paid "12.50" is shown as "+12.50".
        String bill_consume = "+" + billListModel.money_paid;
        billDetailViewHolder.orderAmountTextView.setText(bill_consume);

        String bill_assets = "+" + billListModel.activity_money;
        billDetailViewHolder.activityMoneyTextView.setText(bill_assets);

        String shipping_fee = "+" + billListModel.shipping_fee;
        billDetailViewHolder.shippingFeeTextView.setText(shipping_fee);

        String shipping_other_fee = "+" + billListModel.other_shipping_fee;
        billDetailViewHolder.otherShippingFeeTextView.setText(shipping_other_fee);

        String packing_fee = "+" + billListModel.packing_fee;
        billDetailViewHolder.packingFeeTextView.setText(packing_fee);

        // An empty system_money is replaced by "0.00" so the row shows "-0.00". The value is
        // written back into the model, so later binds of the same item also see "0.00".
        // integral_money gets no such default.
        if (StringUtils.isEmpty(billListModel.system_money)) {
            billListModel.system_money = "0.00";
        }

        String system_money = "-" + billListModel.system_money;
        billDetailViewHolder.systemMoneyTextView.setText(system_money);

        if (StringUtils.isEmpty(billListModel.site_money)) {
            billListModel.site_money = "0.00";
        }
        String site_money = "-" + billListModel.site_money;
        billDetailViewHolder.siteMoneyTextView.setText(site_money);

        String integral_money = "-" + billListModel.integral_money;
        billDetailViewHolder.item_bill_list_integralMoneyTextView.setText(integral_money);

        // An empty store_take_rate selects the shop-settlement layout. The three store-only rows
        // are hidden, and the total shows "--" when shop_status is "0" or empty, or shop_money
        // otherwise.
        if (StringUtils.isEmpty(billListModel.store_take_rate)) {
            billDetailViewHolder.ll_shop_money.setVisibility(View.GONE);
            billDetailViewHolder.ll_store_take_rate.setVisibility(View.GONE);
            billDetailViewHolder.ll_store_status_format.setVisibility(View.GONE);

            String store_money;
            if ("0".equals(billListModel.shop_status) || StringUtils.isEmpty(billListModel.shop_status)) {
                store_money = "--";
                billDetailViewHolder.totalAmountTextView.setText(store_money);
            } else {
                String shop_money = billListModel.shop_money;
                billDetailViewHolder.totalAmountTextView.setText("" + shop_money);
                // The tip appears only when shop_money parses to a negative number; for example,
                // "-3.20" shows it and "5" hides it. A non-empty, non-numeric value makes
                // parseFloat throw NumberFormatException.
                if (!StringUtils.isEmpty(shop_money) && Float.parseFloat(shop_money) < 0) {
                    billDetailViewHolder.tv_tip.setVisibility(View.VISIBLE);
                } else {
                    billDetailViewHolder.tv_tip.setVisibility(View.GONE);
                }
            }
        } else {
            // The store-share layout shows shop_money as a deduction, the rate with "%" appended
            // (for example, "5" becomes "5%"), and store_money as the total.
            billDetailViewHolder.ll_shop_money.setVisibility(View.VISIBLE);
            billDetailViewHolder.ll_store_take_rate.setVisibility(View.VISIBLE);
            billDetailViewHolder.ll_store_status_format.setVisibility(View.VISIBLE);

            String assets_consume = "-" + billListModel.shop_money;
            billDetailViewHolder.tv_shop_money.setText(assets_consume);

            String ratio = billListModel.store_take_rate + "%";
            billDetailViewHolder.tv_store_take_rate.setText(ratio);

            String status = billListModel.store_status_format;
            billDetailViewHolder.tv_store_status_format.setText("" + status);

            String store_money = "" + billListModel.store_money;
            billDetailViewHolder.totalAmountTextView.setText(store_money);
            // Applies the same negative-number test as the shop layout, this time to store_money.
            if (!StringUtils.isEmpty(billListModel.store_money) && Float.parseFloat(billListModel.store_money) < 0) {
                billDetailViewHolder.tv_tip.setVisibility(View.VISIBLE);
            } else {
                billDetailViewHolder.tv_tip.setVisibility(View.GONE);
            }
        }

        // Colours the status text by shop_status: "0" and "2" use colorPrimary, "1", "3" and "4"
        // use darkGreen, and any other value leaves the colour unchanged.
        if ("0".equals(billListModel.shop_status) || "2".equals(billListModel.shop_status)) {
            billDetailViewHolder.tv_store_status_format.setTextColor(ContextCompat.getColor(billDetailViewHolder.tv_store_status_format.getContext(), R.color.colorPrimary));
        } else if ("1".equals(billListModel.shop_status) || "3".equals(billListModel.shop_status) || "4".equals(billListModel.shop_status)) {
            billDetailViewHolder.tv_store_status_format.setTextColor(ContextCompat.getColor(billDetailViewHolder.tv_store_status_format.getContext(), R.color.darkGreen));
        }

        // In the shop layout, the status text comes from shop_status_format and replaces nothing
        // set earlier; in the store layout, it was already set from store_format above.
        if (StringUtils.isEmpty(billListModel.store_take_rate)) {
            String status = billListModel.shop_status_format;
            billDetailViewHolder.tv_store_status_format.setText("" + status);
        }

        // One listener serves every row; the view is tagged with ViewType.VIEW_TYPE_CHECK and its
        // adapter position before use.
        billDetailViewHolder.lookDetailTextView.setOnClickListener(clickListener);
        AppUtils.setViewState(billDetailViewHolder.lookDetailTextView, ViewType.VIEW_TYPE_CHECK);
        StringUtils.setViewPosition(billDetailViewHolder.lookDetailTextView, position);
    }

    private void bindBillTop(@NonNull BillDetailTopViewHolder billDetailViewHolder, int position) {

        BillDetailTopModel billDetailTopModel = (BillDetailTopModel) getItems().get(position);
        // The stage amount goes through AppUtils.formatFloat2 with a "￥" prefix. The count and
        // time are concatenated with "", so a null value shows as "null".
        billDetailViewHolder.shopMoneyTextView.setText("￥" + AppUtils.formatFloat2(billDetailTopModel.stageMoney));
        billDetailViewHolder.orderCountTextView.setText("" + billDetailTopModel.orderCount);
        billDetailViewHolder.orderTimeTextView.setText("" + billDetailTopModel.orderTime);
        //有门店名称时显示门店名称
        if (!StringUtils.isEmpty(billDetailTopModel.storeName)) {
            // When storeName is present, the label is switched to the store-name caption and
            // storeName replaces shopName; otherwise the layout's own label is left as it is.
            billDetailViewHolder.shopNameTip.setText("门店名称");
            billDetailViewHolder.shopNameTextView.setText(billDetailTopModel.storeName);
        } else {
            billDetailViewHolder.shopNameTextView.setText("" + billDetailTopModel.shopName);
        }

        billDetailViewHolder.siteNameTextView.setText("" + billDetailTopModel.siteName);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        // Every type other than 1001, 1002 and 1004 gets the bill-row layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_detail_list, parent, false);

        return new BillDetailListViewHolder(view);
    }

    private RecyclerView.ViewHolder createBillTopHolder(ViewGroup parent) {
        // Creates the holder for the summary row (type 1004) from its own layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_detail_top, parent, false);
        return new BillDetailTopViewHolder(view);
    }
}
