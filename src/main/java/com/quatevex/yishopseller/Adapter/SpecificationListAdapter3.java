/*
 * Lists specification properties as selectable chips, one PropListItemModel per
 * item_specification_list_content row. Each chip shows prop_name and is selected when is_checked
 * is "1". Taps go to the inherited clickListener with VIEW_TYPE_ITEM and the chip's position.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Prop.PropListItemModel;
import com.quatevex.yishopseller.ViewHolder.Specification.ViewHolderSpecificationListContent;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.Util.AppUtils;

import app.resource.common.util.StringUtils;

public class SpecificationListAdapter3 extends BaseFooterAdapter {

    public SpecificationListAdapter3() {

    }


    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Out-of-range positions return early and leave the row as it was.
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }
        PropListItemModel itemModel = (PropListItemModel) getItems().get(position);

        ViewHolderSpecificationListContent contentHolder = (ViewHolderSpecificationListContent) holder;

        contentHolder.nameTextView.setText(itemModel.prop_name);
        // Only the exact string "1" counts as checked; "0", "true" or an empty value all show the
        // chip unselected.
        contentHolder.nameTextView.setSelected(itemModel.is_checked.equals("1"));
        contentHolder.nameTextView.setOnClickListener(clickListener);
        AppUtils.setViewState(contentHolder.nameTextView, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(contentHolder.nameTextView, position);

    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specification_list_content, parent, false);
        return new ViewHolderSpecificationListContent(view);
    }
}
