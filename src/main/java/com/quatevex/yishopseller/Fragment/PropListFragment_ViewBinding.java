/*
 * Finds PropListFragment's recycler view and confirm button in the inflated layout and assigns
 * them to its fields. Both ids must be present with matching types, and unbind nulls the fields
 * again.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class PropListFragment_ViewBinding implements Unbinder {
    private PropListFragment target;

    @UiThread
    public PropListFragment_ViewBinding(PropListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
        target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mConfirmButton'", Button.class);
    }

    @Override
    public void unbind() {
        PropListFragment target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mConfirmButton = null;
    }
}
