/*
 * Keeps the start time, end time and delete icon views of one business-hour row; the constructor
 * fills the three @BindView fields through ButterKnife.bind, which uses the matching
 * BusinessHourViewHolder_ViewBinding.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

/**
 * 营业时间设置 ViewHolder
 */

public class BusinessHourViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_business_hour_item_beginTextView)
    public TextView beginTextView; // 开始时间
    @BindView(R.id.fragment_business_hour_item_endTextView)
    public TextView endTextView; // 结束时间
    @BindView(R.id.fragment_business_hour_item_deleteImageView)
    public ImageView deleteImageView; // 删除按钮

    public BusinessHourViewHolder(View itemView) {
        super(itemView);
        // This constructor sets no tag on itemView, unlike the bill and classify holders.
        ButterKnife.bind(this, itemView);
    }
}
