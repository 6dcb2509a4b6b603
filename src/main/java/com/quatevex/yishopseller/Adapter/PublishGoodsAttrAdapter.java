/*
 * Lists specification attributes in a list with a footer, one row per attribute showing its name
 * and a nested picture grid of its goods images. Each bind builds a new PictureDisplayAdapter over
 * that attribute's own image list, stamped with the row position and sharing attrClickListener. As
 * a result, add and delete taps from every row reach one listener that can still tell the rows
 * apart.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Specification.SpecificationAttributeModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.PictureDisplayLayout;

public class PublishGoodsAttrAdapter extends BaseFooterAdapter {

    /**
     * Set this before rows are bound, because it is copied into each nested adapter at bind time.
     */
    public View.OnClickListener attrClickListener;

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publish_goods_attr, parent, false);
        ViewHolderPublishGoodsAttr viewHolderPublishGoodsAttr = new ViewHolderPublishGoodsAttr(view);
        return viewHolderPublishGoodsAttr;
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        // Positions outside the item list are skipped before the cast and lookup.
        if (AppUtils.isIndexOutOfBounds(position, getItems())) return;

        ViewHolderPublishGoodsAttr viewHolderPublishGoodsAttr = (ViewHolderPublishGoodsAttr) holder;
        SpecificationAttributeModel specificationAttributeModel = (SpecificationAttributeModel) getItems().get(position);
        viewHolderPublishGoodsAttr.item_publish_goods_attr_name.setText(specificationAttributeModel.attr_vname);
        // The nested adapter wraps goods_images directly, so edits made through it land in that
        // attribute's own list.
        PictureDisplayAdapter pictureDisplayAdapter = new PictureDisplayAdapter(viewHolderPublishGoodsAttr.pictureDisplayLayout.getContext(), specificationAttributeModel.goods_images);
        pictureDisplayAdapter.position = position;
        pictureDisplayAdapter.actionClickListener = attrClickListener;
        viewHolderPublishGoodsAttr.pictureDisplayLayout.setAdapter(pictureDisplayAdapter);
    }

    class ViewHolderPublishGoodsAttr extends RecyclerView.ViewHolder {

        @BindView(R.id.item_publish_goods_attr_name)
        public TextView item_publish_goods_attr_name;
        @BindView(R.id.pdl)
        public PictureDisplayLayout pictureDisplayLayout;

        public ViewHolderPublishGoodsAttr(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

}
