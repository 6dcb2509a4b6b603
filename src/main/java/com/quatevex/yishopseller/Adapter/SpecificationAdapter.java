/*
 * Shows read-only specification attributes as name and value rows, one per
 * SpecificationAttributeModel in the base adapter's item list, with a colon appended to each name,
 * e.g. Size becomes "Size:".
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationAttributeModel;
import com.quatevex.yishopseller.ViewHolder.Specification.ViewHolderSpecification;

public class SpecificationAdapter extends BaseFooterAdapter {
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specification, parent, false);
        return new ViewHolderSpecification(view);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolderSpecification viewHolder = (ViewHolderSpecification) holder;

        SpecificationAttributeModel items = (SpecificationAttributeModel) getItems().get(position);
        viewHolder.nameTextView.setText(items.name + ":");
        viewHolder.valueTextView.setText(items.attr_vname);
    }
}
