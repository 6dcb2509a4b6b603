/*
 * Connects ChoicePublishGoodsFragment's three option rows to its public fields and sends taps on
 * each of them to its onClick. Each row is looked up by id and cast to RelativeLayout, and it is
 * kept in its own field so unbind can remove its listener. unbind nulls the fragment fields,
 * removes the listeners, and throws if it is called again.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ChoicePublishGoodsFragment_ViewBinding implements Unbinder {
    private ChoicePublishGoodsFragment target;

    /**
     * Kept alongside the fragment fields so that unbind can still reach the views after it has
     * nulled those fields.
     */
    private View viewSystemGoodsImport;
    private View viewAddGoods;
    private View viewProductCollection;

    public ChoicePublishGoodsFragment_ViewBinding(final ChoicePublishGoodsFragment target, View source) {
        this.target = target;

        View view;
        // The same view is both the fragment field and the click source, so it is looked up once
        // and then cast.
        view = Utils.findRequiredView(source, R.id.fragment_choice_publish_goods_system_goods_importRelativeLayout, "field 'mSystemGoodsImportRelativeLayout' and method 'onClick'");
        target.mSystemGoodsImportRelativeLayout = Utils.castView(view, R.id.fragment_choice_publish_goods_system_goods_importRelativeLayout, "field 'mSystemGoodsImportRelativeLayout'", RelativeLayout.class);
        viewSystemGoodsImport = view;
        // The listener holds target, and tapping any of the three rows calls the same onClick,
        // which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_choice_publish_goods_add_goodsRelativeLayout, "field 'mAddGoodsRelativeLayout' and method 'onClick'");
        target.mAddGoodsRelativeLayout = Utils.castView(view, R.id.fragment_choice_publish_goods_add_goodsRelativeLayout, "field 'mAddGoodsRelativeLayout'", RelativeLayout.class);
        viewAddGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_choice_publish_goods_productCollectionRelativeLayout, "field 'mProductCollectionRelativeLayout' and method 'onClick'");
        target.mProductCollectionRelativeLayout = Utils.castView(view, R.id.fragment_choice_publish_goods_productCollectionRelativeLayout, "field 'mProductCollectionRelativeLayout'", RelativeLayout.class);
        viewProductCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChoicePublishGoodsFragment target = this.target;
        // A second call sees target is already null and throws, so each binding can be cleared
        // only once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mSystemGoodsImportRelativeLayout = null;
        target.mAddGoodsRelativeLayout = null;
        target.mProductCollectionRelativeLayout = null;

        // Removing the listeners releases the anonymous classes that hold the fragment, once the
        // fields above have been nulled.
        viewSystemGoodsImport.setOnClickListener(null);
        viewSystemGoodsImport = null;
        viewAddGoods.setOnClickListener(null);
        viewAddGoods = null;
        viewProductCollection.setOnClickListener(null);
        viewProductCollection = null;
    }
}
