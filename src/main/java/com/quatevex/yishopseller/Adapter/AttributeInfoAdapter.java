/*
 * Lists the values of one goods attribute, each with a selection image. The image is round when
 * the style is "1" and square when it is "0". The owner supplies the values through addItems and
 * the style through setStyle, then calls notifyDataSetChanged itself, because neither method
 * refreshes the list. A row tap hands the whole value list, the tapped position and the style to
 * the AttributeClickListener given in the constructor. The listener can then change isSelected on
 * the values.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsAttribute.AttributeInfoModel;
import com.quatevex.yishopseller.ViewHolder.ViewHolderAttributeInfo;

import java.util.ArrayList;
import java.util.List;

public class AttributeInfoAdapter extends RecyclerView.Adapter {

    private final List<AttributeInfoModel> items = new ArrayList<>();
    private final AttributeClickListener listener;
    /**
     * Must be set before any row is bound, because onBindViewHolder calls equals on it.
     */
    private String style;

    public AttributeInfoAdapter(AttributeClickListener listener) {
        this.listener = listener;
    }

    private void onItemClick(int position, View view) {
        // Passes the live list rather than a copy, so changes the listener makes to the models are
        // seen on the next bind.
        listener.onAttributeClick(items, position, style);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attribute_info, parent, false);
        return new ViewHolderAttributeInfo(view);
    }

    public List<AttributeInfoModel> getItems() {
        return items;
    }

    /**
     * Appends without clearing and without notifying, so calling it twice shows duplicates until
     * the caller refreshes.
     */
    public void addItems(List<AttributeInfoModel> goodsList) {
        items.addAll(goodsList);
    }

    public void setStyle(String style) {
        this.style = style;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolderAttributeInfo viewHolder = (ViewHolderAttributeInfo) holder;
        AttributeInfoModel item = getItems().get(position);
        viewHolder.nameTextView.setText(item.value);

        // Only styles "1" and "0" set a background. With any other style the image keeps whatever
        // background it already had.
        if(style.equals("1")){
            if(item.isSelected){
                viewHolder.selectImageView.setBackgroundResource(R.mipmap.bg_check_selected);
            }else{
                viewHolder.selectImageView.setBackgroundResource(R.mipmap.bg_check_normal);
            }
        }else if(style.equals("0")){

            if(item.isSelected){
                viewHolder.selectImageView.setBackgroundResource(R.mipmap.bg_check_square_selected);
            }else{
                viewHolder.selectImageView.setBackgroundResource(R.mipmap.bg_check_square_normal);
            }
        }

        // The lambda captures the position at bind time. A row moved without rebinding would
        // report its old index.
        viewHolder.itemView.setOnClickListener(view -> onItemClick(position, view));
    }

    public interface AttributeClickListener {
        void onAttributeClick(List<AttributeInfoModel> attributeList, int position, String style);
    }

}
