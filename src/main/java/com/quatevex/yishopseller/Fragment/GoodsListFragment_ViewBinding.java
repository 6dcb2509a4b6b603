/*
 * Binds the bottom operation bar of GoodsListFragment on top of the bindings made by
 * BaseDataListFragment_ViewBinding, whose constructor runs first. It looks up the bar, the
 * select-all row and checkbox, the delete, sale status and more controls, and the arrow view. The
 * select-all, delete, sale status and more views get click listeners that forward to the
 * fragment's onClick. unbind clears this class's fields and listeners, then hands off to the base
 * unbind.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class GoodsListFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
    private GoodsListFragment target;

    private View allCheckView;
    private View deleteView;
    private View saleStatusView;
    private View moreView;

    public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
        // The base constructor binds the inherited list views before these subclass fields are
        // set.
        super(target, source);

        this.target = target;

        View view;
        target.mBottomOperateLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout_goods_list_bottom_operate_bottomOperateLinearLayout, "field 'mBottomOperateLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_all_check, "field 'mAllCheckLayout' and method 'onClick'");
        // castView throws if the view with this id is not a LinearLayout; the same view serves as
        // both a field and a click source.
        target.mAllCheckLayout = Utils.castView(view, R.id.ll_all_check, "field 'mAllCheckLayout'", LinearLayout.class);
        allCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mAllCheckBox = Utils.findRequiredViewAsType(source, R.id.layout_goods_list_bottom_operate_allCheckBox, "field 'mAllCheckBox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'mDeleteTextView' and method 'onClick'");
        // The delete control is stored as a TextView, so the view at this id must be a TextView or
        // a subclass of it.
        target.mDeleteTextView = Utils.castView(view, R.id.ll_delete, "field 'mDeleteTextView'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sale_status, "field 'mSaleStatusTextView' and method 'onClick'");
        target.mSaleStatusTextView = Utils.castView(view, R.id.ll_sale_status, "field 'mSaleStatusTextView'", TextView.class);
        saleStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
        // ll_more and img_arrow are kept as plain Views, so no type check is made for them.
        target.ll_more = view;
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.img_arrow = Utils.findRequiredView(source, R.id.img_arrow, "field 'img_arrow'");
    }

    @Override
    public void unbind() {
        GoodsListFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw.
        this.target = null;

        target.mBottomOperateLinearLayout = null;
        target.mAllCheckLayout = null;
        target.mAllCheckBox = null;
        target.mDeleteTextView = null;
        target.mSaleStatusTextView = null;
        target.ll_more = null;
        target.img_arrow = null;

        allCheckView.setOnClickListener(null);
        allCheckView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        saleStatusView.setOnClickListener(null);
        saleStatusView = null;
        moreView.setOnClickListener(null);
        moreView = null;

        // The base unbind runs last, after this subclass has cleared its own fields and listeners.
        super.unbind();
    }
}
