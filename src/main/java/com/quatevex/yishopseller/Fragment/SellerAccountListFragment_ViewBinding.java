/*
 * Adds SellerAccountListFragment's bindings on top of the base list fragment's: the top bar, the
 * title text, and back, search and filter clicks routed to onClick. unbind clears these and then
 * lets the base class clear its own.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class SellerAccountListFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
    private SellerAccountListFragment target;

    private View viewBack;
    private View viewSearch;
    private View viewFilter;

    public SellerAccountListFragment_ViewBinding(final SellerAccountListFragment target, View source) {
        // The base constructor binds the inherited list fields before the subclass fields.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the view is missing, so the layout must include every id bound
        // here.
        target.rl_top = Utils.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        viewBack = view;
        // Debounced listeners pass clicks on to onClick, which has its own fast-click check as
        // well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_search, "method 'onClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_filter, "method 'onClick'");
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SellerAccountListFragment target = this.target;
        // A second unbind throws before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_top = null;
        target.tv_title = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;

        // The base bindings are released last, after this class's fields and listeners.
        super.unbind();
    }
}
