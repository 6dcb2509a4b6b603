/*
 * Binds RootActivity's pager and bottom tab container from the inflated layout after the base
 * binding has run, and clears them again on unbind so the activity keeps no references to them.
 */
package com.quatevex.yishopseller.Activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity_ViewBinding;
import com.quatevex.yishopseller.View.CustomViewPager;

public class RootActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
    private RootActivity target;

    public RootActivity_ViewBinding(RootActivity target, View source) {
        super(target, source);
        this.target = target;
        //把定义的mViewPager,activity_root_tabWrapperLinearLayout两个变量
        //绑定到布局文件中同名id对象自动转换成对应的类型
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_root_viewPager, "field 'mViewPager'", CustomViewPager.class);
        // Both lookups are required and throw when the layout lacks the id, so neither field is
        // left null after binding.
        target.activity_root_tabWrapperLinearLayout = Utils.findRequiredViewAsType(source, R.id.activity_root_tabWrapperLinearLayout, "field 'activity_root_tabWrapperLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RootActivity target = this.target;
        // Unbinding twice throws rather than clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewPager = null;
        target.activity_root_tabWrapperLinearLayout = null;

        // This class clears its own fields first, then the base binding clears the shared views.
        super.unbind();
    }
}
