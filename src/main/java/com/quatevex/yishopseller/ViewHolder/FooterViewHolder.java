/*
 * Holds the views of a list's footer row: a no-more-data view, a loading-more view and a loading
 * ImageView. The constructor binds them via ButterKnife and tags itemView with the holder.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

/**
 * 刷新View ViewHolder
 */
public class FooterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Held as plain View, so any view type at this id binds.
     */
    @BindView(R.id.fragment_goods_list_item_imageView)
    public View noMoreTextView;//没有更多数据
    @BindView(R.id.layout_footer_view_loadingImageView)
    public View loadingImageView;//正在加载更多数据
    @BindView(R.id.fragment_index_loading_imageView)  // loading 图片
    public ImageView fragment_index_loading_imageView;

    public FooterViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setTag(this);
    }
}
