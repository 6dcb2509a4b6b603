/*
 * Binds the fragment's four views by id from the root view, after the base class has bound its
 * own. unbind nulls them and then calls the base unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class CloudGoodsListFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
    private CloudGoodsListFragment target7;

    public CloudGoodsListFragment_ViewBinding(CloudGoodsListFragment cloudGoodsListFragment, View view) {
        super(cloudGoodsListFragment, view);
        this.target7 = cloudGoodsListFragment;
        // Each lookup is required: the view must exist with the given type, and the string names
        // the field for the error message.
        cloudGoodsListFragment.topLayout = Utils.findRequiredViewAsType(view, R.id.fragment_cloud_goods_list_topLayout, "field 'topLayout'", LinearLayout.class);
        cloudGoodsListFragment.mClassifyScanTextView = Utils.findRequiredViewAsType(view, R.id.fragment_cloud_goods_list_classifyScanTextView, "field 'mClassifyScanTextView'", TextView.class);
        cloudGoodsListFragment.scanTextView = Utils.findRequiredViewAsType(view, R.id.fragment_cloud_goods_list_scanTextView, "field 'scanTextView'", TextView.class);
        cloudGoodsListFragment.mSearchEditText = Utils.findRequiredViewAsType(view, R.id.fragment_cloud_goods_list_searchEditText, "field 'mSearchEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        CloudGoodsListFragment cloudGoodsListFragment = this.target7;
        // A second unbind finds target7 already null and throws, so bindings can be cleared only
        // once.
        if (cloudGoodsListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target7 = null;
        cloudGoodsListFragment.topLayout = null;
        cloudGoodsListFragment.mClassifyScanTextView = null;
        cloudGoodsListFragment.scanTextView = null;
        cloudGoodsListFragment.mSearchEditText = null;
        super.unbind();
    }
}
