/*
 * Shows shipping options as a selectable list that can be narrowed by a search string.
 * filteredItems is what is actually displayed and counted; it starts as the list getItems()
 * returns at construction, and ShippingFilter replaces it with the matching subset and refreshes
 * the list. Checked items show a tick and red text, others hide the tick and use the primary text
 * color. Because positions refer to filteredItems, callers should resolve clicked positions
 * through getFilteredItems(), not getItems().
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.ChoiceLogistics.EditShippingDeliverModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.ViewHolderStyleOneDialog;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShippingListAdapter extends BaseFooterAdapter implements Filterable {
    /**
     * Holds whatever getItems() returned at construction until a filter result replaces it.
     */
    private List<Object> filteredItems;
    ShippingFilter filter;

    public ShippingListAdapter() {
        initItems();
    }

    private void initItems() {
        this.filteredItems = getItems();
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, int position) {
        ViewHolderStyleOneDialog viewHolder = (ViewHolderStyleOneDialog) holder;
        // position indexes the filtered list, so after a search row 0 is the first match, not the
        // first base item.
        EditShippingDeliverModel.DataModel.ShippingListItem item = (EditShippingDeliverModel.DataModel.ShippingListItem) filteredItems.get(position);
        if (item.is_checked) {
            viewHolder.selectImageView.setVisibility(View.VISIBLE);
            viewHolder.contentTextView.setTextColor(viewHolder.contentTextView.getContext().getColor(R.color.redPrimary));
        } else {
            // GONE, unlike INVISIBLE, lets the text take the tick's space on unchecked rows.
            viewHolder.selectImageView.setVisibility(View.GONE);
            viewHolder.contentTextView.setTextColor(viewHolder.contentTextView.getContext().getColor(R.color.blackPrimaryText));
        }
        viewHolder.contentTextView.setText(item.shipping_name);
        viewHolder.itemView.setOnClickListener(clickListener);
        AppUtils.setViewState(viewHolder.itemView, ViewType.VIEW_TYPE_ITEM);
        StringUtils.setViewPosition(viewHolder.itemView, position);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewTypeItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_item_style_one, parent, false);
        return new ViewHolderStyleOneDialog(view);
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so it shrinks as the search narrows.
        return filteredItems.size();
    }

    public List<Object> getFilteredItems() {
        return filteredItems;
    }

    @Override
    public Filter getFilter() {
        // Built lazily once, so every getFilter() call returns the same filter instance.
        if (filter == null) {
            filter = new ShippingFilter();
        }
        return filter;
    }

    class ShippingFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Android runs this method off the main thread; constraint must not be null, since
            // toString() is called on it directly.
            String charString = constraint.toString();
            List<Object> filteredList;
            // An empty query restores the full base list instead of matching every item one by
            // one.
            if (charString.isEmpty()) {
                filteredList = getItems();
            } else {
                filteredList = new ArrayList<>();
                for (Object item : getItems()) {
                    // String.contains is a case-sensitive substring test, so "Ex" matches
                    // "Express" but not "express".
                    if (((EditShippingDeliverModel.DataModel.ShippingListItem) item).shipping_name.contains(charString)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filteredList;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread, so swapping the list and notifying here keeps changes to
            // the displayed data on the UI thread.
            filteredItems = (List<Object>) results.values;
            notifyDataSetChanged();
        }
    }

}
