/*
 * Binds category rows for a footer-capable list and marks at most one row with a check image. Each
 * bind sets the trimmed name, shows or hides the check by comparing the row position with
 * selectedPosition, tags the row view with a view type and its position, and attaches the shared
 * click listener.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolderCategoryContent;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class CategoryAdapter2 extends BaseFooterAdapter {
    /**
     * -1 matches no row, since adapter positions start at 0, so nothing is checked until a
     * position is set.
     */
    private int selectedPosition = -1;

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolderCategoryContent viewHolder = (ViewHolderCategoryContent) holder;
        CatModel item = (CatModel) getItems().get(position);
        viewHolder.titleTextView.setText(item.cat_name.trim());
        if (selectedPosition == position) {
            viewHolder.checkImageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check's space, so titles stay aligned whether
            // or not a row is selected.
            viewHolder.checkImageView.setVisibility(View.INVISIBLE);
        }
        AppUtils.setViewState(viewHolder.itemView, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(viewHolder.itemView, position);
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewTypeItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ViewHolderCategoryContent(view);
    }

    /**
     * Only stores the value and does not notify the adapter, so the caller must refresh the old
     * and new rows before the check moves.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }


}
