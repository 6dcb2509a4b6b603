/*
 * Connects CategoryInShopFragment's recycler view and confirm button to its fields by id and type;
 * no click handling happens here. unbind sets both fields back to null and throws if it is called
 * a second time.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class CategoryInShopFragment_ViewBinding implements Unbinder {
    private CategoryInShopFragment target;

    public CategoryInShopFragment_ViewBinding(CategoryInShopFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
        target.confirmTextView = Utils.findRequiredViewAsType(source, R.id.button, "field 'confirmTextView'", Button.class);
    }

    @Override
    public void unbind() {
        CategoryInShopFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mRecyclerView = null;
        target.confirmTextView = null;
    }
}
