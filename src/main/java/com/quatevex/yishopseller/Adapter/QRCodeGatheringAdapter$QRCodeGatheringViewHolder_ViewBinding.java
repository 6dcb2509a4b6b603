/*
 * Finds the scan payment row holder's avatar image, user name and payment text by id and clears
 * them on unbind, following ButterKnife's Unbinder contract. All three lookups are required, so
 * the constructor throws if the row layout lacks any of them.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class QRCodeGatheringAdapter$QRCodeGatheringViewHolder_ViewBinding implements Unbinder {
    private QRCodeGatheringAdapter.QRCodeGatheringViewHolder target;

    public QRCodeGatheringAdapter$QRCodeGatheringViewHolder_ViewBinding(QRCodeGatheringAdapter.QRCodeGatheringViewHolder target, View view) {
        super();
        this.target = target;
        target.img_headimg = Utils.findRequiredViewAsType(view, R.id.img_headimg, "field \'img_headimg\'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field \'tv_user_name\'", TextView.class);
        target.tv_payment_info = Utils.findRequiredViewAsType(view, R.id.tv_payment_info, "field \'tv_payment_info\'", TextView.class);
    }

    @Override
    public void unbind() {
        QRCodeGatheringAdapter.QRCodeGatheringViewHolder target = this.target;
        // Unbinding twice throws here, because the first call already set target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.img_headimg = null;
        target.tv_user_name = null;
        target.tv_payment_info = null;
    }
}
