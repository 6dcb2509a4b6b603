/*
 * Finds the recycler view and assigns it to PublishGoodsAttrFragment's field. It also routes
 * clicks on the button to the fragment's onClick through ButterKnife's debouncing listener, which
 * drops repeat clicks made in quick succession. unbind nulls the field and detaches that listener,
 * and calling it twice throws IllegalStateException.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class PublishGoodsAttrFragment_ViewBinding implements Unbinder {
    private PublishGoodsAttrFragment target;

    private View clickedView;

    @UiThread
    public PublishGoodsAttrFragment_ViewBinding(final PublishGoodsAttrFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
        // The button is kept only here, not in a fragment field, so that unbind can remove its
        // click listener.
        clickedView = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
        clickedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PublishGoodsAttrFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
