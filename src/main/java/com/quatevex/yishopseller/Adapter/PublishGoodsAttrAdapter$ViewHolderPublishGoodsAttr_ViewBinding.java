/*
 * Finds the specification attribute row holder's name label and PictureDisplayLayout by id, and
 * clears both fields on unbind, following ButterKnife's Unbinder contract. Both lookups are
 * required, so a row layout missing either id makes the constructor throw. A second unbind throws
 * as well, because target is already null by then.
 */
package com.quatevex.yishopseller.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;
import com.quatevex.yishopseller.View.PictureDisplayLayout;

public class PublishGoodsAttrAdapter$ViewHolderPublishGoodsAttr_ViewBinding implements Unbinder {
    private PublishGoodsAttrAdapter.ViewHolderPublishGoodsAttr target;

    public PublishGoodsAttrAdapter$ViewHolderPublishGoodsAttr_ViewBinding(PublishGoodsAttrAdapter.ViewHolderPublishGoodsAttr target, View view) {
        super();
        this.target = target;
        target.item_publish_goods_attr_name = Utils.findRequiredViewAsType(view, R.id.item_publish_goods_attr_name, "field \'item_publish_goods_attr_name\'", TextView.class);
        target.pictureDisplayLayout = Utils.findRequiredViewAsType(view, R.id.pdl, "field \'pictureDisplayLayout\'", PictureDisplayLayout.class);
    }

    @Override
    public void unbind() {
        PublishGoodsAttrAdapter.ViewHolderPublishGoodsAttr target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.item_publish_goods_attr_name = null;
        target.pictureDisplayLayout = null;
    }
}
