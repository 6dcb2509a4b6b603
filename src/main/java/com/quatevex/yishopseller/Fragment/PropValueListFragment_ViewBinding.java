/*
 * Finds PropValueListFragment's recycler view and confirm button in the inflated layout and
 * assigns them to its fields; both ids must exist with matching types. unbind nulls the fields,
 * and a second unbind throws IllegalStateException because the target was already cleared.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class PropValueListFragment_ViewBinding implements Unbinder {
    private PropValueListFragment target;

    @UiThread
    public PropValueListFragment_ViewBinding(PropValueListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'confirmButton'", Button.class);
    }

    @Override
    public void unbind() {
        PropValueListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.confirmButton = null;
    }
}
