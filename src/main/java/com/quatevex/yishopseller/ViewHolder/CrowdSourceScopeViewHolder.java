/*
 * Holds the whole row layout, the text and the selected-state icon of one scope-choice row; the
 * constructor binds them through ButterKnife, then tags itemView with the holder so getTag on the
 * row returns it.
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
 * 众包发布任务选择范围 ViewHolder
 */

public class CrowdSourceScopeViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.item_crowd_source_scope_layout)
    public LinearLayout linearLayout;//整个布局
    @BindView(R.id.item_crowd_source_scope_textView)
    public TextView textView;//内容
    @BindView(R.id.item_crowd_source_scope_imageView)
    public ImageView imageView;//选中图标

    public CrowdSourceScopeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);

    }
}
