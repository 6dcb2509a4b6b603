/*
 * Lists the play-frequency options with a marker image on the selected one. The owner fills the
 * public items list, sets selectedPosition and clickListener, and refreshes the list after
 * changing the selection. Each row's layout carries VIEW_TYPE_CYCLE_INDEX_ORDER_TAKING and its
 * position for the shared listener.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.PlayFrequencyViewHolder;
import com.quatevex.yishopseller.ViewModel.PlayFrequencyModel;
import com.quatevex.yishopseller.constant.ViewType;

import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayFrequencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public View.OnClickListener clickListener;
    public final List<PlayFrequencyModel> items = new ArrayList<>();

    /**
     * Starts at 0, so the first row shows as selected until the owner sets another index. An index
     * outside the list marks no row.
     */
    public int selectedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_frequency, parent, false);
        return new PlayFrequencyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlayFrequencyViewHolder viewHolder = (PlayFrequencyViewHolder) holder;

        viewHolder.textView.setText(items.get(position).cycleIndex);
        if (selectedPosition == position) {
            viewHolder.imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so text stays aligned whether
            // or not a row is selected.
            viewHolder.imageView.setVisibility(View.INVISIBLE);
        }
        AppUtils.setViewState(viewHolder.layout, ViewType.VIEW_TYPE_CYCLE_INDEX_ORDER_TAKING);
        StringUtils.setViewPosition(viewHolder.layout, position);
        viewHolder.layout.setOnClickListener(clickListener);
    }
}
