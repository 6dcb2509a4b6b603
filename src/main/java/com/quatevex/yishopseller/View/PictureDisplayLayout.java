/*
 * Shows a grid of picture paths in a RecyclerView that is built in code. The constructor reads the
 * column count and display mode from XML attributes, then adds the RecyclerView with a
 * GridLayoutManager of that many columns. setImages creates a PictureDisplayAdapter and passes it
 * to setAdapter, which copies the display mode and column count into it before attaching it.
 */
package com.quatevex.yishopseller.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatevex.yishopseller.Adapter.PictureDisplayAdapter;
import com.quatevex.yishopseller.AttrIds;
import com.quatevex.yishopseller.Util.ImagePicker;
import com.quatevex.yishopseller.constant.DisplayMode;

import java.util.ArrayList;
import java.util.List;

public class PictureDisplayLayout extends RelativeLayout {
    private RecyclerView recyclerView;
    private PictureDisplayAdapter adapter;

    private int spanCount;
    private DisplayMode displayMode;

    public PictureDisplayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        this.setupRecyclerView();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrIds.quaternaryAttrIds);

        // Index 0 gives the column count, default 3. Index 2 gives the display mode code, default
        // 0, converted through DisplayMode.fromValue.
        this.spanCount = typedArray.getInteger(0, 3);
        this.displayMode = DisplayMode.fromValue(typedArray.getInteger(2, 0));

        //释放来自资源的数据
        typedArray.recycle();
    }

    /**
     * Must run after readAttributes, since spanCount is read here when the layout manager is
     * built. The list fills the width and wraps its content height.
     */
    public void setupRecyclerView() {
        this.recyclerView = new RecyclerView(this.getContext());
        this.recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        this.addView(this.recyclerView);

        this.recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), this.spanCount));
    }

    /**
     * The adapter field is only assigned by setImages, so this getter and getDataSource need one
     * of those calls first.
     */
    public ImagePicker getChosePictureUtil() {
        return this.adapter.getImagePicker();
    }

    public List<String> getDataSource() {
        return this.adapter.getPictures();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }

        });
        // Only a PictureDisplayAdapter receives the mode and max count, and the max count equals
        // the column count: 3 columns give setMaxCount(3). Any other adapter is attached as it is
        // and is not stored in the adapter field.
        if (adapter instanceof PictureDisplayAdapter) {
            PictureDisplayAdapter pictureDisplayAdapter = (PictureDisplayAdapter) adapter;
            pictureDisplayAdapter.setDisplayMode(this.displayMode);
            pictureDisplayAdapter.setMaxCount(this.spanCount);
        }

        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    public void setImages(ArrayList<String> ursList) {
        this.adapter = new PictureDisplayAdapter(this.getContext(), ursList);
        this.setAdapter(this.adapter);
    }

    /**
     * Starts with an empty list and is tied to the given fragment instead of a plain context.
     */
    public void setImages(Fragment fragment) {
        this.adapter = new PictureDisplayAdapter(fragment, new ArrayList<String>());
        this.setAdapter(this.adapter);
    }
}
