/*
 * Holds the views of one row on the revision record page: goods image, spec and name, order
 * number, end time, store name, the user who made the revision, and a container layout. The views
 * are bound when the holder is created.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

/**
 * 修改记录页面ViewHolder
 */
public class RevisionRecordViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_virtual_record_goodsImageView)
    public ImageView goodsImageView;
    @BindView(R.id.item_virtual_record_specTextView)
    public TextView goodsSpecTextView;
    @BindView(R.id.ll_container)
    public LinearLayout ll_container;
    @BindView(R.id.tv_order_sn)
    public TextView tv_order_sn;
    @BindView(R.id.tv_end_time)
    public TextView tv_end_time;
    @BindView(R.id.tv_store_name)
    public TextView tv_store_name;
    @BindView(R.id.tv_revision_user_name)
    public TextView tv_revision_user_name;
    @BindView(R.id.tv_goods_name)
    public TextView tv_goods_name;

    public RevisionRecordViewHolder(View itemView) {
        super(itemView);
        // The fields are filled by RevisionRecordViewHolder_ViewBinding, and it may leave any of
        // them null.
        ButterKnife.bind(this, itemView);
        // The holder is stored as the item view's tag, so code that has only the view can get the
        // holder back through getTag().
        itemView.setTag(this);
    }
}
