/*
 * Holds one record row: a content layout, the time, type, amount and detail texts, and a right
 * arrow image. ButterKnife binds all of them in the constructor.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

public class ViewHolderGatheringRecord extends RecyclerView.ViewHolder {

    /**
     * Declared as a plain View, so any view class may carry this id.
     */
    @BindView(R.id.layoutContent)
    public View layoutContent;

    @BindView(R.id.item_gathering_record_timeTextView)
    public TextView timeTextView;

    @BindView(R.id.item_gathering_record_typeTextView)
    public TextView typeTextView;

    @BindView(R.id.item_gathering_record_amountTextView)
    public TextView amountTextView;

    @BindView(R.id.item_gathering_record_detailTextView)
    public TextView detailTextView;

    @BindView(R.id.item_gathering_record_rightArrowImageView)
    public ImageView rightArrowImageView;

    public ViewHolderGatheringRecord(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Setting the tag lets a click handler that receives only the row view recover this
        // holder.
        itemView.setTag(this);
    }

}
