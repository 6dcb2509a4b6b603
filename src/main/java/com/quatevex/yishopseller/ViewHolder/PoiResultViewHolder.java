/*
 * Holds one row of the address search results: a location icon, a title text view and a content
 * text view, all looked up once when the holder is created.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;

/**
 * 获取地址用到的搜索列表结果
 */
public class PoiResultViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ic_location_dark)
    public View ic_location_dark;
    @BindView(R.id.fragment_select_address_poiTitle)
    public TextView titleTextView;
    @BindView(R.id.fragment_select_address_poiContent)
    public TextView contentTextView;

    public PoiResultViewHolder(View itemView) {
        super(itemView);
        // ButterKnife.bind finds PoiResultViewHolder_ViewBinding and fills the three @BindView
        // fields from itemView.
        ButterKnife.bind(this, itemView);
    }
}
