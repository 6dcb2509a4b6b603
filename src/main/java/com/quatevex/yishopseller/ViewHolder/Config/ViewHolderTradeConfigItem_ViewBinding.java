/*
 * Looks up the seven views of a ViewHolderTradeConfigItem by id inside the item view and assigns
 * them to its public fields, then clears them on request. The constructor runs from
 * ButterKnife.bind in the holder; unbind is one-shot and throws on a second call.
 */
package com.quatevex.yishopseller.ViewHolder.Config;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ViewHolderTradeConfigItem_ViewBinding implements Unbinder {
    private ViewHolderTradeConfigItem target;

    public ViewHolderTradeConfigItem_ViewBinding(ViewHolderTradeConfigItem target, View source) {
        this.target = target;

        // Every typed lookup throws when the id is absent or the view found has another class.
        target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
        target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
        target.img_switch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'img_switch'", ImageView.class);
        target.img_square = Utils.findRequiredViewAsType(source, R.id.img_square, "field 'img_square'", ImageView.class);
        target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", EditText.class);
        // No class check here, matching the View type of ll_arrow; only a missing id fails.
        target.ll_arrow = Utils.findRequiredView(source, R.id.ll_arrow, "field 'll_arrow'");
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    }

    @Override
    public void unbind() {
        ViewHolderTradeConfigItem target = this.target;
        // target doubles as the bound flag: null means the fields were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_value = null;
        target.img_check = null;
        target.img_switch = null;
        target.img_square = null;
        target.et_value = null;
        target.ll_arrow = null;
        target.tv_unit = null;
    }
}
