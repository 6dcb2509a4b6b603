/*
 * Binds BaseCommonActivity's views. The constructor looks up the optional toolbar under the source
 * view and stores it on the target, and unbind clears both that field and the held target.
 */
package com.quatevex.yishopseller;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class BaseCommonActivity_ViewBinding implements Unbinder {
    private BaseCommonActivity target;

    @UiThread
    public BaseCommonActivity_ViewBinding(BaseCommonActivity target, View source) {
        this.target = target;

        // Optional lookup: a missing view leaves mToolbar null instead of throwing.
        target.mToolbar = Utils.findOptionalViewAsType(source, R.id.activity_common_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        BaseCommonActivity target = this.target;
        // A second unbind throws, because the first one sets the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
    }
}
