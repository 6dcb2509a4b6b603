/*
 * Binds one bill row per BillListModel and picks between a shop view and a store view by whether
 * store_status_format is empty. onBindItem reads the item at the position from getItems(). It
 * fills the date range, then the status badge and total from the chosen branch, then the shared
 * fee lines and the detail button. applySettledStatus styles the badge and valueOrZero supplies
 * "0" for blank amounts. Row holders come from createItemViewHolder, which inflates
 * item_bill_list.
 */
package com.quatevex.yishopseller.Adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.BillList.BillListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DateUtil;
import com.quatevex.yishopseller.Util.DrawableUtils;
import com.quatevex.yishopseller.ViewHolder.BillListViewHolder;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class BillListAdapter extends BaseFooterAdapter {

    /**
     * Turns both null and "" into "0" so a blank amount can be shown or parsed. Any other text,
     * including whitespace, is returned as is.
     */
    private String valueOrZero(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }

    /**
     * Sets the badge text to statusFormat and picks the colors by statusCode. Empty, "0" and "2"
     * get orangeButton, while "1" and every other code get darkGreen, each with a matching stroke
     * background. With an empty format only "--" is written, so color and background stay as last
     * set on the recycled view.
     */
    private void applySettledStatus(TextView statusView, String statusCode, String statusFormat) {
        if (!StringUtils.isEmpty(statusFormat)) {
            statusView.setText(statusFormat);
            if (TextUtils.isEmpty(statusCode) || statusCode.equals("0")) {
                statusView.setTextColor(AppContext.getContext().getColor(R.color.orangeButton));
                statusView.setBackground(DrawableUtils.getInstance().createStrokeDrawable("#f4a821"));
            } else if (statusCode.equals("1")) {
                statusView.setTextColor(AppContext.getContext().getColor(R.color.darkGreen));
                statusView.setBackground(DrawableUtils.getInstance().createStrokeDrawable("#01bca7"));
            } else if (statusCode.equals("2")) {
                statusView.setTextColor(AppContext.getContext().getColor(R.color.orangeButton));
                statusView.setBackground(DrawableUtils.getInstance().createStrokeDrawable("#f4a821"));
            } else {
                statusView.setTextColor(AppContext.getContext().getColor(R.color.darkGreen));
                statusView.setBackground(DrawableUtils.getInstance().createStrokeDrawable("#01bca7"));
            }
        } else {
            statusView.setText("--");
        }
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        BillListViewHolder viewHolder = (BillListViewHolder) holder;
        BillListModel item = (BillListModel) getItems().get(position);

        // Start and end timestamps are both formatted with the yyyy.MM.dd pattern and joined with
        // a single hyphen.
        viewHolder.timeTextView.setText(
                DateUtil.formatTimestampWithPattern(item.start_date, "yyyy.MM.dd") + "-" + DateUtil.formatTimestampWithPattern(item.end_date, "yyyy.MM.dd")
        );

        // An empty store_status_format selects the shop view: status and total come from the shop
        // fields and the three store-only lines are hidden. Otherwise the store fields drive
        // status and total, and the store name, shop money shown as a deduction and the take rate
        // as a percent are shown. Both branches set visibility explicitly because holders are
        // reused across rows.
        if (StringUtils.isEmpty(item.store_status_format)) {
            applySettledStatus(viewHolder.settledStatusTextView, item.shop_status, item.shop_status_format);
            viewHolder.totalAmountTextView.setText("￥" + valueOrZero(item.shop_money));
            viewHolder.ll_store_name.setVisibility(View.GONE);
            viewHolder.ll_shop_money.setVisibility(View.GONE);
            viewHolder.ll_store_take_rate.setVisibility(View.GONE);
        } else {
            applySettledStatus(viewHolder.settledStatusTextView, item.store_status, item.store_status_format);
            viewHolder.totalAmountTextView.setText("￥" + valueOrZero(item.store_money));
            viewHolder.ll_store_name.setVisibility(View.VISIBLE);
            viewHolder.tv_store_name.setText(item.store_name);
            viewHolder.ll_shop_money.setVisibility(View.VISIBLE);
            viewHolder.tv_shop_money.setText("-" + item.shop_money);
            viewHolder.ll_store_take_rate.setVisibility(View.VISIBLE);
            viewHolder.tv_store_take_rate.setText(item.take_rate + "%");
        }

        // Only positive amounts get "+". For example, "12.5" gives "+12.5", and "0" or "-3" are
        // shown unchanged. Empty or null shows "0"; non-numeric text makes parseFloat throw.
        String finishMoney = valueOrZero(item.finish_money);
        viewHolder.tv_finish_money.setText((Float.parseFloat(finishMoney) > 0 ? "+" : "") + finishMoney);

        viewHolder.orderAccountTextView.setText("共" + item.order_count + "笔");
        viewHolder.orderAmountTextView.setText("+" + item.order_amount);
        viewHolder.activityMoneyTextView.setText("+" + item.activity_money);
        viewHolder.shippingFeeTextView.setText("+" + item.shipping_fee);
        viewHolder.otherShippingFeeTextView.setText("+" + item.other_shipping_fee);
        viewHolder.packingFeeTextView.setText("+" + item.packing_fee);

        // Blank system_money and site_money are written back into the item as "0.00", so they show
        // as "-0.00" and later binds of the same item see the stored value.
        if (StringUtils.isEmpty(item.system_money)) {
            item.system_money = "0.00";
        }
        viewHolder.systemMoneyTextView.setText("-" + item.system_money);

        if (StringUtils.isEmpty(item.site_money)) {
            item.site_money = "0.00";
        }

        viewHolder.siteMoneyTextView.setText("-" + item.site_money);
        viewHolder.item_bill_list_integralMoneyTextView.setText("-" + item.integral_money);

        // The detail button is marked with VIEW_TYPE_CHECK and the row position, so the single
        // clickListener shared by all rows can tell which bill was tapped.
        viewHolder.lookDetailTextView.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.lookDetailTextView, ViewType.VIEW_TYPE_CHECK);
        StringUtils.setViewPosition(viewHolder.lookDetailTextView, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_list, parent, false);
        return new BillListViewHolder(view);
    }
}
