/*
 * Fills and clears the view fields of a ViewHolderAutoExtendClassifyContent. ButterKnife.bind in
 * the holder's constructor reaches the constructor here, which looks up each view by id inside the
 * row view. unbind later sets the same four fields back to null and may run only once.
 */
package com.quatevex.yishopseller.ViewHolder.AutoExtendClassify;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderAutoExtendClassifyContent_ViewBinding implements Unbinder {
    private ViewHolderAutoExtendClassifyContent target;

    public ViewHolderAutoExtendClassifyContent_ViewBinding(ViewHolderAutoExtendClassifyContent target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view found is not of the given
        // class, so the row layout must contain all four views.
        target.classifyNumberTextView = Utils.findRequiredViewAsType(source, R.id.item_auto_extend_classify_content_classifyNumberTextView, "field 'classifyNumberTextView'", TextView.class);
        target.deleteTextView = Utils.findRequiredViewAsType(source, R.id.item_auto_extend_classify_content_deleteTextView, "field 'deleteTextView'", TextView.class);
        target.selectClassifyLinearLayout = Utils.findRequiredViewAsType(source, R.id.item_auto_extend_classify_content_selectClassifyLinearLayout, "field 'selectClassifyLinearLayout'", LinearLayout.class);
        target.classifyNameTextView = Utils.findRequiredViewAsType(source, R.id.item_auto_extend_classify_content_classifyNameTextView, "field 'classifyNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderAutoExtendClassifyContent target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classifyNumberTextView = null;
        target.deleteTextView = null;
        target.selectClassifyLinearLayout = null;
        target.classifyNameTextView = null;
    }
}
