/*
 * Shows selectable spec attributes as a list of names, drawing a name as selected when its
 * is_checked is "1". Rows come from the item list inherited from BaseFooterAdapter, which calls
 * createItemViewHolder and onBindItem for item rows. A tap goes to the inherited clickListener.
 * The tapped view is tagged with VIEW_TYPE_SPECIFICATION and its position so the listener can find
 * the SpecificationInfoModel.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.Specification.ViewHolderSpecificationListContent;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

/**
 * 商品属性列表（属性选择）
 */
public class SpecificationListAdapter2 extends BaseFooterAdapter {


    /**
     * 绑定内容
     *
     * @param contentHolder viewHolder
     * @param position      position
     */
    private void bindContent(ViewHolderSpecificationListContent contentHolder, int position) {

        // Positions outside the list are ignored, so the holder keeps its previous content.
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }

        SpecificationInfoModel model = (SpecificationInfoModel) getItems().get(position);

        contentHolder.nameTextView.setText(model.attr_name);
        // is_checked must not be null here. Any value other than "1" shows the name unselected.
        contentHolder.nameTextView.setSelected(model.is_checked.equals("1"));
        contentHolder.nameTextView.setOnClickListener(clickListener);
        AppUtils.setViewState(contentHolder.nameTextView, ViewType.VIEW_TYPE_SPECIFICATION);
        StringUtils.setViewPosition(contentHolder.nameTextView, position);
    }

    /**
     * 创建item容器
     *
     * @param parent parent
     * @return viewHolder
     */
    private RecyclerView.ViewHolder createContentHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_specification_list_content, parent, false);
        return new ViewHolderSpecificationListContent(view);
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Every item row is created by createContentHolder, so this cast matches the holder type.
        bindContent((ViewHolderSpecificationListContent) holder, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createContentHolder(parent);
    }
}
