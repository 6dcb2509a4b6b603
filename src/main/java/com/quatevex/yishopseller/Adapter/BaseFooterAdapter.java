/*
 * Shows a list of mixed objects in which marker objects become footer rows: a ViewModelLoading
 * item becomes a spinner footer, a ViewModelNoMore item becomes an end-of-list footer, and every
 * other item is left to a subclass. getItemViewType picks the type from the class of each element.
 * onCreateViewHolder sends the two footer types to one shared footer layout and all other types to
 * createItemViewHolder. The final onBindViewHolder fills footers itself and hands every other row
 * to onBindItem. The list is changed through addItems, clearItems or getItems, none of which
 * notify RecyclerView, so callers must call the notify methods after a change.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ViewHolder.FooterViewHolder;
import com.quatevex.yishopseller.ViewModel.ViewModelLoading;
import com.quatevex.yishopseller.ViewModel.ViewModelNoMore;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter whose items may end with a 'loading' or 'no more' footer.
 * View types: 1001 no more, 1002 loading, 1003 normal item.
 */
public abstract class BaseFooterAdapter extends RecyclerView.Adapter {

    /**
     * Stored for subclasses to attach to their row views; it stays null until setClickListener is
     * called.
     */
    protected View.OnClickListener clickListener;
    /**
     * The list is final and created here, and getItems hands out this same instance, so changes
     * made through it go straight into the adapter's data.
     */
    private final List<Object> items = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two footer types share the footer layout; type 1003 and any extra type a
        // subclass adds go to createItemViewHolder.
        switch (viewType) {

            case 1001:
            case 1002:
                return createFooterHolder(parent, viewType);
            default:
                return createItemViewHolder(parent, viewType);

        }
    }

    /**
     * Empties the list without notifying RecyclerView, so the caller must refresh the view
     * afterwards.
     */
    public void clearItems() {
        items.clear();
    }

    /**
     * Both footer types inflate the same layout; whether the spinner or the no-more text appears
     * is decided later, at bind time.
     */
    protected FooterViewHolder createFooterHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_footer_view, parent, false);

        return new FooterViewHolder(view);
    }

    /**
     * Returns the live list rather than a copy; subclasses read their rows through it by position.
     */
    public List<Object> getItems() {
        return items;
    }

    /**
     * Appends in order and accepts a raw List, so marker objects are added like any other item;
     * for example, appending a ViewModelLoading last makes the final row a spinner.
     */
    public void addItems(List list) {
        items.addAll(list);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, the list [model, model, ViewModelLoading] yields the types 1003, 1003 and
        // 1002.
        Object object = items.get(position);

        if (object instanceof ViewModelLoading)
            return 1002;

        if (object instanceof ViewModelNoMore)
            return 1001;

        return 1003;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Calls getItemViewType again, so a subclass that overrides it to add types also controls
        // which rows reach onBindItem.
        int viewType = getItemViewType(position);

        switch (viewType) {

            case 1001:
                showNoMoreFooter((FooterViewHolder) holder);
                break;
            case 1002:
                showLoadingFooter((FooterViewHolder) holder);
                break;
            default:
                onBindItem(holder, position);
                break;

        }
    }

    /**
     * Called for every position whose type is neither 1001 nor 1002, including any extra types a
     * subclass defines.
     */
    protected abstract void onBindItem(@NonNull RecyclerView.ViewHolder holder, int position);

    private void showLoadingFooter(@NonNull FooterViewHolder footerViewHolder) {
        footerViewHolder.loadingImageView.setVisibility(View.VISIBLE);
        // The cast requires R.anim.rotate_animation to define a rotate animation; any other
        // animation type would throw ClassCastException here.
        RotateAnimation rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(footerViewHolder.fragment_index_loading_imageView.getContext(), R.anim.rotate_animation);
        footerViewHolder.fragment_index_loading_imageView.setAnimation(rotateAnimation);
    }

    private void showNoMoreFooter(@NonNull FooterViewHolder footerViewHolder) {
        footerViewHolder.noMoreTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Receives every view type except the two footer types, so a subclass with several row kinds
     * must create the matching holder for each.
     */
    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);
}
