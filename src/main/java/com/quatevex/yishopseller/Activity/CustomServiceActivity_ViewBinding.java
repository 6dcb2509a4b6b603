/*
 * Binds CustomServiceActivity's annotated views on top of the base binding. The constructor looks
 * up the web view and the toolbar in the given view and assigns them, and unbind clears them
 * before the base unbinding runs.
 */
package com.quatevex.yishopseller.Activity;

import android.view.View;

import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.BaseCommonActivity_ViewBinding;
import com.quatevex.yishopseller.View.YSCBaseWebView;

public class CustomServiceActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
    private CustomServiceActivity boundActivity;

    public CustomServiceActivity_ViewBinding(CustomServiceActivity boundActivity, View view) {
        super(boundActivity, view);

        this.boundActivity = boundActivity;

        // ButterKnife's required lookups throw if the id is missing from the layout or, for the
        // web view, if the view has a different type.
        boundActivity.mWebView = Utils.findRequiredViewAsType(view, R.id.activity_web_view_yscBaseWebView, "field 'mWebView'", YSCBaseWebView.class);
        boundActivity.activity_common_toolbar = Utils.findRequiredView(view, R.id.activity_common_toolbar, "field 'activity_common_toolbar'");
    }

    @Override
    public void unbind() {
        CustomServiceActivity boundActivity = this.boundActivity;

        // A second unbind fails at once, since the first one clears the activity reference.
        if (boundActivity == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.boundActivity = null;
        boundActivity.mWebView = null;
        boundActivity.activity_common_toolbar = null;

        super.unbind();
    }
}
