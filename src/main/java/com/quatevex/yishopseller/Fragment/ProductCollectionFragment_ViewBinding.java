/*
 * Binds ProductCollectionFragment's recycler view and import button from the inflated layout and
 * releases them again. The constructor looks up each view by id and assigns it to the fragment's
 * field; unbind nulls those fields along with its own target, so a second call throws
 * IllegalStateException.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class ProductCollectionFragment_ViewBinding implements Unbinder {
    private ProductCollectionFragment target;

    public ProductCollectionFragment_ViewBinding(ProductCollectionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the view is missing or has another
        // type, using the field name in the message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'confirmButton'", Button.class);
    }

    @Override
    public void unbind() {
        ProductCollectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.confirmButton = null;
    }
}
