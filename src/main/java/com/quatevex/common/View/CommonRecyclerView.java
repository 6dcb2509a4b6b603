/*
 * Shows either the caller's adapter or a one-item placeholder for the empty or error state in the
 * same list. showEmptyView and showErrorView swap the placeholder in through super.setAdapter, so
 * contentAdapter and its observer stay in place. The observer swaps the content back once a full
 * change or an insert leaves it with items. Only the overridden setAdapter replaces the content
 * adapter and moves the observer. isReachEdge answers Pullable's edge query from the list's scroll
 * state.
 */
package com.quatevex.common.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;

import me.zongren.pullablelayout.Constant.Side;
import me.zongren.pullablelayout.Main.Pullable;

/**
 * RecyclerView that can show an empty view or an error view in place of its items. While one of
 * them shows, the list's own adapter is set aside; as soon as that adapter reports items again,
 * it is shown again.
 */
public class CommonRecyclerView extends RecyclerView implements Pullable {

    /**
     * Receives the clicks on the empty and error views.
     */
    public interface OnEmptyViewClickListener {
        void onReload();

        void onEmptyButtonClick();
    }

    /**
     * The caller's adapter, kept while the placeholder shows; null until setAdapter is called.
     */
    private Adapter contentAdapter;
    private final StateAdapter stateAdapter = new StateAdapter();
    private OnEmptyViewClickListener emptyViewClickListener;

    private int emptyImage = R.mipmap.bg_public;
    private int emptyTitle = R.string.hintNullList;
    /**
     * 0 means no button: the placeholder then hides it.
     */
    private int emptyButton;

    /**
     * Only a full change or an insert can bring the content back; removals and item changes leave
     * the placeholder up.
     */
    private final AdapterDataObserver contentObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            showContentIfAny();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showContentIfAny();
        }
    };

    public CommonRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregister from the old adapter first, so its notifications can no longer swap the
        // views.
        if (contentAdapter != null) {
            contentAdapter.unregisterAdapterDataObserver(contentObserver);
        }
        contentAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(contentObserver);
        }
        // Shows the new adapter at once, even while the placeholder is up, so an empty list needs
        // showEmptyView to be called again.
        super.setAdapter(adapter);
    }

    public void setEmptyImage(int drawableRes) {
        emptyImage = drawableRes;
    }

    public void setEmptyTitle(int stringRes) {
        emptyTitle = stringRes;
    }

    public void setEmptyButton(int stringRes) {
        emptyButton = stringRes;
    }

    public void setEmptyViewClickListener(OnEmptyViewClickListener listener) {
        emptyViewClickListener = listener;
    }

    public void showEmptyView() {
        showState(emptyImage, emptyTitle, emptyButton);
    }

    public void showErrorView() {
        // Fixed image and text, no button, whatever the setters chose for the empty view.
        showState(R.mipmap.bg_public, R.string.net_work_connect_failed, 0);
    }

    private void showState(int image, int title, int button) {
        stateAdapter.image = image;
        stateAdapter.title = title;
        stateAdapter.button = button;
        // Already showing: rebind with the new values instead of setting the adapter again.
        if (getAdapter() == stateAdapter) {
            stateAdapter.notifyDataSetChanged();
        } else {
            super.setAdapter(stateAdapter);
        }
    }

    private void showContentIfAny() {
        // contentAdapter is non-null here, because the observer is only registered on a non-null
        // adapter. E.g. with the placeholder up, inserting 3 items gives a count of 3, so the
        // content returns.
        if (getAdapter() == stateAdapter && contentAdapter.getItemCount() > 0) {
            super.setAdapter(contentAdapter);
        }
    }

    /**
     * True when the list cannot scroll any further towards side.
     */
    @Override
    public boolean isReachEdge(Side side) {
        if (side == Side.TOP) {
            // -1 tests upward scrolling; every side other than TOP is treated as the bottom.
            return !canScrollVertically(-1);
        }
        return !canScrollVertically(1);
    }

    /**
     * One item filling the list: image, title and an optional button (R.layout.empty_view).
     */
    private class StateAdapter extends Adapter<ViewHolder> {
        int image;
        int title;
        int button;

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_view, parent, false);
            // MATCH_PARENT makes the single item fill the whole list.
            view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The listener is read at click time, so a later setEmptyViewClickListener still
            // applies.
            view.setOnClickListener((View v) -> {
                if (emptyViewClickListener != null) {
                    emptyViewClickListener.onReload();
                }
            });
            // The button takes its own clicks, so pressing it does not also trigger onReload.
            view.findViewById(R.id.empty_view_button).setOnClickListener((View v) -> {
                if (emptyViewClickListener != null) {
                    emptyViewClickListener.onEmptyButtonClick();
                }
            });
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ((ImageView) holder.itemView.findViewById(R.id.empty_view_imageView)).setImageResource(image);
            ((TextView) holder.itemView.findViewById(R.id.empty_view_titleTextView)).setText(title);
            Button emptyButtonView = holder.itemView.findViewById(R.id.empty_view_button);
            if (button == 0) {
                emptyButtonView.setVisibility(View.GONE);
            } else {
                emptyButtonView.setText(button);
                emptyButtonView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Always exactly one row: the placeholder.
            return 1;
        }
    }
}
