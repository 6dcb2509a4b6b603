/*
 * Sets and clears the addClassifyButton field of a ViewHolderAutoExtendClassifyOperate: the
 * constructor looks the button up by id in the row view, and unbind nulls it, once.
 */
package com.quatevex.yishopseller.ViewHolder.AutoExtendClassify;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderAutoExtendClassifyOperate_ViewBinding implements Unbinder {
    private ViewHolderAutoExtendClassifyOperate target;

    public ViewHolderAutoExtendClassifyOperate_ViewBinding(ViewHolderAutoExtendClassifyOperate target, View source) {
        this.target = target;

        // Throws if the row layout lacks this id or the view found there is not a Button.
        target.addClassifyButton = Utils.findRequiredViewAsType(source, R.id.item_auto_extend_classify_operate_addClassifyButton, "field 'addClassifyButton'", Button.class);
    }

    @Override
    public void unbind() {
        ViewHolderAutoExtendClassifyOperate target = this.target;
        // The binding may be cleared only once; a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addClassifyButton = null;
    }
}
