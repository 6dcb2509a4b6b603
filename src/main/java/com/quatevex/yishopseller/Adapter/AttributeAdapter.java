/*
 * Renders a mixed list of attribute groups and their values. getItemViewType maps each item's
 * class to a code, createItemViewHolder inflates a title row or a value row for codes 1004 and
 * 1005, and onBindItem sends the holder to the matching bind method. Titles come from
 * PropListItemModel entries and values from PropValueListItemModel entries, both read from the
 * inherited getItems() list, so the list order decides which values appear under which title. Each
 * clickable view is passed a ViewType constant and its position, then wired to the inherited
 * clickListener.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Prop.PropListItemModel;
import com.quatevex.yishopseller.ResponseModel.Prop.PropValueListItemModel;
import com.quatevex.yishopseller.ViewHolder.Specification.ViewHolderSpecificationListContent;
import com.quatevex.yishopseller.ViewHolder.Specification.ViewHolderSpecificationTitle;
import com.quatevex.yishopseller.ViewModel.ViewModelLoading;
import com.quatevex.yishopseller.ViewModel.ViewModelNoMore;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.Util.AppUtils;

import app.resource.common.util.StringUtils;

public class AttributeAdapter extends BaseFooterAdapter {

    /**
     * Binds one value chip. The bounds check returns early, so a stale position leaves the row
     * unchanged instead of throwing. getItemViewType only yields code 1005 for a
     * PropValueListItemModel, which makes the cast hold.
     */
    private void bindAttributeContent(ViewHolderSpecificationListContent holder, int position) {

        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }

        PropValueListItemModel itemModel = (PropValueListItemModel) getItems().get(position);
        holder.nameTextView.setText(itemModel.prop_vname);
        // The selected state mirrors isChecked, so changing the model and rebinding is what
        // updates the chip's look.
        holder.nameTextView.setSelected(itemModel.isChecked);
        AppUtils.setViewState(holder.nameTextView, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(holder.nameTextView, position);
        holder.nameTextView.setOnClickListener(clickListener);
    }

    private void bindAttributeTitle(ViewHolderSpecificationTitle holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }

        PropListItemModel itemModel = (PropListItemModel) getItems().get(position);

        // Only the first row hides the divider above a title. A title at position 0 has no line,
        // while one at position 3 keeps it.
        if (position == 0) {
            holder.topLineView.setVisibility(View.GONE);
        } else {
            holder.topLineView.setVisibility(View.VISIBLE);
        }

        holder.nameTextView.setText(itemModel.prop_name);
        // The action label reads 删除 (delete) and is tagged VIEW_TYPE_DELETE with the title's
        // position, so its click carries the group row rather than a value row.
        holder.editNameTextView.setText("删除");
        holder.editNameTextView.setOnClickListener(clickListener);
        AppUtils.setViewState(holder.editNameTextView, ViewType.VIEW_TYPE_DELETE);
        StringUtils.setViewPosition(holder.editNameTextView, position);
    }

    private RecyclerView.ViewHolder createAttributeContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specification_attribute_content, parent, false);
        return new ViewHolderSpecificationListContent(view);
    }

    private RecyclerView.ViewHolder createAttributeTitleViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specification_attribute_title, parent, false);
        return new ViewHolderSpecificationTitle(view);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Codes 1004 and 1005 come from getItemViewType; any other code binds nothing here.
        int viewType = getItemViewType(position);
        switch (viewType) {
            // attribute title
            case 1004:
                bindAttributeTitle((ViewHolderSpecificationTitle) holder, position);
                break;
            // attribute value
            case 1005:
                bindAttributeContent((ViewHolderSpecificationListContent) holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only 1004 and 1005 produce a holder; any other code leaves viewHolder null.
        switch (viewType) {
            case 1004:
                viewHolder = createAttributeTitleViewHolder(parent);
                break;
            case 1005:
                viewHolder = createAttributeContentViewHolder(parent);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // The class checks run in order: loading gives 1002, no-more gives 1001, title gives 1004,
        // value gives 1005, and anything else gives -1.
        Object object = getItems().get(position);
        if (object instanceof ViewModelLoading) {
            return 1002;
        } else if (object instanceof ViewModelNoMore) {
            return 1001;
        } else if (object instanceof PropListItemModel) {
            return 1004;
        } else if (object instanceof PropValueListItemModel) {
            return 1005;
        }

        return -1;
    }
}
