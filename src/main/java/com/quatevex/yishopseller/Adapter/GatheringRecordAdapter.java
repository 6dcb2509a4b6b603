/*
 * Shows a payment-collection record list that mixes two row kinds in one item list: day summary
 * rows (GatheringRecordInfoModel) and single collection entries (RecordInfoChrListModel).
 * getItemViewType maps each item's class to 1004 or 1005, and onBindItem dispatches on that code.
 * Both kinds inflate the same layout but set different visibility, text and background. Only entry
 * rows get the shared clickListener, and each entry's showChrDetail flag decides whether its arrow
 * is turned and its breakdown line is shown.
 */
package com.quatevex.yishopseller.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Gathering.GatheringRecord.GatheringRecordInfoModel;
import com.quatevex.yishopseller.ResponseModel.Gathering.GatheringRecord.GatheringRecordInfoModel.RecordInfoChrListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolderGatheringRecord;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class GatheringRecordAdapter extends BaseFooterAdapter {


    /**
     * Day summary row: shows the day and total income, and hides the type label with INVISIBLE so
     * it keeps its space. It also hides the arrow and detail line, uses a grey background and sets
     * no click listener.
     */
    private void bindNormalRecord(ViewHolderGatheringRecord viewHolder, final int position) {
        GatheringRecordInfoModel infoModel = (GatheringRecordInfoModel) getItems().get(position);
        viewHolder.timeTextView.setText(infoModel.day);
        viewHolder.typeTextView.setVisibility(View.INVISIBLE);
        viewHolder.amountTextView.setText("收入" + infoModel.all_amount_format);
        viewHolder.rightArrowImageView.setVisibility(View.GONE);
        viewHolder.detailTextView.setVisibility(View.GONE);
        viewHolder.layoutContent.setBackgroundColor(Color.parseColor("#F2F2F2"));
    }

    private void bindChrRecord(ViewHolderGatheringRecord viewHolder, final int position) {
        RecordInfoChrListModel recordInfoChrListModel = (RecordInfoChrListModel) getItems().get(position);
        viewHolder.timeTextView.setText(recordInfoChrListModel.add_time);
        viewHolder.typeTextView.setVisibility(View.VISIBLE);
        // A type of "0" gets the scan-code collection label and "1" gets the phone-number label;
        // any other value, including null, falls back to the plain collection label.
        if ("0".equals(recordInfoChrListModel.type)) {
            viewHolder.typeTextView.setText("收款(扫码)");
        } else if ("1".equals(recordInfoChrListModel.type)) {
            viewHolder.typeTextView.setText("收款(手机号)");
        } else {
            viewHolder.typeTextView.setText("收款");
        }

        viewHolder.amountTextView.setText(recordInfoChrListModel.all_amount_format);
        viewHolder.rightArrowImageView.setVisibility(View.VISIBLE);

        // When expanded, the arrow turns 90 degrees and the detail line lists only the parts that
        // are above zero.
        if (recordInfoChrListModel.showChrDetail) {
            viewHolder.rightArrowImageView.setRotation(90);
            viewHolder.detailTextView.setVisibility(View.VISIBLE);
            String detailNote = "";
            // store_card_amount and balance must parse as floats or parseFloat throws; with both
            // at zero the detail line is shown but empty.
            if (Float.parseFloat(recordInfoChrListModel.store_card_amount) > 0) {
                detailNote = "购物卡：" + recordInfoChrListModel.store_card_amount_format;
            }

            if (Float.parseFloat(recordInfoChrListModel.balance) > 0) {
                // The separator is added only when the card part is already there. For example,
                // card 5 and balance 3 give "购物卡：<card format>, 余额：<balance format>", while card 0
                // gives the balance part alone.
                if(!StringUtils.isEmpty(detailNote)){
                    detailNote += ", ";
                }

                detailNote += "余额：" + recordInfoChrListModel.balance_format;
            }

            viewHolder.detailTextView.setText(detailNote);
        } else {
            viewHolder.rightArrowImageView.setRotation(0);
            viewHolder.detailTextView.setVisibility(View.GONE);
        }

        AppUtils.setViewState(viewHolder.layoutContent, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(viewHolder.layoutContent, position);
        viewHolder.layoutContent.setOnClickListener(clickListener);
        // White here and grey on the summary rows set the two row kinds apart.
        viewHolder.layoutContent.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Items of any other class fall through to the superclass type and are not bound here.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 1004:
                bindNormalRecord((ViewHolderGatheringRecord) holder, position);
                break;
            case 1005:
                bindChrRecord((ViewHolderGatheringRecord) holder, position);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gathering_record, parent, false);
        return new ViewHolderGatheringRecord(view);
    }

    @Override
    public int getItemViewType(int position) {
        Object o = getItems().get(position);
        // The entry class is tested before the summary class, so an item that matches both is
        // treated as an entry.
        if (o instanceof RecordInfoChrListModel) {
            return 1005;
        } else if (o instanceof GatheringRecordInfoModel) {
            return 1004;
        }
        return super.getItemViewType(position);
    }
}
