/*
 * Declares the title and check-mark views of one category row.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.yzkj.business.R;

/**
 * 分类 ViewHolder
 */

public class CategoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_category_titleTextView)
    public TextView titleTextView; // 标题
    @BindView(R.id.item_category_checkImageView)
    public ImageView checkImageView;//选中标记

    /**
     * The protected constructor only passes the view up and does not call ButterKnife.bind, so
     * both fields stay null until a binding fills them.
     */
    protected CategoryViewHolder(View itemView) {
        super(itemView);
    }
}
