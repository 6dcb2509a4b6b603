/*
 * Binds freight template rows into a list whose footer is handled by BaseFooterAdapter, showing
 * each template's title and checking the one whose freight_id matches the id set through
 * setSelectedFreightId. Each row is marked with the freight-choice view type and its position, and
 * all rows share the adapter's clickListener.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.FreightMould.FreightTemplateModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.FreightMouldViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

public class FreightTemplateAdapter extends BaseFooterAdapter {

    /**
     * Compared with each row's freight_id during binding; a null or empty value leaves every
     * checkbox unchecked.
     */
    private String selectedFreightId;

    /**
     * Only stores the id, so rows already on screen keep their old check state until they are
     * bound again.
     */
    public void setSelectedFreightId(String selectedFreightId) {
        this.selectedFreightId = selectedFreightId;
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        FreightTemplateModel freightTemplateModel = (FreightTemplateModel) getItems().get(position);
        FreightMouldViewHolder freightMouldViewHolder = (FreightMouldViewHolder) holder;

        freightMouldViewHolder.textView.setText(freightTemplateModel.title);
        // The empty test runs first, so equals is never called on a null id.
        freightMouldViewHolder.checkBox.setChecked(!StringUtils.isEmpty(selectedFreightId) && selectedFreightId.equals(freightTemplateModel.freight_id));

        AppUtils.setViewState(freightMouldViewHolder.linearLayout, ViewType.VIEW_TYPE_FREIGHT_MOULD_CHOICE);
        StringUtils.setViewPosition(freightMouldViewHolder.linearLayout, position);
        freightMouldViewHolder.linearLayout.setOnClickListener(clickListener);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_freight_mould, parent, false);
        return new FreightMouldViewHolder(view);
    }
}
