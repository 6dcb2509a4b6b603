/*
 * Binds each goods row of the inherited footer list: image, labelled name, price, stock, sales
 * count, and the on-sale or off-sale control. Every action view gets a ViewType constant and the
 * row position, then the single inherited clickListener, so one handler serves all the actions.
 * editMode decides whether the row shows a selection checkbox or the per-item delete, edit and
 * status controls. setEditMode only stores the flag, so the caller must refresh the list for it to
 * show.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfoModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.View.TagTextView;
import com.quatevex.yishopseller.ViewHolder.GoodsViewHolder;
import com.quatevex.yishopseller.Util.GoodsLabelUtils;
import com.quatevex.yishopseller.button.AppContext;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;

public class GoodsListAdapter extends BaseFooterAdapter {

    /**
     * Read on every bind. Changing it has no visible effect until the rows are bound again.
     */
    private boolean editMode;

    @Override
    protected void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {
        GoodsViewHolder holder = (GoodsViewHolder) viewHolder;
        GoodsInfoModel item = (GoodsInfoModel) getItems().get(position);
        // The area view is hidden only when the list holds exactly one item. With two or more
        // items every row shows it.
        if (getItems().size() == 1){
            holder.areaView.setVisibility(View.GONE);
        }else{
            holder.areaView.setVisibility(View.VISIBLE);
        }
        // The image falls back in order: the mid-size image, then the full image, then the local
        // placeholder. The placeholder is set explicitly so a recycled view does not keep the
        // previous goods' picture.
        if (!StringUtils.isEmpty(item.goods_image_mid)) {
            AppUtils.loadImage(holder.goodsImageView.getContext(), AppUtils.toAbsoluteUrl(item.goods_image_mid), holder.goodsImageView);
        } else if (!StringUtils.isEmpty(item.goods_image)) {
            AppUtils.loadImage(holder.goodsImageView.getContext(), AppUtils.toAbsoluteUrl(item.goods_image), holder.goodsImageView);
        } else {
            holder.goodsImageView.setImageResource(R.mipmap.pl_image);
        }
        ArrayList<TagTextView.TagItem> list = new ArrayList<>();
        // Converts the activity labels into tag items placed before the name text.
        GoodsLabelUtils.convertActLabels(item.act_labels, list);
        holder.goodsNameTextView.setTags(list, item.goods_name);
        // Price, stock and sold count are shown as raw strings behind fixed prefixes. For example,
        // goods_number "12" displays as "库存12".
        holder.goodsPriceTextView.setText("￥" + item.goods_price);
        holder.goodsInventoryTextView.setText("库存" + item.goods_number);
        holder.goodsSaleTextView.setText("已售" + item.sale_num);
        holder.goodsEditCheckBox.setChecked(item.isChoice);
        // goods_status "0" shows the put-up icon and tags the view VIEW_TYPE_ON_SALE. Any other
        // status shows the put-down icon with VIEW_TYPE_OFF_SALE, so the handler learns which
        // action the tap means from the tag.
        if (item.goods_status.equals("0")) {
            holder.goodsStatusImageView.setImageResource(R.mipmap.goods_putup);
            AppUtils.setViewState(holder.goodsStatusImageView, ViewType.VIEW_TYPE_ON_SALE);
        } else {
            holder.goodsStatusImageView.setImageResource(R.mipmap.goods_putdown);
            AppUtils.setViewState(holder.goodsStatusImageView, ViewType.VIEW_TYPE_OFF_SALE);
        }
        AppUtils.setViewState(holder.goodsDeleteImageView, ViewType.VIEW_TYPE_DELETE_SALE);
        AppUtils.setViewState(holder.goodsEditPriceTextView, ViewType.VIEW_TYPE_EDIT_PRICE);
        AppUtils.setViewState(holder.ll_checkbox_wrapper, ViewType.VIEW_TYPE_SELECT_GOODS);
        AppUtils.setViewState(holder.goodsEditImgTextView, ViewType.VIEW_TYPE_EDIT_GOODS_IMG);
        AppUtils.setViewState(holder.goodsEditNameImageView, ViewType.VIEW_TYPE_EDIT_GOODS_NAME);
        AppUtils.setViewState(holder.goodsImageView, ViewType.VIEW_TYPE_GOODS_LARGER_IMAGE);
        AppUtils.setViewState(holder.goodsEditTextView, ViewType.VIEW_TYPE_EDIT_GOODS);

        StringUtils.setViewPosition(holder.goodsStatusImageView, position);
        StringUtils.setViewPosition(holder.goodsDeleteImageView, position);
        StringUtils.setViewPosition(holder.goodsEditPriceTextView, position);
        StringUtils.setViewPosition(holder.ll_checkbox_wrapper, position);
        StringUtils.setViewPosition(holder.goodsEditImgTextView, position);
        StringUtils.setViewPosition(holder.goodsEditNameImageView, position);
        StringUtils.setViewPosition(holder.goodsImageView, position);
        StringUtils.setViewPosition(holder.goodsEditTextView, position);

        holder.goodsStatusImageView.setOnClickListener(clickListener);
        holder.goodsDeleteImageView.setOnClickListener(clickListener);
        holder.goodsEditPriceTextView.setOnClickListener(clickListener);
        holder.ll_checkbox_wrapper.setOnClickListener(clickListener);
        holder.goodsEditImgTextView.setOnClickListener(clickListener);
        // The name view gets the listener but, unlike the views above, no view type or position is
        // set on it here.
        holder.goodsNameTextView.setOnClickListener(clickListener);
        holder.goodsEditNameImageView.setOnClickListener(clickListener);
        holder.goodsImageView.setOnClickListener(clickListener);
        holder.goodsEditTextView.setOnClickListener(clickListener);

        // Edit mode swaps the per-item controls for the batch-selection checkbox. Outside edit
        // mode the reverse holds, so exactly one of the two sets is visible.
        if (editMode){
            holder.goodsEditCheckBox.setVisibility(View.VISIBLE);
            holder.goodsDeleteImageView.setVisibility(View.GONE);
            holder.goodsEditLinerLayout.setVisibility(View.GONE);
            holder.goodsStatusImageView.setVisibility(View.GONE);
        }else {
            holder.goodsEditCheckBox.setVisibility(View.GONE);
            holder.goodsEditLinerLayout.setVisibility(View.VISIBLE);
            holder.goodsDeleteImageView.setVisibility(View.VISIBLE);
            holder.goodsStatusImageView.setVisibility(View.VISIBLE);
        }

        // When sales_model is "1", the edit-price control is greyed and made unclickable. Every
        // other value gives black text and a clickable control.
        if (!item.sales_model.equals("1")) {
            holder.goodsEditPriceTextView.setTextColor(AppContext.getContext().getColor(R.color.blackPrimaryText));
            holder.goodsEditPriceTextView.setClickable(true);
        } else {
            holder.goodsEditPriceTextView.setClickable(false);
            holder.goodsEditPriceTextView.setTextColor(AppContext.getContext().getColor(R.color.grayHintText));
        }
        // The row itself is clickable only in edit mode.
        holder.itemView.setClickable(editMode);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

}
