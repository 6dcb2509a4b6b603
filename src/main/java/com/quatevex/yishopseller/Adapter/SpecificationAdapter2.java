/*
 * Shows goods specifications read-only. Each PropShowModel row displays its prop_name followed by
 * a colon, with the values of prop_value_list on one comma-separated line.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Prop.PropShowModel;
import com.quatevex.yishopseller.ViewHolder.Specification.ViewHolderSpecification;

/**
 * 商品规格适配器
 */
public class SpecificationAdapter2 extends BaseFooterAdapter {
    public SpecificationAdapter2() {

    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolderSpecification specificationViewHolder = (ViewHolderSpecification) holder;
        PropShowModel propShowModel = (PropShowModel) getItems().get(position);

        specificationViewHolder.nameTextView.setText(propShowModel.prop_name + ":");

        //去除下集合的括号
        String propValues = propShowModel.prop_value_list.toString();
        // For a standard Java list, toString gives something like "[Red, Blue]". Cutting the first
        // and last characters leaves "Red, Blue", and an empty list gives an empty string.
        specificationViewHolder.valueTextView.setText(propValues.substring(1, propValues.length() - 1));
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specification, parent, false);
        return new ViewHolderSpecification(view);
    }
}
