/*
 * Shows a product description as a mixed list of text and image blocks from describeList. Each
 * model's type picks the layout: 0 gives an editable text field and 1 gives an image. The owner
 * fills describeList and supplies textWatcherCallback and imageClickListener, and binding wires
 * those into each row. readOnly decides whether text fields can take focus. Image views are tagged
 * with a view state and their position, so one shared click listener can tell which block was
 * tapped.
 */
package com.quatevex.yishopseller.Adapter;

import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.ResponseModel.Goods.GoodsInfo.GoodsDescribeModel;
import com.quatevex.yishopseller.Util.AppUtils;
import com.quatevex.yishopseller.ViewHolder.GoodsDescribeAddImageViewHolder;
import com.quatevex.yishopseller.ViewHolder.GoodsDescribeAddTextViewHolder;
import com.quatevex.yishopseller.constant.ViewType;

import app.adapter.EditTextWatcher;
import app.resource.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class GoodsDescribeAdapter extends RecyclerView.Adapter {
    public EditTextWatcher.TextChangeListener textWatcherCallback;
    public View.OnClickListener imageClickListener;
    public boolean readOnly = false;
    public List<GoodsDescribeModel> describeList = new ArrayList<>();
    /**
     * Holds the watcher attached to each text field, keyed by the field's view. Keys are held
     * weakly, so entries drop away once their views are garbage-collected.
     */
    private final Map<View, TextWatcher> textWatchers = new WeakHashMap<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 falls through to null; getItemViewType returns -1 for
        // such types.
        switch (viewType) {
            case 0:
                return createTextHolder(parent, R.layout.item_goods_describe_add_text);
            case 1:
                return createImageHolder(parent, R.layout.item_goods_describe_add_image);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return describeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a model with type 1 gives view type 1 (image), while a model with type 2 gives
        // -1.
        int type = describeList.get(position).type;
        if (type == 0) return 0;
        else if (type == 1)
            return 1;
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Calls getItemViewType again so that the cast matches the holder created for the same
        // type.
        switch (getItemViewType(position)) {
            case 0:
                GoodsDescribeAddTextViewHolder textHolder = (GoodsDescribeAddTextViewHolder) holder;
                bindTextHolder(textHolder, position);
                break;
            case 1:
                GoodsDescribeAddImageViewHolder imageHolder = (GoodsDescribeAddImageViewHolder) holder;
                bindImageHolder(imageHolder, position);
                break;
        }
    }

    private RecyclerView.ViewHolder createTextHolder(ViewGroup parent, int resource) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        return new GoodsDescribeAddTextViewHolder(view);
    }

    private RecyclerView.ViewHolder createImageHolder(ViewGroup parent, int resource) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        return new GoodsDescribeAddImageViewHolder(view);
    }

    private void bindImageHolder(GoodsDescribeAddImageViewHolder holder, int position) {
        String strImage = describeList.get(position).content;
        // Empty content clears any drawable left from a recycled row and shows the placeholder
        // background. Otherwise the stored path is made absolute and loaded.
        if (StringUtils.isEmpty(strImage)) {
            holder.addImageView.setImageDrawable(null);
            holder.addImageView.setBackgroundResource(R.mipmap.pl_image);
        } else
            AppUtils.loadImage(holder.addImageView.getContext(), AppUtils.toAbsoluteUrl(strImage), holder.addImageView);
        // The same listener serves every image row; the view-state and position tags set next let
        // it tell rows apart.
        holder.addImageView.setOnClickListener(imageClickListener);
        AppUtils.setViewState(holder.addImageView, ViewType.VIEW_TYPE_EDIT_IMAGE);
        StringUtils.setViewPosition(holder.addImageView, position);
    }

    private void bindTextHolder(GoodsDescribeAddTextViewHolder holder, final int position) {
        // Hands the helper this adapter's watcher map together with a new EditTextWatcher, built
        // around the field and the shared callback. This happens before the tag and text are set
        // below.
        AppUtils.replaceTextWatcher(textWatchers, holder.addTextEditText, new EditTextWatcher(holder.addTextEditText, textWatcherCallback));
        // The tag holds the row position and is set before setText, so anything reading it while
        // the text changes sees this row.
        holder.addTextEditText.setTag(position);
        holder.addTextEditText.setText(describeList.get(position).content);
        setEditTextEditable(holder.addTextEditText, readOnly);
    }

    /**
     * The flag works inverted: passing true (readOnly) turns off focus, cursor and touch focus,
     * and passing false turns them back on. The view stays enabled either way.
     */
    private void setEditTextEditable(EditText editText, boolean enable) {
        editText.setFocusable(!enable);
        editText.setCursorVisible(!enable);
        editText.setFocusableInTouchMode(!enable);
    }
}
