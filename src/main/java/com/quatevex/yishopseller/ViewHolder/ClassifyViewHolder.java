/*
 * Holds the three category-level labels, the icon and the whole RelativeLayout of one
 * category-picker row. The constructor binds the five fields through ButterKnife and tags itemView
 * with the holder, so a listener given only the view can recover the holder with getTag.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

/**
 * 产品管理选择分类 ViewHolder
 */

public class ClassifyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.item_classify_one_levelTextView)
    public TextView classifyOneTextView; // 第一级分类
    @BindView(R.id.item_classify_two_levelTextView)
    public TextView classifyTwoTextView; // 第二级分类
    @BindView(R.id.item_classify_three_levelTextView)
    public TextView classifyThreeTextView; // 第三级分类
    @BindView(R.id.item_classifyImageView)
    public ImageView classifyImageView; // 图标
    @BindView(R.id.item_classifyRelativeLayout)
    public RelativeLayout all; // 整个布局

    public ClassifyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
