/*
 * Finds the picture cell holder's three view fields by id and clears them on unbind, following
 * ButterKnife's Unbinder contract. Only iv_content is required. The add and delete buttons are
 * optional lookups and stay null when the cell layout lacks them. This matters because two
 * different cell layouts share this holder.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class PictureDisplayAdapter$PictureDisplayHolder_ViewBinding implements Unbinder {
    private PictureDisplayAdapter.PictureDisplayHolder target;

    public PictureDisplayAdapter$PictureDisplayHolder_ViewBinding(PictureDisplayAdapter.PictureDisplayHolder target, View view) {
        super();
        this.target = target;
        target.btnAddImg = Utils.findOptionalViewAsType(view, R.id.btn_add_img, "field \'btnAddImg\'", ImageButton.class);
        target.ivContent = Utils.findRequiredViewAsType(view, R.id.iv_content, "field \'ivContent\'", ImageView.class);
        target.btnDelete = Utils.findOptionalViewAsType(view, R.id.btn_delete, "field \'btnDelete\'", ImageButton.class);
    }

    @Override
    public void unbind() {
        PictureDisplayAdapter.PictureDisplayHolder target = this.target;
        // A second unbind throws rather than clearing the holder twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.btnAddImg = null;
        target.ivContent = null;
        target.btnDelete = null;
    }
}
