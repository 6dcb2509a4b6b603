/*
 * Binds a list of plain String category names, one per row, with arrowTextView shown on every row
 * except the first. Taps go to the shared clickListener on nameTextView, which carries
 * VIEW_TYPE_NAME and the row position.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolderCategoryName;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class CategoryNameAdapter extends BaseFooterAdapter {
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolderCategoryName viewHolderCategoryName = (ViewHolderCategoryName) holder;
        String categoryName = (String) getItems().get(position);

        // For items ["Food", "Fruit"], position 0 hides the arrow and position 1 shows it. The
        // else branch is needed because recycled holders keep their last visibility.
        if (position == 0) {
            viewHolderCategoryName.arrowTextView.setVisibility(View.GONE);
        } else {
            viewHolderCategoryName.arrowTextView.setVisibility(View.VISIBLE);
        }
        viewHolderCategoryName.nameTextView.setText(categoryName);
        // The click target is nameTextView, not itemView, so taps elsewhere in the row are not
        // routed to clickListener.
        AppUtils.setViewState(viewHolderCategoryName.nameTextView, ViewType.VIEW_TYPE_NAME);
        StringUtils.setViewPosition(viewHolderCategoryName.nameTextView, position);
        viewHolderCategoryName.nameTextView.setOnClickListener(clickListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_name, parent, false);
        return new ViewHolderCategoryName(view);
    }
}
