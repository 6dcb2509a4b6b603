/*
 * Binds ScanOrderListFragment's own views on top of the base list binding. The select-all
 * checkbox, the submit button and the header view become fields, and clicks on the submit button
 * and on the select-all wrapper go to the fragment's onClick. unbind clears these before handing
 * over to the base class.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class ScanOrderListFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
    private ScanOrderListFragment target;

    private View submitView;
    private View selectAllView;

    public ScanOrderListFragment_ViewBinding(final ScanOrderListFragment target, View source) {
        // The base binding runs first, so the base class fields are already bound when this
        // constructor continues.
        super(target, source);

        this.target = target;

        View view;
        target.cb_select_all = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cb_select_all'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
        target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_op_title = Utils.findRequiredView(source, R.id.ll_op_title, "field 'll_op_title'");
        // The wrapper is bound only for its click, and no field holds it.
        view = Utils.findRequiredView(source, R.id.view_cb_select_all, "method 'onClick'");
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScanOrderListFragment target = this.target;
        // A second unbind throws before anything is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cb_select_all = null;
        target.btn_submit = null;
        target.ll_op_title = null;

        submitView.setOnClickListener(null);
        submitView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;

        // The base bindings are cleared last, after this class has dropped its own views and
        // listeners.
        super.unbind();
    }
}
