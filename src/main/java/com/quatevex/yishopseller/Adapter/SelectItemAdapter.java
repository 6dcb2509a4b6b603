/*
 * Shows a list of strings in which the selected row has a visible mark and red text, while the
 * other rows get the default text color and no mark. A click records that row as selected and
 * reports its position and text to the OnItemSelectListener. Clicks, setSelectedPosition and
 * addItems do not refresh the list themselves.
 */
package com.quatevex.yishopseller.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ViewHolder.ViewHolderStyleOneDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectItemAdapter extends RecyclerView.Adapter {
    /**
     * Starts at 0 with the one-argument constructor, so the first row is marked until another is
     * chosen.
     */
    private int selectedPosition;
    private final List<String> items;
    private final Context context;

    private OnItemSelectListener listener;

    public SelectItemAdapter(Context context) {
        this.context =context;
        this.items = new ArrayList<>();
    }

    public SelectItemAdapter(Context context,int pos){
         this.context =context;
        this.items = new ArrayList<>();
        this.selectedPosition =pos;        
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_item_style_one, parent, false);
        return new ViewHolderStyleOneDialog(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolderStyleOneDialog viewHolder = (ViewHolderStyleOneDialog) holder;
        viewHolder.contentTextView.setText(items.get(position));

        if (this.selectedPosition == position) {
            viewHolder.selectImageView.setVisibility(View.VISIBLE);
            viewHolder.contentTextView.setTextColor(context.getColor(R.color.redPrimary));
        } else {
            viewHolder.selectImageView.setVisibility(View.GONE);
            viewHolder.contentTextView.setTextColor(context.getColor(R.color.blackPrimaryText));
        }

        // The lambda keeps the position from this bind.
        viewHolder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * The listener is called without a null check, so setOnItemSelectListener must be called
     * before any row can be clicked. The new mark shows only after the rows are bound again.
     */
    private void onItemClick(int position, View v) {
        this.selectedPosition = position;
        listener.onItemSelected(position, items.get(position));
    }

    /**
     * Appends without notifying the adapter, so the caller must refresh the list to show the new
     * rows.
     */
    public void addItems(List<String> items) {
        this.items.addAll(items);
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public interface OnItemSelectListener {
        void onItemSelected(int pos, String item);
    }
}
