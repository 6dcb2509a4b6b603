/*
 * Single-choice list built from a key-to-label map: labels are shown, the row whose key equals
 * selectedKey starts highlighted, and a tap reports position, key and label to the listener. Keys
 * and labels are copied into parallel lists once, at construction, in the map's iteration order.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ViewHolder.ViewHolderStyleOneDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleSelectAdapter extends RecyclerView.Adapter {

    private final Context context;

    private OnItemClickListener listener;

    /**
     * Index into keys and values; -1 means no key matched selectedKey, so no row is highlighted.
     */
    private int selectedPosition = -1;

    private List<String> keys;

    private List<String> values;

    private final String selectedKey;

    /**
     * Rows come from the lists copied in initData, while getItemCount reads this map's size, so
     * the map is expected to stay unchanged after construction.
     */
    private final HashMap<String, String> map;

    public SingleSelectAdapter(Context context, String selectedKey, HashMap<String, String> map) {
        this.context = context;
        this.selectedKey = selectedKey;
        this.map = map;
        initData();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_select_item_style_one, parent, false);
        return new ViewHolderStyleOneDialog(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderStyleOneDialog viewHolder = (ViewHolderStyleOneDialog) holder;
        viewHolder.contentTextView.setText(values.get(position));
        // Sets both the check icon and the text colour on every bind, because recycled holders
        // still carry the state from their previous row.
        if (selectedPosition == position) {
            viewHolder.selectImageView.setVisibility(View.VISIBLE);
            viewHolder.contentTextView.setTextColor(context.getColor(R.color.redPrimary));
        } else {
            viewHolder.selectImageView.setVisibility(View.GONE);
            viewHolder.contentTextView.setTextColor(context.getColor(R.color.blackPrimaryText));
        }

        viewHolder.itemView.setOnClickListener(view -> onItemClick(position, view));

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setListener(OnItemClickListener mListener) {
        this.listener = mListener;
    }

    @Override
    public int getItemCount() {
        return map.size();
    }

    /**
     * 从map初始化keys和values
     */
    private void initData() {
        // index follows the entry's position, so selectedPosition becomes the list index of the
        // entry whose key equals selectedKey; selectedKey must be non-null for equals.
        keys = new ArrayList<>();
        values = new ArrayList<>();
        int index = 0;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            keys.add(entry.getKey());
            values.add(entry.getValue());
            if (selectedKey.equals(entry.getKey())) {
                selectedPosition = index;
            }
            index++;
        }
    }

    /**
     * Records the tapped row as selected and reports it; setListener must have been called before
     * any row is tapped.
     */
    private void onItemClick(int position, View view) {
        selectedPosition = position;
        listener.onItemSelected(position, keys.get(position), values.get(position));
    }

    public interface OnItemClickListener {
        void onItemSelected(int position, String key, String value);
    }
}
