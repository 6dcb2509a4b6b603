/*
 * Shows search results in which each PoiListModel item becomes a row with a title and content
 * line. getItemViewType gives PoiListModel items type 0 and anything else -1. onCreateViewHolder
 * and onBindViewHolder handle only type 0, so the list is expected to hold PoiListModel objects
 * alone. Each row is tagged with ViewType.VIEW_TYPE_SEARCH and its position, and then clicks on it
 * go to the public clickListener.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.SelectAddress.PoiListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.PoiResultViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for POI search results.
 * */
public class PoiResultAdapter extends RecyclerView.Adapter {

    /**
     * Assigned directly by the caller; if it is still null at bind time, setOnClickListener(null)
     * leaves the row without a listener.
     */
    public View.OnClickListener clickListener;
    /**
     * Public and final; callers fill it themselves and then notify the adapter.
     */
    public final List<Object> items;

    public PoiResultAdapter() {
        this.items = new ArrayList<>();
    }

    /**
     * Unknown view types get no view holder.
     * */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {

            case 0:
                return createPoiHolder(parent);

        }

        // Reached for type -1, so any item that is not a PoiListModel leads to a null holder.
        return null;
    }

    /**
     * Public so callers can build a result row outside the normal create path; it always uses the
     * item_select_address layout.
     */
    public RecyclerView.ViewHolder createPoiHolder(ViewGroup parent) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_address, parent, false);

        return new PoiResultViewHolder(itemView);
    }

    /**
     * Returns item count irrespective of
     * different ViewTypes
     * */
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // For example, the list [PoiListModel, String] yields the types 0 and -1.
        if (items.get(position) instanceof PoiListModel) {

            return 0;
        }

        return -1;
    }

    /**
     * Note that the view holders should
     * correspond to item view types
     * */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only type 0 has a case, so a holder of any other type is left unbound.
        int viewType = getItemViewType(position);

        switch (viewType) {

            case 0:
                bindPoiResult((PoiResultViewHolder) holder, position);
                break;

        }
    }

    private void bindPoiResult(PoiResultViewHolder poiResultViewHolder, int position) {
        PoiListModel poiListModel = (PoiListModel) items.get(position);

        poiResultViewHolder.titleTextView.setText(poiListModel.title);
        poiResultViewHolder.contentTextView.setText(poiListModel.content);

        // The tag and the position are set before the listener is attached, so they are already in
        // place when a click arrives.
        AppUtils.setViewState(poiResultViewHolder.itemView, ViewType.VIEW_TYPE_SEARCH);
        StringUtils.setViewPosition(poiResultViewHolder.itemView, position);
        poiResultViewHolder.itemView.setOnClickListener(clickListener);
    }
}
