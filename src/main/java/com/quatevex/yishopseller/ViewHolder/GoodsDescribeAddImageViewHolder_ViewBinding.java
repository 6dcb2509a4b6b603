/*
 * ButterKnife binder for GoodsDescribeAddImageViewHolder: the constructor looks up the image view
 * in the row and stores it on the holder, and unbind() releases it.
 */
package com.quatevex.yishopseller.ViewHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class GoodsDescribeAddImageViewHolder_ViewBinding implements Unbinder {
    private GoodsDescribeAddImageViewHolder target;

    public GoodsDescribeAddImageViewHolder_ViewBinding(GoodsDescribeAddImageViewHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if the id is missing from the row or is
        // not an ImageView.
        target.addImageView = Utils.findRequiredViewAsType(source, R.id.item_goods_describe_add_image_imageView, "field 'addImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        GoodsDescribeAddImageViewHolder target = this.target;
        // Clearing target on the first call makes any later unbind() throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addImageView = null;
    }
}
