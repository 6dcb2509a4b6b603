/*
 * Binds SpecificationAttributeFragment's recycler view and confirm button fields by id. No
 * listeners are set here, because the fragment sets its own in onCreateView. unbind nulls both
 * fields and throws if it is called twice.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class SpecificationAttributeFragment_ViewBinding implements Unbinder {
    private SpecificationAttributeFragment target;

    public SpecificationAttributeFragment_ViewBinding(SpecificationAttributeFragment target, View source) {
        this.target = target;

        // Both lookups fail at bind time if the layout lacks the id or the view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'confirmButton'", Button.class);
    }

    @Override
    public void unbind() {
        SpecificationAttributeFragment target = this.target;
        // Throws on a second call, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.confirmButton = null;
    }
}
