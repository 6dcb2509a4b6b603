/*
 * Binds seller account records in one of two layouts, chosen by whether the record's account_id is
 * empty. Records with an account_id show a type label looked up by account_type, the amount and a
 * status label looked up by index. Records without one show the current balance, a type label
 * looked up by process_type, income, expense and payment method, with "--" standing in for empty
 * values. typeLabels and statusLabels are filled from outside and must be ready before any row is
 * bound.
 */
package com.quatevex.yishopseller.Adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Finance.SellerAccountModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.Util.DateUtil;
import com.quatevex.yishopseller.ViewHolder.SellerAccountViewHolder;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SellerAccountAdapter extends BaseFooterAdapter {
    // 账户流水的种类和状态的标签
    public HashMap<String, String> typeLabels = new HashMap<>();
    /**
     * Looked up by the record's numeric status used as a list index, so it needs an entry at every
     * status value that can occur, or the lookup throws.
     */
    public List<String> statusLabels = new ArrayList<>();

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        SellerAccountViewHolder viewHolder = (SellerAccountViewHolder) holder;
        SellerAccountModel.DataModel.SellerAccountItem item = (SellerAccountModel.DataModel.SellerAccountItem) getItems().get(position);


        viewHolder.tv_account_sn.setText(Html.fromHtml("" + item.account_sn + "</font/>"));
        viewHolder.tv_add_time.setText(Html.fromHtml("账户变动时间：" + "<font color=\"#222222\">" + DateUtil.formatTimestampString(item.add_time) + "</font/>"));
        viewHolder.tv_note.setText(Html.fromHtml("<font color=\"#222222\">" + normalizeText(item.note) + "</font/>"));
        // A non-empty account_id selects the account-entry layout; the else branch is the balance
        // layout.
        if (!StringUtils.isEmpty(item.account_id)) {
            // Keyed by account_type here but by process_type in the other branch, so the map must
            // hold labels for both sets of keys; a missing key concatenates as the text "null".
            viewHolder.tv_class.setText(Html.fromHtml("" + typeLabels.get(item.account_type) + "</font/>"));
            if (item.amount.startsWith("-")) {
                viewHolder.tv_amount.setText(Html.fromHtml("" + item.amount + "</font/>"));
            } else {
                viewHolder.tv_amount.setText(Html.fromHtml("" + item.amount + "</font/>"));
            }
            viewHolder.tv_status.setText(Html.fromHtml("" + statusLabels.get(item.status) + "</font/>"));

        } else {
            // The current balance row and the expense line are made visible only in this branch.
            viewHolder.ll_cur_balance.setVisibility(View.VISIBLE);
            viewHolder.tv_cur_balance.setText(AppUtils.formatPrice(item.cur_balance));
            viewHolder.tv_class.setText(Html.fromHtml("" + typeLabels.get(item.process_type) + "</font/>"));
            // Empty income shows "--"; otherwise a plus sign is prefixed, so "12.50" is shown as
            // "+12.50".
            viewHolder.tv_amount.setText(Html.fromHtml("" + (StringUtils.isEmpty(item.income) ? "--" : "+" + item.income) + "</font/>"));
            viewHolder.tv_expend.setVisibility(View.VISIBLE);
            // The filler text is drawn in #ffffff, so it takes up space between the label and the
            // value; the value is drawn red, with "--" when expend is empty.
            viewHolder.tv_expend.setText(Html.fromHtml("支出：<font color=\"#ffffff\">占位占位</font/>" + "<font color=\"#f23030\">" + (StringUtils.isEmpty(item.expend) ? "--" : item.expend) + "</font/>"));
            // Same filler pattern as the expense line; the payment name falls back to "--" when
            // empty.
            viewHolder.tv_status.setText(Html.fromHtml("支付方式：<font color=\"#ffffff\">占位</font/>" + "<font color=\"#222222\">" + (!StringUtils.isEmpty(item.payment_name) ? item.payment_name : "--") + "</font/>"));
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewTypeItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seller_account, parent, false);
        return new SellerAccountViewHolder(view);
    }

    private String normalizeText(String text) {
        return text.replaceAll("", "");
    }
}
