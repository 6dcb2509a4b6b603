/*
 * Holds the views of one logistics row: the step text and time, two images and two plain views.
 * The constructor binds them all, so they are ready once the holder exists.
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
 * Row of the logistics timeline (物流信息). The fields are non-private because
 * OrderLogisticsInfoViewHolder_ViewBinding assigns them directly.
 */
public class OrderLogisticsInfoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_express_msgTextview)
    public TextView mExpressMsg;
    @BindView(R.id.item_express_timeTextview)
    public TextView mExpressTime;
    @BindView(R.id.imageViewOne)
    public ImageView mImageViewOne;
    @BindView(R.id.imageViewTwo)
    public ImageView mImageViewTwo;
    @BindView(R.id.viewOne)
    public View mViewOne;
    @BindView(R.id.viewTwo)
    public View mViewTwo;

    public OrderLogisticsInfoViewHolder(View itemView) {
        super(itemView);
        // Each @BindView is required, so itemView must contain all six ids or the binding throws.
        ButterKnife.bind(this, itemView);
    }
}
