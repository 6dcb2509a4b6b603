package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

/**
 * Connects the fragment's mRecyclerView field to the inflated layout.
 */
public class AutoExtendClassifyFragment_ViewBinding implements Unbinder {
    private AutoExtendClassifyFragment target;

    public AutoExtendClassifyFragment_ViewBinding(AutoExtendClassifyFragment target, View source) {
        this.target = target;

        // A required view: a missing id throws, and the message names the field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
    }

    @Override
    public void unbind() {
        AutoExtendClassifyFragment target = this.target;
        if (target == null) {
            // Calling unbind twice throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
