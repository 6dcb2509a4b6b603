/*
 * Adapts a list of items to a ListView, inflating every row from one layout and leaving holder
 * creation and binding to subclasses. getView creates a holder only when no recycled row is given,
 * stores it in the row's tag, and otherwise reads it back, then binds the item at the position.
 * The list is held by reference, so changes made through getItems need a call to
 * notifyDataSetChanged.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.common.base.holder.BaseViewHolder;

import java.util.List;

/**
 * ListView adapter whose rows are all inflated from one layout. A row's holder is created once,
 * kept in the row view's tag, and bound again on each reuse.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends BaseAdapter {

    private final int layoutRes;
    /**
     * Must not be null, because getCount and getView use it directly.
     */
    private List<T> items;

    public BaseListAdapter(int layoutRes, List<T> data) {
        this.layoutRes = layoutRes;
        this.items = data;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the items and refreshes the list.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change whenever items move.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        VH holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
            // The position given here is only the row's first one, since the row is later reused
            // for other positions.
            holder = createViewHolder(viewType, convertView, position);
            convertView.setTag(holder);
        } else {
            // The unchecked cast relies on every recycled row coming from this adapter with its
            // holder in the tag.
            holder = (VH) convertView.getTag();
        }
        bindViewHolder(position, viewType, holder, items.get(position));
        return convertView;
    }

    public abstract VH createViewHolder(int viewType, View itemView, int position);

    public abstract void bindViewHolder(int position, int viewType, VH holder, T item);
}
