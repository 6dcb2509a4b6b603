/*
 * Connects GoodsImportFragment to its layout. The constructor looks up each view by id and stores
 * it in the fragment's fields. It attaches click listeners to the confirm button and the two
 * chooser rows, and each forwards to the fragment's onClick. The clickable views are kept in
 * private fields so that unbind can remove their listeners; unbind also clears the fragment's view
 * fields and may be called only once.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class GoodsImportFragment_ViewBinding implements Unbinder {
    private GoodsImportFragment target;

    private View confirmButtonView;
    private View shippingTemplatesView;
    private View shopCategoryView;

    public GoodsImportFragment_ViewBinding(final GoodsImportFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mGoodsPriceValueTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_import_goods_price_valueEditText, "field 'mGoodsPriceValueTextView'", EditText.class);
        target.mGoodsInventoryValueEditText = Utils.findRequiredViewAsType(source, R.id.fragment_goods_import_goods_inventory_valueEditText, "field 'mGoodsInventoryValueEditText'", EditText.class);
        target.mShippingTemplatesValueTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_import_shipping_templates_valueTextView, "field 'mShippingTemplatesValueTextView'", TextView.class);
        target.mShopCategoryValueTextView = Utils.findRequiredViewAsType(source, R.id.fragment_goods_import_shop_category_valueTextView, "field 'mShopCategoryValueTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_button, "field 'tv_confirm_button' and method 'onClick'");

        target.tv_confirm_button = Utils.castView(view, R.id.tv_confirm_button, "field 'tv_confirm_button'", TextView.class);
        confirmButtonView = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, before the
        // main thread has finished with the first one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_goods_import_shipping_templatesRelativeLayout, "method 'onClick'");
        shippingTemplatesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_goods_import_shop_categoryRelativeLayout, "method 'onClick'");
        shopCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsImportFragment target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGoodsPriceValueTextView = null;
        target.mGoodsInventoryValueEditText = null;
        target.mShippingTemplatesValueTextView = null;
        target.mShopCategoryValueTextView = null;
        target.tv_confirm_button = null;

        // Listeners are removed from the saved views so they no longer call into the fragment.
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        shippingTemplatesView.setOnClickListener(null);
        shippingTemplatesView = null;
        shopCategoryView.setOnClickListener(null);
        shopCategoryView = null;
    }
}
