/*
 * Binds shop category rows for a list whose items are CatModel objects from BaseFooterAdapter's
 * getItems(). Each row shows its name in one of two text views chosen by cat_level, and a
 * check-square image chosen by checked. Every row gets the shared clickListener, with
 * VIEW_TYPE_ITEM and its position attached to the row view.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolderCategoryInShop;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

/**
 * 店内分类适配器
 */
public class CategoryInShopAdapter extends BaseFooterAdapter {
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        CatModel catModel = (CatModel) getItems().get(position);


        ViewHolderCategoryInShop viewHolderCategoryInShop = (ViewHolderCategoryInShop) holder;

        // Only levels "1" and "2" set visibility. Any other cat_level leaves both text views as a
        // recycled holder last had them.
        if (catModel.cat_level.equals("1")) {
            viewHolderCategoryInShop.categoryOneNameTextView.setVisibility(View.VISIBLE);
            viewHolderCategoryInShop.categoryOneNameTextView.setText(catModel.cat_name);
            viewHolderCategoryInShop.categoryTwoNameTextView.setVisibility(View.GONE);
        } else if (catModel.cat_level.equals("2")) {
            viewHolderCategoryInShop.categoryOneNameTextView.setVisibility(View.GONE);
            viewHolderCategoryInShop.categoryTwoNameTextView.setVisibility(View.VISIBLE);
            viewHolderCategoryInShop.categoryTwoNameTextView.setText(catModel.cat_name);
        }

        // A null or empty checked falls through to the unselected image; only the exact string "1"
        // shows the selected one.
        if(!StringUtils.isEmpty(catModel.checked) && catModel.checked.equals("1")) {
            viewHolderCategoryInShop.selectImageView.setImageResource(R.mipmap.bg_check_square_selected);
        } else {
            viewHolderCategoryInShop.selectImageView.setImageResource(R.mipmap.bg_check_square_normal);
        }

        // One listener serves every row, so the state and position attached just below are the
        // only values on the view that tell rows apart.
        viewHolderCategoryInShop.itemView.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolderCategoryInShop.itemView, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(viewHolderCategoryInShop.itemView, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_in_shop, parent, false);
        return new ViewHolderCategoryInShop(view);
    }
}
