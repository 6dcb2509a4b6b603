/*
 * Binds category rows in a footer-capable list. Each row shows its name in one of three text
 * views, picked by the category level, and the other two are hidden. A selection indicator appears
 * only on the row whose position equals the stored selection. Row clicks go to the inherited click
 * listener, and each row is tagged as an item with its position so the listener can find the
 * model.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Category.CatModel;
import com.quatevex.yishopseller.ViewHolder.ClassifyViewHolder;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class ClassifyAdapter extends BaseFooterAdapter {

    /**
     * -1 matches no position, because positions start at 0. Until setSelectedPosition is called,
     * no row shows the indicator.
     */
    private int selectedPosition = -1;

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {

        // If the position is out of range, the holder is left exactly as its last bind set it.
        if (AppUtils.isIndexOutOfBounds(position, getItems())) {
            return;
        }

        ClassifyViewHolder viewHolder = (ClassifyViewHolder) holder;
        CatModel catModel = (CatModel) getItems().get(position);

        // Levels are compared as strings, and cat_level must be non-null. "1" and "2" pick the
        // first two views, and any other value, such as "3", falls to the third.
        if (catModel.cat_level.equals("1")) {
            viewHolder.classifyOneTextView.setText(catModel.cat_name);
            showOnlyTextView(viewHolder.classifyOneTextView, viewHolder.classifyTwoTextView, viewHolder.classifyThreeTextView);
        } else if (catModel.cat_level.equals("2")) {
            viewHolder.classifyTwoTextView.setText(catModel.cat_name);
            showOnlyTextView(viewHolder.classifyTwoTextView, viewHolder.classifyOneTextView, viewHolder.classifyThreeTextView);
        } else {
            viewHolder.classifyThreeTextView.setText(catModel.cat_name);
            showOnlyTextView(viewHolder.classifyThreeTextView, viewHolder.classifyOneTextView, viewHolder.classifyTwoTextView);
        }

        AppUtils.setViewState(viewHolder.itemView, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(viewHolder.itemView, position);
        viewHolder.itemView.setOnClickListener(clickListener);

        // Both branches set visibility, because a recycled holder may still show the indicator
        // from another row.
        if (selectedPosition == position) {
            viewHolder.classifyImageView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.classifyImageView.setVisibility(View.GONE);
        }
    }


    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify, parent, false);
        return new ClassifyViewHolder(view);
    }

    /**
     * The first view is shown and the other two are hidden, so a holder reused across levels keeps
     * only one name visible.
     */
    private void showOnlyTextView(TextView checkView, TextView one, TextView two) {
        checkView.setVisibility(View.VISIBLE);
        one.setVisibility(View.GONE);
        two.setVisibility(View.GONE);
    }

    /**
     * Only the field is stored. Rows that are already bound change only after the caller refreshes
     * the adapter.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
