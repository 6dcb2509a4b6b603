/*
 * Binds ProtocolAllServerDialog's views. The constructor looks up the three required text views in
 * source and assigns them to the dialog's fields, and unbind clears those fields. unbind can run
 * only once.
 */
package com.quatevex.yishopseller.Dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ProtocolAllServerDialog_ViewBinding implements Unbinder {
    private ProtocolAllServerDialog target;

    public ProtocolAllServerDialog_ViewBinding(ProtocolAllServerDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is missing from
        // source or the view is not a TextView.
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
        target.tv_disagree = Utils.findRequiredViewAsType(source, R.id.tv_disagree, "field 'tv_disagree'", TextView.class);
    }

    @Override
    public void unbind() {
        ProtocolAllServerDialog target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_content = null;
        target.tv_agree = null;
        target.tv_disagree = null;
    }
}
