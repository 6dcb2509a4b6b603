/*
 * Fills the eight view fields of a RevisionRecordViewHolder from its row view, and nulls them
 * again in unbind. Every lookup here is optional, so this holder binds even with a layout that has
 * only some of the ids.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class RevisionRecordViewHolder_ViewBinding implements Unbinder {

    private RevisionRecordViewHolder target;

    public RevisionRecordViewHolder_ViewBinding(RevisionRecordViewHolder target, View source) {
        this.target = target;
        // findOptionalViewAsType returns null for an id that is not in the layout, so each of the
        // eight fields may be null and code must check before use. A view that has the id but the
        // wrong type still throws IllegalStateException.
        target.tv_goods_name = Utils.findOptionalViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.goodsImageView = Utils.findOptionalViewAsType(source, R.id.item_virtual_record_goodsImageView, "field 'goodsImageView'", ImageView.class);
        target.goodsSpecTextView = Utils.findOptionalViewAsType(source, R.id.item_virtual_record_specTextView, "field 'goodsSpecTextView'", TextView.class);
        target.ll_container = Utils.findOptionalViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.tv_order_sn = Utils.findOptionalViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
        target.tv_end_time = Utils.findOptionalViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        target.tv_store_name = Utils.findOptionalViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
        target.tv_revision_user_name = Utils.findOptionalViewAsType(source, R.id.tv_revision_user_name, "field 'tv_revision_user_name'", TextView.class);
    }

    @Override
    public void unbind() {
        RevisionRecordViewHolder target = this.target;
        // The check guards against a second unbind. The first call set this.target to null on the
        // line below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a repeat call is caught even
        // if clearing a field fails.
        this.target = null;

        target.tv_goods_name = null;
        target.goodsImageView = null;
        target.goodsSpecTextView = null;
        target.ll_container = null;

        target.tv_order_sn = null;
        target.tv_end_time = null;
        target.tv_store_name = null;
        target.tv_revision_user_name = null;
    }
}
