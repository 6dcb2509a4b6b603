/*
 * Wires the four search and filter views from the inflated layout into GoodsSystemListFragment
 * after the base binding has set its own fields. unbind clears them again. A second unbind throws,
 * because the stored fragment has already been set to null.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class GoodsSystemListFragment_ViewBinding extends BaseDataListFragment_ViewBinding
{
    private GoodsSystemListFragment fragment;

    public GoodsSystemListFragment_ViewBinding(GoodsSystemListFragment target, View view)
    {
        super(target, view);

        this.fragment = target;

        target.topLayout = Utils.findRequiredViewAsType(view, R.id.fragment_cloud_goods_list_topLayout, "field 'topLayout'", LinearLayout.class);
        target.mClassifyScanTextView = Utils.findRequiredViewAsType(view, R.id.fragment_cloud_goods_list_classifyScanTextView, "field 'mClassifyScanTextView'", TextView.class);
        target.scanTextView = Utils.findRequiredViewAsType(view, R.id.fragment_cloud_goods_list_scanTextView, "field 'scanTextView'", TextView.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(view, R.id.fragment_cloud_goods_list_searchEditText, "field 'mSearchEditText'", EditText.class);
    }

    @Override
    public void unbind()
    {
        GoodsSystemListFragment target = this.fragment;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so any later unbind call reaches the
        // exception above.
        fragment = null;

        target.topLayout = null;
        target.mClassifyScanTextView = null;
        target.scanTextView = null;
        target.mSearchEditText = null;

        // The base bindings are released last, after this class's fields.
        super.unbind();
    }
}
