/*
 * Binds PropItemAddFragment's recycler view from the inflated layout and clears it again; unbind
 * nulls the field and its target, so calling it twice throws IllegalStateException.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class PropItemAddFragment_ViewBinding implements Unbinder {
    private PropItemAddFragment target;

    public PropItemAddFragment_ViewBinding(PropItemAddFragment target, View source) {
        this.target = target;

        // The lookup fails with an exception if the view is missing or is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PropItemAddFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
