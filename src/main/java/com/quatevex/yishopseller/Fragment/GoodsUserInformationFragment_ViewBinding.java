/*
 * Binds the one required recycler view into GoodsUserInformationFragment and clears it on unbind.
 * A second unbind throws, because the stored fragment reference has already been set to null.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.common.View.CommonRecyclerView;

public class GoodsUserInformationFragment_ViewBinding implements Unbinder
{
    private GoodsUserInformationFragment fragment;

    public GoodsUserInformationFragment_ViewBinding(GoodsUserInformationFragment target, View source)
    {
        this.fragment = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.commonRecyclerView, "field 'mRecyclerView'", CommonRecyclerView.class);
    }

    @Override
    public void unbind()
    {
        GoodsUserInformationFragment target = this.fragment;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        target.mRecyclerView = null;
    }
}
