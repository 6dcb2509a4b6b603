/*
 * Lists address search results, one row per PoiListModel in the public items list. getItemViewType
 * gives 0 for PoiListModel entries and -1 otherwise, and only type 0 gets a holder, inflated from
 * item_select_address_subpoi. The first row is highlighted. Every row is tagged with
 * VIEW_TYPE_ITEM and its position and shares itemClickListener.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.SelectAddress.PoiListModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.PoiResultViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PoiResultAdapter2 extends RecyclerView.Adapter {
    public View.OnClickListener itemClickListener;
    public final List<Object> items;

    public PoiResultAdapter2() {
        items = new ArrayList<>();
    }

    /**
     * Position 0 shows the location icon and a colorPrimary title. Later rows use colorOne and
     * make the icon INVISIBLE, which unlike GONE keeps its space in the layout. Both branches set
     * the state because holders move between the first and other positions when recycled.
     */
    private void bindPoiItem(PoiResultViewHolder poiResultViewHolder, int position) {

        if (position == 0) {
            poiResultViewHolder.ic_location_dark.setVisibility(View.VISIBLE);
            poiResultViewHolder.titleTextView.setTextColor(
                    poiResultViewHolder.titleTextView.getContext().getColor(R.color.colorPrimary)
            );
        } else {
            poiResultViewHolder.ic_location_dark.setVisibility(View.INVISIBLE);
            poiResultViewHolder.titleTextView.setTextColor(
                    poiResultViewHolder.titleTextView.getContext().getColor(R.color.colorOne)
            );
        }

        PoiListModel poiListModel = (PoiListModel) items.get(position);
        poiResultViewHolder.titleTextView.setText(poiListModel.title);
        poiResultViewHolder.contentTextView.setText(poiListModel.content);
        // The view state and position let the one shared itemClickListener tell which result was
        // tapped.
        AppUtils.setViewState(poiResultViewHolder.itemView, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(poiResultViewHolder.itemView, position);
        poiResultViewHolder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only code 0 produces a holder here; any other code returns null.
        switch (viewType) {
            case 0:
                return createPoiHolder(parent);
        }

        return null;
    }

    public RecyclerView.ViewHolder createPoiHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select_address_subpoi, parent, false);

        return new PoiResultViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = items.get(position);

        if (object instanceof PoiListModel) {
            return 0;
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only type 0 is bound, and the cast assumes its holder came from createPoiHolder.
        switch (getItemViewType(position)) {
            case 0:
                bindPoiItem((PoiResultViewHolder) holder, position);
                break;
        }
    }
}
