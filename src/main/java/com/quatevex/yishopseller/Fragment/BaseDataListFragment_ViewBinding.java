/*
 * Fills the recycler view, pull layout and back-to-top view of BaseDataListFragment from the
 * inflated layout by id; a view that cannot be found makes the lookup fail. unbind clears those
 * fields and may run only once.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;
import com.quatevex.yishopseller.View.BackToTopView;

import me.zongren.pullablelayout.Main.PullableLayout;

public class BaseDataListFragment_ViewBinding implements Unbinder {
    private BaseDataListFragment target;

    public BaseDataListFragment_ViewBinding(BaseDataListFragment target, View view) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.layout_data_list_recyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
        target.mPullLayout = Utils.findRequiredViewAsType(view, R.id.layout_data_list_pullLayout, "field 'mPullLayout'", PullableLayout.class);
        target.mBackToTopView = Utils.findRequiredViewAsType(view, R.id.layout_data_list_backToTopImageView, "field 'mBackToTopView'", BackToTopView.class);
    }

    @Override
    public void unbind() {
        BaseDataListFragment target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mPullLayout = null;
        target.mBackToTopView = null;
    }
}
