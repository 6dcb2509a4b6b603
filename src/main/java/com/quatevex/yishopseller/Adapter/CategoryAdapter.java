/*
 * Shows goods categories as a single-choice list. Each GoodsTypeInfoModel row shows its type_name,
 * plus a check mark when its type_id equals selectedTypeId. The whole row is wired to the
 * inherited clickListener with VIEW_TYPE_ITEM and its position.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsType.GoodsTypeInfoModel;
import com.quatevex.yishopseller.ViewHolder.ViewHolderCategoryContent;
import com.quatevex.yishopseller.constant.ViewType;
import com.quatevex.yishopseller.Util.AppUtils;

import app.resource.common.util.StringUtils;

public class CategoryAdapter extends BaseFooterAdapter {
    //记录选中的分类id
    private String selectedTypeId;

    public CategoryAdapter() {
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }

        GoodsTypeInfoModel itemModel = (GoodsTypeInfoModel) getItems().get(position);
        ViewHolderCategoryContent contentViewHolder = (ViewHolderCategoryContent) holder;

        contentViewHolder.titleTextView.setText(itemModel.type_name);

        //列表项选中操作
        if (!StringUtils.isEmpty(selectedTypeId) && selectedTypeId.equals(itemModel.type_id)) {
            contentViewHolder.checkImageView.setVisibility(View.VISIBLE);
        } else {
            contentViewHolder.checkImageView.setVisibility(View.GONE);
        }

        contentViewHolder.itemView.setOnClickListener(clickListener);
        AppUtils.setViewState(contentViewHolder.itemView, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(contentViewHolder.itemView, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ViewHolderCategoryContent(view);
    }

    /**
     * This only stores the id. Rows already on screen keep their old check mark until the adapter
     * is notified and they rebind.
     */
    public void setSelectedTypeId(String selectedTypeId) {
        this.selectedTypeId = selectedTypeId;
    }
}
