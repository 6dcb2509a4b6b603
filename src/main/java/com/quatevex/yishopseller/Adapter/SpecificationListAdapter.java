/*
 * Renders a specification editor in which title rows (SpecificationInfoModel) and value chips
 * (SpecificationAttributeModel) share one flat item list with loading and no-more markers.
 * getItemViewType maps item class to a number, and creation and binding switch on those numbers,
 * handling only titles (1004) and values (1005) here. Every interactive view uses the inherited
 * clickListener, tagged with a view type and position: renaming a title, toggling a value, or the
 * add entry, which is a value model flagged isAdd.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationAttributeModel;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.Specification.ViewHolderSpecificationListContent;
import com.quatevex.yishopseller.ViewHolder.Specification.ViewHolderSpecificationTitle;
import com.quatevex.yishopseller.ViewModel.ViewModelLoading;
import com.quatevex.yishopseller.ViewModel.ViewModelNoMore;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class SpecificationListAdapter extends BaseFooterAdapter {
    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Only 1004 and 1005 are created here; other types reach the null return.
        switch (viewType) {
            case 1004:
                return createTitleHolder(parent);
            case 1005:
                return createContentHolder(parent);
        }
        return null;
    }

    private RecyclerView.ViewHolder createContentHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specification_attribute_content, parent, false);
        return new ViewHolderSpecificationListContent(view);
    }

    private RecyclerView.ViewHolder createTitleHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specification_attribute_title, parent, false);
        return new ViewHolderSpecificationTitle(view);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 1004:
                bindTitleItem((ViewHolderSpecificationTitle) holder, position);
                break;
            case 1005:
                bindContentItem((ViewHolderSpecificationListContent) holder, position);
                break;
        }
    }

    private void bindTitleItem(ViewHolderSpecificationTitle holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }

        SpecificationInfoModel item = (SpecificationInfoModel) getItems().get(position);

        // The divider above a title is hidden only for the first row, so the list does not open
        // with a line.
        if (0 == position) {
            holder.topLineView.setVisibility(View.GONE);
        } else {
            holder.topLineView.setVisibility(View.VISIBLE);
        }
        holder.nameTextView.setText(item.attr_name);
        holder.editNameTextView.setText("更改名称");

        // The inherited clickListener is shared. VIEW_TYPE_NAME plus the position tell it which
        // title's rename was tapped.
        holder.editNameTextView.setOnClickListener(clickListener);
        AppUtils.setViewState(holder.editNameTextView, ViewType.VIEW_TYPE_NAME);
        StringUtils.setViewPosition(holder.editNameTextView, position);
    }

    private void bindContentItem(ViewHolderSpecificationListContent holder, final int position) {
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }

        SpecificationAttributeModel item = (SpecificationAttributeModel) getItems().get(position);

        // Plain values and the add entry share one listener; the view type set below tells them
        // apart.
        holder.nameTextView.setText(item.attr_vname);
        holder.nameTextView.setOnClickListener(clickListener);

        // Regular values show isChecked through the selected state and are tagged
        // VIEW_TYPE_SPECIFICATION; the add entry is never shown selected and is tagged
        // VIEW_TYPE_ADD.
        if (!item.isAdd) {
            holder.nameTextView.setSelected(item.isChecked);
            AppUtils.setViewState(holder.nameTextView, ViewType.VIEW_TYPE_SPECIFICATION);
        } else {
            holder.nameTextView.setSelected(false);
            AppUtils.setViewState(holder.nameTextView, ViewType.VIEW_TYPE_ADD);
        }
        StringUtils.setViewPosition(holder.nameTextView, position);
    }

    // 1002 loading, 1001 no more, 1004 specification title, 1005 attribute value
    @Override
    public int getItemViewType(int position) {
        // Marker classes are tested first; one title followed by two values yields 1004, 1005,
        // 1005. Any other class gives -1.
        Object object = getItems().get(position);
        if (object instanceof ViewModelLoading) {
            return 1002;
        } else if (object instanceof ViewModelNoMore) {
            return 1001;
        }

        if (object instanceof SpecificationInfoModel) {
            return 1004;
        } else if (object instanceof SpecificationAttributeModel) {
            return 1005;
        }

        return -1;
    }
}
