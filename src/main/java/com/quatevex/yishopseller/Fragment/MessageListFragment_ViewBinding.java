/*
 * Connects MessageListFragment's fields and clicks to its inflated layout: it finds the control
 * bar, the select-all checkbox and the read and delete buttons, then sends clicks from those
 * buttons and the select-all row to target.onClick. It extends the base binding, so the base class
 * binds first and unbinds last. unbind reverses every assignment and listener, and a second call
 * throws.
 */
package com.quatevex.yishopseller.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.yzkj.business.R;

public class MessageListFragment_ViewBinding extends BaseDataListFragment_ViewBinding {
    private MessageListFragment target;

    private View readView, deleteView, selectAllView;

    public MessageListFragment_ViewBinding(final MessageListFragment target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView looks up each id in source, so the layout must contain all of them.
        target.controlLayout = Utils.findRequiredView(source, R.id.controlLayout, "field 'controlLayout'");
        target.cb_select_all = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cb_select_all'", CheckBox.class);
        View findRequiredView = Utils.findRequiredView(source, R.id.tv_read, "field 'tv_read' and method 'onClick'");
        target.tv_read = Utils.castView(findRequiredView, R.id.tv_read, "field 'tv_read'", TextView.class);
        this.readView = findRequiredView;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick, so one
        // tap cannot queue two batch requests.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View findRequiredView2 = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
        target.tv_delete = Utils.castView(findRequiredView2, R.id.tv_delete, "field 'tv_delete'", TextView.class);
        this.deleteView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The select-all row gets no field, only its click listener.
        View findRequiredView3 = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onClick'");
        this.selectAllView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        MessageListFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails instead of clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.controlLayout = null;
            target.cb_select_all = null;
            target.tv_read = null;
            target.tv_delete = null;
            this.readView.setOnClickListener(null);
            this.readView = null;
            this.deleteView.setOnClickListener(null);
            this.deleteView = null;
            this.selectAllView.setOnClickListener(null);
            this.selectAllView = null;
            // Base bindings are released only after this class's fields and listeners are cleared.
            super.unbind();
        }
    }
}
